package com.elnetro.m9m10.activity.comment;

import com.elnetro.m9m10.BaseActivity;

public class WineCommentActivity extends BaseActivity {
}
