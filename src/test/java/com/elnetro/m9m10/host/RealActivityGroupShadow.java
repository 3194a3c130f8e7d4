package com.elnetro.m9m10.host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Host configuration: lets the real ActivityGroup code run instead of Robolectric's fake, so
 * that tab hosts start their children through ChildActivityShadow.
 */
@Implements(ActivityGroup.class)
public class RealActivityGroupShadow extends ShadowActivity {
}
