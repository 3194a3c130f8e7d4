package com.elnetro.location;

import com.elnetro.m9m10.BaseActivity;

public class MyBaiduMapActivity extends BaseActivity {
}
