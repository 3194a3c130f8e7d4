/*
 * A lazily created singleton that holds a stack of activities, which callers add and remove by
 * reference.
 */
package com.elnetro.m9m10;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's stack of host activities: each pushes itself when created and pops itself when
 * destroyed.
 */
public class ActivityStackManager {
	private static ActivityStackManager instance;
	private final Stack<Activity> activities = new Stack<Activity>();

	/**
	 * Synchronized so that two first calls cannot create two instances.
	 */
	public static synchronized ActivityStackManager getInstance() {
		if (instance == null) {
			instance = new ActivityStackManager();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		activities.push(activity);
	}

	public void popActivity(Activity activity) {
		// Removes the activity wherever it sits, not only at the top, and does nothing if it is
		// absent.
		activities.remove(activity);
	}
}
