/*
 * Opens the UI windows and the promo popup on a bare root that holds a UILayer and a PopLayer, and
 * checks their labels, buttons and the store, share, rank and avatar flows behind them. setUp
 * resets static state, loads the config, UI layout and textures, starts the SDK agent with
 * OnPayListener and records GAME_START and SDK_BUY_FINISH into sent. win() asserts that
 * getChildrenByNameIndexOf("Win") finds exactly one window, so every step also checks that windows
 * replace each other and do not stack. Rank tests start a local GameServer on a free port and wait
 * for its replies with TestGame.waitFor; pay outcomes come from test result fields and from the
 * SIM operator set on Robolectric's TelephonyManager shadow.
 */
package cn.torlefen.c6.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.EditText;

import cn.torlefen.c6.OnPayListener;
import cn.torlefen.c6.UtilPay;
import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.constant.EStoreId;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.Model;
import cn.torlefen.c6.view.BaseScrollView;
import cn.torlefen.c6.vo.OUserStat;
import cn.bravelin.engine.App;
import cn.bravelin.engine.TestGame;
import cn.bravelin.engine.asset.AssetLoader;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.ui.UILabel;
import cn.bravelin.engine.ui.UIView;
import cn.bravelin.p1.ui.InputNameAlert;
import cn.bravelin.p1.model.api.usr.CreateRole;

import cn.egame.terminal.paysdk.EgamePay;

import com.pelvenex.sdk.CeltAgent;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

/** The windows and the promo popup as UILayer and PopLayer (attached as GameScene.init does) open them. */
@RunWith(RobolectricTestRunner.class)
public class WindowsTest {
	private TestGame game;
	private Model m;
	private UIView root, uiLayer, popLayer;
	private final ArrayList<Integer> sent = new ArrayList<Integer>();

	@Before
	public void setUp() {
		game = TestGame.start();
		App.FONT_DEFAULT = "FZPWJW--GB1-0";
		App.DEFAULT_SERVER = "http://127.0.0.1:1";
		App.isTruePay = true;
		// popCount is static, so it is reset here to keep one test's popups from affecting the
		// next.
		WinStart.popCount = 0;
		AssetLoader.loadJson("game123/config.json");
		AssetLoader.loadJson("game123/ui.json");
		AssetLoader.loadTexture("game123/textures/ui0.xml");
		AssetLoader.loadTexture("game123/textures/ui1.xml");
		CeltAgent.getInstance().init(game, new OnPayListener());
		m = Model.instance = new Model();
		for (int type : new int[] { Ntf.GAME_START, Ntf.SDK_BUY_FINISH }) {
			Notification.addListener(type, (t, d) -> sent.add(t));
		}
		root = new UIView();
		game.scene.attachChild(root);
		root.attachChild(uiLayer = new UILayer());
		root.attachChild(popLayer = new PopLayer());
		TestGame.tick(0.1f);
	}

	private UIView win() {
		ArrayList<UIView> wins = uiLayer.getChildrenByNameIndexOf("Win");
		assertEquals(1, wins.size());
		return wins.get(0);
	}

	/**
	 * Follows each name in path one child at a time and reads the last one as a UILabel; with no
	 * names, parent itself is read.
	 */
	private static String text(UIView parent, String... path) {
		for (String name : path) {
			parent = parent.getChildByName(name);
		}
		return ((UILabel) parent).getText();
	}

