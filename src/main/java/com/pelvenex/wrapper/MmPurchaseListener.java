/*
 * Receives purchase events for MmPayChannel. Order results become 0 or 1 and go to the caller's
 * callback. The init outcome sets the status of this channel and of any "OPC" channel in
 * ChannelRegistry. The other callbacks do nothing.
 */
package com.pelvenex.wrapper;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

class MmPurchaseListener implements OnPurchaseListener {
    final MmPayChannel channel;
    public PayCallback callback;

    public MmPurchaseListener(final MmPayChannel channel, PayCallback callback) {
    	this.channel = channel;
    	this.callback = callback;
    }
    @Override
    public void a() {
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    public void d() {
    }

    public void a(int code, HashMap orderInfo) {
        int resultCode = 0;
        // Only codes 102, 104 and 1001 give result 0; every other code gives 1.
        if (code != 102 && code != 104 && code != 1001) {
            resultCode = 1;
        }
        this.callback.onResult(resultCode);
    }

    @Override
    public void b(int i, HashMap hashmap) {

    }

    @Override
    public void a(int code) {
    }

    @Override
    public void b(int code) {
        // Code 100 sets status 1 here and on the registered "OPC" channel when one exists; any
        // other code sets only this channel to 2.
        if (code == 100) {
        	channel.status = 1;
        	PayChannel opcChannel = ChannelRegistry.channels.get("OPC");
        	if (opcChannel != null) {
        	    opcChannel.status = 1;
        	}

        } else {
        	channel.status = 2;
        }
    }

}
