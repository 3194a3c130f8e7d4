package com.elnetro.m9m10.activity.account;

import com.elnetro.m9m10.BaseActivity;

public class LoginActivity extends BaseActivity {
}