	@Test
	public void winStartShowsThePlayerAndItsButtonsWork() {
		m.user.setCoin(120);
		m.user.setBestScore(300);
		m.result.setScore(88);
		m.rankRatio = 45;
		// GAME_OVER and 1.5 s of ticks bring up the start window showing the values set above.
		Notification.send(Ntf.GAME_OVER);
		TestGame.tick(1.5f);
		UIView win = win();
		assertEquals("120", text(win, "spHead", "btnCoin", "txtCoin"));
		assertEquals("88", text(win, "spScore", "txtScore"));
		assertEquals("300", text(win, "spScore", "txtBestScore"));
		assertTrue(text(win, "spHead", "txtRank").contains("45%"));

		UIView btnMusic = win.getChildByName("spMiddle").getChildByName("btnMusic");
		TestGame.click(btnMusic);
		assertFalse(m.user.hasSound);
		// One click turns sound off, and the button shows frame 0.
		assertEquals(0, btnMusic.currentFrame);

		// The share result is set before the click, so the share succeeds and hasShare is saved.
		CeltAgent.testShareResult = CeltAgent.SHARE_RESULT_OK;
		TestGame.click(win.getChildByName("spMiddle").getChildByName("btnShare"));
		assertTrue(m.user.hasShare);

		// coin and first-buy offers order through the SDK, which answers unpaid here
		TestGame.click(win.getChildByName("spHead").getChildByName("btnCoin"));
		TestGame.click(win.getChildByName("btnGetCoin"));
		TestGame.click(win.getChildByName("spFirst").getChildByName("btnFirstBuy"));
		// Each of the three orders ends with one SDK_BUY_FINISH.
		assertEquals(3, sent.size());

		// Row i names the parent and button that open windows[i]; a null parent means the button
		// sits directly on the start window, and each window's btnReturn must bring back WinStart.
		String[][] opens = { { "spMiddle", "btnRank" }, { "spMiddle", "btnAchivement" }, { null, "btnAvatar" } };
		Class<?>[] windows = { WinRank.class, WinStat.class, WinAvatar.class };
		for (int i = 0; i < opens.length; i++) {
			UIView start = win();
			TestGame.click((opens[i][0] == null ? start : start.getChildByName(opens[i][0])).getChildByName(opens[i][1]));
			assertEquals(windows[i], win().getClass());
			TestGame.click(win().getChildByName("btnReturn"));
			assertEquals(WinStart.class, win().getClass());
		}

		// the double offer toggles; checked, start offers it instead of starting
		win = win();
		UIView btnDouble = win.getChildByName("btnDouble");
		int frame = btnDouble.currentFrame;
		TestGame.click(btnDouble);
		// Each click flips the frame between 0 and 1.
		assertEquals(1 - frame, btnDouble.currentFrame);
		if (btnDouble.currentFrame == 0) {
			TestGame.click(btnDouble);
		}
		TestGame.click(win.getChildByName("btnStart"));
		// With the offer checked, start sends a fourth SDK_BUY_FINISH and no GAME_START.
		assertEquals(4, sent.size());
		TestGame.click(btnDouble);
		TestGame.click(win.getChildByName("btnStart"));
		// Unchecked, start sends GAME_START as the fifth entry, index 4, and closes every window.
		assertEquals(Ntf.GAME_START, (int) sent.get(4));
		assertTrue(uiLayer.getChildrenByNameIndexOf("Win").isEmpty());
	}

	@Test
	public void winStatShowsTodayAndTotalAndReturns() {
		OUserStat s = m.user.stat;
		s.bestScore.today = 80;
		s.bestScore.total = 300;
		s.score.today = 250;
		s.played.today = 3;
		s.played.total = 10;
		s.score.total = 1000;
		s.fire.today = 7;
		s.fire.total = 40;
		// Each pass closes the window a different way: btnReturn, then btnClose, then the back
		// key.
		for (int i = 0; i < 3; i++) {
			Notification.send(Ntf.WIN_STAT);
			UIView win = win();
			assertEquals("80", text(win, "stat_0", "value_0"));
			assertEquals("300", text(win, "stat_0", "value_1"));
			// The averages are whole numbers shown as floats: today 250 / 3 gives 83.0, and the
			// total 1000 / 10 gives 100.0.
			assertEquals("83.0", text(win, "stat_1", "value_0"));
			assertEquals("100.0", text(win, "stat_1", "value_1"));
			assertEquals("10", text(win, "stat_2", "value_1"));
			assertEquals("7", text(win, "stat_3", "value_0"));
			if (i < 2) {
				TestGame.click(win.getChildByName(i == 0 ? "btnReturn" : "btnClose"));
			} else {
				// The back key returns false here and still brings back WinStart.
				assertFalse(root.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			}
			assertEquals(WinStart.class, win().getClass());
		}
	}

	@Test
	public void winRankListsCreatesARoleAndRenames() throws Exception {
		// Port 0 lets the system pick a free port, which the server address then reports.
		HttpServer server = GameServer.start(0);
		App.DEFAULT_SERVER = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			// "Ann" becomes the first role on the server; clearing the uuid afterwards makes the
			// rank window create a second role, uid 2, for this user.
			new CreateRole("Ann", (uid, name) -> {});
			TestGame.waitFor(() -> m.user.uuid != null);
			m.user.uuid = null;

			Notification.send(Ntf.WIN_RANK);
			UIView win = win();
			UIView list = win.getChildByName("spList");
			TestGame.waitFor(() -> list.getChildrenByName("txtName").size() == 2);
			assertEquals(2, m.user.uid);
			assertEquals(m.user.name, text(win, "txtName"));
			assertEquals("Ann", ((UILabel) list.getChildrenByName("txtName").get(0)).getText());
			assertEquals(m.user.name, ((UILabel) list.getChildrenByName("txtName").get(1)).getText());

			TestGame.click(win.getChildByName("btnRename"));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(dialog).getView()).setText("Neo");
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			TestGame.waitFor(() -> text(win, "txtName").equals("Neo"));
			assertEquals("Neo", m.user.name);

			TestGame.click(win.getChildByName("btnMe"));
			TestGame.waitFor(() -> list.getChildrenByName("txtName").size() == 2
					&& ((UILabel) list.getChildrenByName("txtName").get(1)).getText().equals("Neo"));
			// After btnMe the list reloads with the new name, and the button shows frame 1.
			assertEquals(1, win.getChildByName("btnMe").currentFrame);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void serverAndNetworkErrorsShowATip() throws Exception {
		HttpServer server = GameServer.start(0);
		App.DEFAULT_SERVER = "http://127.0.0.1:" + server.getAddress().getPort();
		// An uuid the server does not know makes it answer with an error, shown as a toast.
		m.user.uuid = "unknown";
		Notification.send(Ntf.WIN_RANK);
		TestGame.click(win().getChildByName("btnMe"));
		TestGame.waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());

		// With the server stopped, the next request fails to connect and gets a different toast.
		server.stop(0);
		TestGame.click(win().getChildByName("btnTop"));
		TestGame.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());

