/*
 * Shared base for screens: onCreate makes one AQuery bound to the activity, and initMenu wires the
 * title bar's views by id. initMenu must follow setContentView, because it finds the bar's views
 * in the layout that is current at that moment.
 */
package com.elnetro.m9m10;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.androidquery.AQuery;

/**
 * Parent of every screen but the tab hosts. It gives the screen an AQuery over its views and sets
 * up the title bar that each layout draws: the back button, the optional choose button and the
 * title.
 */
public class BaseActivity extends Activity {
	protected AQuery aq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created after super.onCreate; subclasses use aq only after calling this onCreate.
		aq = new AQuery(this);
	}

	/**
	 * The back button finishes the screen; the choose button, shown only when isChoose is set,
	 * calls onChoosed.
	 */
	protected void initMenu(int back, boolean isChoose, String choose, String title) {
		// back is a drawable id that is set as the button's background.
		aq.id(R.id.back).background(back).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (isChoose) {
			aq.id(R.id.choose).visible().text(choose).clicked(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onChoosed();
				}
			});
		} else {
			// Uses invisible rather than gone, so the button keeps its space in the bar.
			aq.id(R.id.choose).invisible();
		}
		aq.id(R.id.title).text(title);
	}

	/**
	 * Called when the title bar's choose button is tapped.
	 */
	protected void onChoosed() {
	}
}
