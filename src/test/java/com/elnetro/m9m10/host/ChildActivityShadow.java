/*
 * Keeps every tab's child activity controller under its tab id and creates it only once. current
 * names the shown child, and resumed records which controllers are resumed, so a resume or pause
 * runs once per change. parentResumed follows the host's dispatchResume and dispatchPause. A tab
 * started before the host resumes is therefore resumed later by dispatchResume, and one started
 * afterwards is resumed at once.
 */
package com.elnetro.m9m10.host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Host configuration: does the system's part of LocalActivityManager. Each tab's child activity
 * is started through Robolectric's activity controller with the tab host as its parent; the
 * shown child is resumed while the host is resumed, the one it replaces is paused.
 */
@Implements(LocalActivityManager.class)
public class ChildActivityShadow {
	private Activity parent;
	/**
	 * The insertion order is kept, so dispatchDestroy tears the children down in the order they
	 * were created.
	 */
	private final Map<String, ActivityController<? extends Activity>> children = new LinkedHashMap<>();
	private final Set<ActivityController<? extends Activity>> resumed = new HashSet<>();
	private String current;
	private boolean parentResumed;

	@Implementation
	protected void __constructor__(Activity parent, boolean singleMode) {
		this.parent = parent;
	}

	@SuppressWarnings("unchecked")
	@Implementation
	protected Window startActivity(String id, Intent intent) {
		// An id that was started before reuses its child, and the new intent is not used.
		ActivityController<? extends Activity> child = children.get(id);
		if (child == null) {
			try {
				Class<? extends Activity> type = (Class<? extends Activity>) Class
						.forName(intent.getComponent().getClassName());
				child = Robolectric.buildActivity(type, intent);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			// Setting the private mParent field makes the child's getParent return the tab host.
			ReflectionHelpers.setField(Activity.class, child.get(), "mParent", parent);
			// Only create, start and postCreate run here. Resuming waits until the parent is
			// resumed.
			child.create().start().postCreate(null);
			children.put(id, child);
		}
		// Switching to another tab pauses the one it replaces. Starting the same id again pauses
		// nothing.
		if (current != null && !current.equals(id)) {
			pause(children.get(current));
		}
		current = id;
		if (parentResumed) {
			resume(child);
		}
		// TabHost shows the returned window's decor view as the tab's content.
		return child.get().getWindow();
	}

	private void resume(ActivityController<? extends Activity> child) {
		if (resumed.add(child)) {
			child.resume().postResume();
		}
	}

	private void pause(ActivityController<? extends Activity> child) {
		if (resumed.remove(child)) {
			child.pause();
		}
	}

	@Implementation
	protected Activity getCurrentActivity() {
		// This is null until the first startActivity call.
		return current == null ? null : children.get(current).get();
	}

	@Implementation
	protected Activity getActivity(String id) {
		ActivityController<? extends Activity> child = children.get(id);
		return child == null ? null : child.get();
	}

	@Implementation
	protected void dispatchCreate(Bundle state) {
	}

	@Implementation
	protected Bundle saveInstanceState() {
		// No child state is saved, and dispatchCreate restores none.
		return null;
	}

	@Implementation
	protected void dispatchResume() {
		parentResumed = true;
		if (current != null) {
			resume(children.get(current));
		}
	}

	@Implementation
	protected void dispatchPause(boolean finishing) {
		parentResumed = false;
		if (current != null) {
			pause(children.get(current));
		}
	}

	@Implementation
	protected void dispatchStop() {
	}

	@Implementation
	protected void dispatchDestroy(boolean finishing) {
		for (ActivityController<? extends Activity> child : children.values()) {
			// Each child is paused first, but only if it is resumed, and is then stopped and
			// destroyed.
			pause(child);
			child.stop().destroy();
		}
		children.clear();
		current = null;
	}
}
