package com.elnetro.m9m10.activity.share;

import android.widget.EditText;

import com.elnetro.m9m10.BaseActivity;

public class UpdateStatusActivity extends BaseActivity {
	public static EditText eText;
}
