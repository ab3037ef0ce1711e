// Stand-in for the pelvenex SDK's internal holder of its service binder (set and cleared by
// ServiceConnectionListener).
package com.pelvenex.sdk;

import android.os.IBinder;

public class ServiceBinderHolder {
   public IBinder binder;

   static void access$1100(final ServiceBinderHolder holder, final IBinder binder) {
      holder.binder = binder;
   }
}
