// Stand-in for the pelvenex SDK's listener (com.pelvenex.sdk.CeltListener): how CeltAgent answers
// the game.
package com.pelvenex.sdk;

public interface CeltListener {
   // the wrapper's PayCallback code: 0 paid, 1 failed, 3 cancelled
   void onBillingFinish(int code);

   void onInitFinish(int newVersion);

   void onConfirmExit(boolean showAD);

   void onShareResult(int result);
}
