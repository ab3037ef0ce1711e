/*
 * Runs two small SDK helpers under Robolectric against a real shadowed activity. BlockActivityTask
 * must read the activity from its ActivityHolder when it runs, then start an activity for a result
 * with the request code and message it was given. ServiceConnectionListener must write the
 * connected binder into its ServiceBinderHolder and set it back to null on disconnect.
 */
package com.pelvenex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SdkInternalsTest {

	@Test
	public void blockTaskUsesTheActivityHeldWhenItRuns() {
		ActivityHolder holder = new ActivityHolder();
		BlockActivityTask task = new BlockActivityTask(holder, 7, "wait");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The activity is assigned only after the task is built, so this passes only if run()
		// reads holder.activity at run time.
		holder.activity = activity;
		task.run();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(7, started.requestCode);
		assertEquals("wait", started.intent.getStringExtra(BlockActivity.EXTRA_MESSAGE));
	}

	@Test
	public void serviceListenerSetsTheBinderAndClearsItOnDisconnect() {
		ServiceBinderHolder holder = new ServiceBinderHolder();
		ServiceConnectionListener listener = new ServiceConnectionListener(holder);
		Binder binder = new Binder();
		listener.onServiceConnected(null, binder);
		assertSame(binder, holder.binder);
		listener.onServiceDisconnected(null);
		assertNull(holder.binder);
	}
}
