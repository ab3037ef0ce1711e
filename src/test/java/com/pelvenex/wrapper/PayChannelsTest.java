/*
 * Drives each carrier pay channel, and the SIM-based ChannelRouter, under Robolectric. Before each
 * pay call the test sets a static testResult field on the carrier SDK class, which picks the
 * outcome that call sees. The lastPayCode fields then show which pay code was sent. Every result
 * goes to the shared callback, which appends it to results, so one ordered list checks how all
 * four channels map their results.
 */
package com.pelvenex.wrapper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import mm.purchasesdk.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayChannelsTest {
	private Activity activity;
	private ChannelConfig config;
	private final List<Integer> results = new ArrayList<Integer>();
	/**
	 * Appends each reported code in call order, so a result a channel never reports leaves no
	 * entry in the list.
	 */
	private final PayCallback callback = results::add;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		config = new ChannelConfig(activity);
	}

	@Test
	public void eachCarrierResultMapsToSuccessFailureOrCancel() {
		MmPayChannel mm = new MmPayChannel();
		mm.init(activity, config, callback);
		for (int code : new int[] {102, 104, 1001, 401}) {
			Purchase.testResult = code;
			mm.pay(1);
		}
		UnicomPayChannel unicom = new UnicomPayChannel();
		unicom.init(activity, config, callback);
		for (int flag = 1; flag <= 4; flag++) {
			com.unicom.dcLoader.Utils.testResult = flag;
			unicom.pay(1);
		}
		CmgamePayChannel and = new CmgamePayChannel();
		and.init(activity, config, callback);
		for (int code : new int[] {GameInterface.BILLING_SUCCESS, GameInterface.BILLING_FAILED, GameInterface.BILLING_CANCELLED}) {
			GameInterface.testResult = code;
			and.pay(1);
		}
		EgamePayChannel egame = new EgamePayChannel();
		egame.init(activity, config, callback);
		for (int code : new int[] {EgamePay.PAY_SUCCESS, EgamePay.PAY_FAILED, EgamePay.PAY_CANCEL}) {
			EgamePay.testResult = code;
			egame.pay(1);
		}
		// unicom's unknown flag 4 reports nothing
		assertEquals(Arrays.asList(0, 0, 0, 1, 0, 1, 3, 0, 1, 3, 0, 1, 3), results);
		assertEquals(1, mm.status);
	}

	@Test
	public void unicomAndTelecomFallBackToComputedCodes() {
		ChannelRouter router = new ChannelRouter();
		router.init(activity, config, callback);
		// Operator 46006 is expected to reach Unicom and 46011 to reach egame. For item 9 the
		// computed codes must be "009" and "500000009".
		sim("46006");
		router.pay(9);
		assertEquals("009", com.unicom.dcLoader.Utils.lastPayCode);
		sim("46011");
		router.pay(9);
		assertEquals("500000009", EgamePay.lastPayCode);
	}

	private void sim(String operator) {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
	}
}
