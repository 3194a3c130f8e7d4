package com.elnetro.m9m10.activity.city;

import com.elnetro.m9m10.BaseActivity;

public class CityActivity extends BaseActivity {
}
