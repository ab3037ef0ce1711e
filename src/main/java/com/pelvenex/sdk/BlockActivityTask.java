/*
 * Wraps a deferred call as a Runnable: it captures a holder, a request code and a message, and on
 * run passes the holder's activity with both values to BlockActivity.
 */
package com.pelvenex.sdk;

class BlockActivityTask implements Runnable {
   final ActivityHolder holder;
   private final int     requestCode;
   private final String  message;

   BlockActivityTask(final ActivityHolder holder, final int requestCode, final String message) {
      this.holder = holder;
      this.requestCode = requestCode;
      this.message = message;
   }

   @Override
   public void run() {
      BlockActivity.access$1300(holder.activity, requestCode, message);
   }
}
