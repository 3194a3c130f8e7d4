package com.elnetro.m9m10.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/**
 * Host configuration: lets the real TabActivity code run.
 */
@Implements(TabActivity.class)
public class RealTabActivityShadow extends RealActivityGroupShadow {
}
