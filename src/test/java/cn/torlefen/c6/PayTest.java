/*
 * Tests UtilPay and CeltAgent with real pay turned on and debug off. sim sets the SIM operator on
 * the shadow TelephonyManager, and the operator decides which billing SDK class takes the order.
 * The test reads that class's last pay code, and EgamePay also takes a preset testResult.
 * Notifications of the three listed types are recorded in sent, as their payload or, when it is
 * null, as their type. Model.instance is replaced in setUp, so coin counts start from a fresh
 * model.
 */
package cn.torlefen.c6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.bravelin.engine.App;
import cn.bravelin.engine.TestGame;
import cn.bravelin.engine.asset.AssetLoader;
import cn.bravelin.engine.core.Notification;
import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.constant.EStoreId;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.Model;
import mm.purchasesdk.Purchase;

import com.pelvenex.sdk.CeltAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private TestGame game;
	private final List<Object> sent = new ArrayList<Object>();
	private final boolean[] exitTold = { false };

	@Before
	public void setUp() {
		game = TestGame.start();
		App.DEFAULT_SERVER = "http://127.0.0.1:1";
		App.isDebug = false;
		App.isTruePay = true;
		AssetLoader.loadJson(Config.PATH);
		Model.instance = new Model();
		CeltAgent.getInstance().init(game, new OnPayListener() {
			@Override
			public void onConfirmExit(boolean showAD) {
				exitTold[0] = true;
			}
		});
		for (int type : new int[] { Ntf.POP_PROMO, Ntf.BUY_COIN_RESULT, Ntf.SDK_BUY_FINISH }) {
			// A null payload is recorded as its notification type, so plain and payload
			// notifications can share one list.
			Notification.addListener(type, (t, data) -> sent.add(data == null ? t : data));
		}
	}

	@Test
	public void paidItemOrdersThroughTheCarrierOfTheSimAndEndsInTheModel() {
		int coins = Model.instance.user.getCoin();
		// This first order is placed before any SIM operator is set.
		UtilPay.pay(EStoreId.COIN, 0);
		sim("46000");
		UtilPay.showPromo(EStoreId.COIN, 0, false);
		assertEquals("30000000000003", Purchase.lastPayCode);
		sim("46001");
		UtilPay.pay(EStoreId.COIN, 0);
		assertEquals("003", com.unicom.dcLoader.Utils.lastPayCode);
		sim("46003");
		UtilPay.pay(EStoreId.COIN, 0);
		assertEquals("TOOL3", EgamePay.lastPayCode);
		// Each of the four orders ends in SDK_BUY_FINISH. None reported success, so the coin count
		// is unchanged.
		assertEquals(Arrays.asList(Ntf.SDK_BUY_FINISH, Ntf.SDK_BUY_FINISH, Ntf.SDK_BUY_FINISH, Ntf.SDK_BUY_FINISH), sent);
		assertEquals(coins, Model.instance.user.getCoin());

		sent.clear();
		// The SIM is still the one set last, so this order goes through EgamePay, which now
		// answers success. That adds COIN_PER_BUY and sends BUY_COIN_RESULT before SDK_BUY_FINISH.
		EgamePay.testResult = EgamePay.PAY_SUCCESS;
		UtilPay.pay(EStoreId.COIN, 0);
		assertEquals(Arrays.asList(Ntf.BUY_COIN_RESULT, Ntf.SDK_BUY_FINISH), sent);
		assertEquals(coins + Config.COIN_PER_BUY, Model.instance.user.getCoin());
	}

	@Test
	public void freeItemAndPayOffSendPopPromo() {
		UtilPay.pay(EStoreId.RELIVE_FREE, 0);
		UtilPay.showPromo(EStoreId.RELIVE_FREE, 0, true);
		App.isTruePay = false;
		UtilPay.showPromo(EStoreId.COIN, 0, false);
		UtilPay.pay(EStoreId.COIN, 0);
		// Each call sends one recorded payload, and the showPromo call with false is the only one
		// that gives false.
		assertEquals(Arrays.asList(true, true, false, true), sent);
	}

	@Test
	public void confirmExitFinishesTheGameOnlyWhenConfirmed() {
		CeltAgent.getInstance().confirmExit();
		// Declining the exit dialog leaves the activity running.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestGame.tick(0.1f);
		assertFalse(game.isFinishing());
		CeltAgent.getInstance().confirmExit();
		// Confirming calls the listener's onConfirmExit and finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestGame.tick(0.1f);
		assertTrue(exitTold[0]);
		assertTrue(game.isFinishing());
	}

	private void sim(String operator) {
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
	}
}