		// no role offline: rename opens with an empty name
		TestGame.click(win().getChildByName("btnRename"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("", ((EditText) shadowOf(dialog).getView()).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestGame.tick(0.1f);
		// The negative button closes the dialog and clears InputNameAlert.alertShowing.
		assertFalse(InputNameAlert.alertShowing);
	}

	@Test
	public void winAvatarSelectsAndSellsAvatars() {
		m.user.unlockAvatarIds.add(2);
		TestGame.click(win().getChildByName("btnAvatar"));
		ArrayList<UIView> items = ((BaseScrollView) win().getChildByName("spList").getChildByName("scrollView")).container
				.getChildrenByName("AvatarItem");
		// The list has one item fewer than there are colours, matching avatar n using colour n + 1
		// in ModelTest.
		assertEquals(Config.BOX_LINE_COLORS.length - 1, items.size());
		UIView item0 = items.get(0), item1 = items.get(1), item2 = items.get(2);

		// Avatar 2 is already unlocked, so clicking it only selects it.
		TestGame.click(item2.getChildByName("btnAvatar"));
		TestGame.tick(0.1f);
		assertEquals(2, m.user.selectedAvatar);
		assertTrue(item2.getChildByName("spSelected").isVisible());
		assertFalse(item0.getChildByName("spSelected").isVisible());

		// no carrier: the order is not paid and the avatar stays locked
		TestGame.click(item1.getChildByName("btnAvatar"));
		TestGame.tick(0.1f);
		assertEquals(1, sent.size());
		assertTrue(item1.getChildByName("spLock").isVisible());

		// With an operator set and a paying result, the same click unlocks avatar 1 but leaves
		// avatar 2 selected.
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46003");
		EgamePay.testResult = EgamePay.PAY_SUCCESS;
		TestGame.click(item1.getChildByName("btnAvatar"));
		TestGame.tick(0.1f);
		assertTrue(m.user.unlockAvatarIds.contains(1));
		assertFalse(item1.getChildByName("spLock").isVisible());
		assertEquals(2, m.user.selectedAvatar);
	}

	@Test
	public void promoFinishesItsOwnItemGrantingItFreeOrPaidOnly() {
		int coin = m.user.getCoin();
		// free, or real pay off (unpaid false, then pay's true): granted on confirm
		UtilPay.showPromo(EStoreId.RELIVE_FREE, 0, false);
		promo("btnConfirm");
		App.isTruePay = false;
		UtilPay.showPromo(EStoreId.COIN, 0, false);
		promo("btnConfirm");
		promo("btnConfirm");
		// The free relive adds no coins and the unpaid first confirm adds none either, so coins
		// rise by COIN_PER_BUY exactly once.
		assertEquals(coin += Config.COIN_PER_BUY, m.user.getCoin());

		// closed, removed and backed out of: failed
		UtilPay.pay(EStoreId.COIN, 0);
		promo("btnClose");
		UtilPay.pay(EStoreId.COIN, 0);
		Notification.send(Ntf.REMOVE_POP);
		UtilPay.pay(EStoreId.COIN, 0);
		assertFalse(root.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

		// the SDK's promo (true, real pay on) orders through the carrier on confirm: unpaid, then paid
		App.isTruePay = true;
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46003");
		for (int i = 0; i < 2; i++) {
			// The COIN order is set before POP_PROMO and the FIRST promo is opened after it, so
			// confirm pays for COIN; for that reason hasFirstPay stays false.
			m.preBuyStoreItem(EStoreId.COIN, 0);
			Notification.send(Ntf.POP_PROMO, true);
			// started behind the popup
			UtilPay.showPromo(EStoreId.FIRST, 0, false);
			if (i == 1) {
				EgamePay.testResult = EgamePay.PAY_SUCCESS;
			}
			promo("btnConfirm");
			// Coins stay the same on the first pass and rise by COIN_PER_BUY on the second.
			assertEquals(coin + i * Config.COIN_PER_BUY, m.user.getCoin());
		}
		assertFalse(m.user.hasFirstPay);
		assertEquals(null, popLayer.getChildByName("PopPromo"));
		assertEquals(9, sent.size());
	}

	private void promo(String button) {
		// Throws if no PopPromo is in the pop layer, so each call also checks that the popup is
		// open.
		TestGame.click(popLayer.getChildByName("PopPromo").getChildByName(button));
	}
}
