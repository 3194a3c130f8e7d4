package com.elnetro.m9m10.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/**
 * Host configuration: lets the real TabSpec code run.
 */
@Implements(TabHost.TabSpec.class)
public class RealTabSpecShadow {
}
