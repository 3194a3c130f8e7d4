/*
 * Reads the raw about resource fully into memory and shows it, decoded as UTF-8, under the
 * standard title bar.
 */
package com.elnetro.m9m10.activity.about;

import android.os.Bundle;

import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * About us: the text of the app's raw resource "about".
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		initMenu(R.drawable.select_back, false, "", "关于我们");
		// Any IOException leaves the text view as the layout sets it.
		try {
			InputStream in = getResources().openRawResource(R.raw.about);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// read returns -1 at the end. Chunks of up to 1024 bytes are gathered as raw bytes and
			// decoded once, so a character split across two chunks still decodes whole.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			aq.id(R.id.about_content).text(out.toString("UTF-8"));
		} catch (IOException e) {
		}
	}
}
