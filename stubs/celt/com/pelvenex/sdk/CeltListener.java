// Stand-in for the pelvenex SDK's listener (com.pelvenex.sdk.CeltListener): how CeltAgent answers
// the game.
package com.pelvenex.sdk;

public interface CeltListener {
   // 0: paid; any other code: not paid
   void onBillingFinish(int code);

   void onInitFinish(int newVersion);

   void onConfirmExit(boolean showAD);

   void onShareResult(int result);
}
