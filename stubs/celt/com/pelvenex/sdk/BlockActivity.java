// Stand-in for the pelvenex SDK's blocking screen: access$1300 starts it over the given activity
// for a result, with the message to show.
package com.pelvenex.sdk;

import android.app.Activity;
import android.content.Intent;

public class BlockActivity extends Activity {
   public static final String EXTRA_MESSAGE = "message";

   static void access$1300(final Activity activity, final int requestCode, final String message) {
      Intent intent = new Intent(activity, BlockActivity.class);
      intent.putExtra(EXTRA_MESSAGE, message);
      activity.startActivityForResult(intent, requestCode);
   }
}
