/*
 * Relays binder connection events to a ServiceBinderHolder: a connected binder goes through the
 * holder's accessor, and a disconnect clears the holder's field.
 */
package com.pelvenex.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ServiceConnectionListener implements ServiceConnection {
   final ServiceBinderHolder client;

   ServiceConnectionListener(final ServiceBinderHolder client) {
      super();
      this.client = client;
   }

   @Override
   public void onServiceConnected(final ComponentName componentName, final IBinder service) {
      ServiceBinderHolder.access$1100(client, service);
   }

   @Override
   public void onServiceDisconnected(final ComponentName componentName) {
      // The field is nulled on disconnect, so holder code that reads binder must handle null until
      // the next connection.
      client.binder = null;
   }
}
