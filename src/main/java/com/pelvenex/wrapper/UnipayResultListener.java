/*
 * Turns Unipay pay results into caller result codes: flag 1 gives 0, 2 gives 1, and 3 gives 3.
 */
package com.pelvenex.wrapper;

import android.util.Log;

import com.unicom.dcLoader.Utils;

class UnipayResultListener implements Utils.UnipayPayResultListener {
   final UnicomPayChannel channel;
   private final PayCallback callback;

   UnipayResultListener(final UnicomPayChannel channel, final PayCallback callback) {
      super();
      this.channel = channel;
      this.callback = callback;
   }

   @Override
   public void a(final String code, final int flag, final int subCode, final String tradeId) {
      int resultCode;
	   // 1: success, 2: failure, 3: cancelled
	   switch(flag) {
         case 1:
            resultCode = 0;
            break;
         case 2:
            resultCode = 1;
            break;
         case 3:
            resultCode = 3;
            break;
         default:
            // An unknown flag maps to -1, and the check below skips the callback, so the caller
            // gets no result for it.
            resultCode = -1;
            break;
      }

      if (resultCode >= 0) {
         this.callback.onResult(resultCode);
      }
      // The trade id is logged for every flag, whether or not the callback was called.
      Log.d("ORDER", tradeId);
   }
}
