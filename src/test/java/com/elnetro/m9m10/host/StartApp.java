/*
 * Runs the app for a person to look at rather than to check it. It waits first for the home events
 * to load and then for each shown row's picture. The layout is repeated inside the wait, so the
 * list makes and binds rows for the 480 x 800 screen. It then prints the screen's texts and draws
 * the screen into a picture of the same size.
 */
package com.elnetro.m9m10.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command (see README): starts the stub backend, launches MainActivity as the
 * launcher does, waits for the home tab's events and the pictures of those on the screen, prints
 * the texts the screen shows and writes its picture to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHost {

	@Test
	public void start() throws IOException {
		MainActivity main = startApp();
		ListView events = (ListView) currentTab(main).findViewById(R.id.main_homepage_listview);
		waitFor("the home tab's events", () -> events.getAdapter().getCount() > 0);
		View screen = main.getWindow().getDecorView();
		waitFor("the events' pictures", () -> {
			// Laying out again in each round lets the list create rows as the data arrives, so
			// getChildCount counts the rows now on screen.
			layout(screen);
			for (int i = 0; i < events.getChildCount(); i++) {
				View row = events.getChildAt(i);
				// The wait ends once every row on screen has a BitmapDrawable as its background.
				// It ends at once if no rows are on screen.
				if (!(((ImageView) row.findViewById(R.id.item_homepagelistview_itembg)).getDrawable() instanceof BitmapDrawable)) {
					return false;
				}
			}
			return true;
		});
		for (String text : texts(screen)) {
			// Newlines are replaced, so each text prints on a single line.
			System.out.println(text.replace('\n', ' '));
		}
		// NATIVE graphics mode makes Robolectric draw real pixels into this bitmap.
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target folder must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start.png");
	}
}
