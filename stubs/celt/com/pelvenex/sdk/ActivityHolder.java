// Stand-in for the pelvenex SDK's internal holder of the current activity (read by
// BlockActivityTask when it runs).
package com.pelvenex.sdk;

import android.app.Activity;

public class ActivityHolder {
   public Activity activity;
}
