package com.elnetro.m9m10.activity.about;

import com.elnetro.m9m10.BaseActivity;

public class AboutActivity extends BaseActivity {
}
