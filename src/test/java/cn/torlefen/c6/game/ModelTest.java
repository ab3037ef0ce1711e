/*
 * Exercises Model's saving, daily statistics, store purchases, avatar choice and share result on a
 * fresh Model after the config is loaded. Persistence is checked by building a second Model, which
 * reads Model.USER_FILE, and comparing its user with what the first one saved. Purchases go
 * through preBuyStoreItem and then onBuyFinish with an SDK result code, and the listeners added in
 * setUp record, in sent, the order of the notifications those calls send.
 */
package cn.torlefen.c6.game;

import static org.junit.Assert.*;

import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.constant.ERecordType;
import cn.torlefen.c6.constant.EStoreId;
import cn.torlefen.c6.constant.Ntf;
import cn.bravelin.engine.App;
import cn.bravelin.engine.TestGame;
import cn.bravelin.engine.asset.AssetLoader;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.storage.FileHelper;
import cn.bravelin.engine.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.util.color.Color;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {
	Model model;
	/**
	 * Notification types in the order they arrive; JUnit makes a new instance, and so a new list,
	 * for each test.
	 */
	ArrayList<Integer> sent = new ArrayList<Integer>();

	@Before
	public void setUp() {
		TestGame.start();
		App.DEFAULT_SERVER = "http://127.0.0.1:1";
		AssetLoader.loadJson(Config.PATH);
		model = Model.instance = new Model();
		for (int type : new int[] { Ntf.START_BUY_DOUBLE_RESULT, Ntf.BUY_COIN_RESULT, Ntf.BUY_AVATAR_RESULT, Ntf.SDK_BUY_FINISH }) {
			Notification.addListener(type, (t, data) -> sent.add(t));
		}
	}

	@Test
	public void playerIsSavedPlainAndReadBackEncodedByANewModel() throws Exception {
		// With the double bonus on, one picked coin is saved as 2 coins, and score 7 becomes
		// bestScore 7.
		model.user.hasDouble = true;
		model.startGame();
		model.pickCoin();
		model.result.setScore(7);
		model.record(ERecordType.SCORE, 7);
		model.endGame();

		JSONObject saved = FileHelper.readFile(Model.USER_FILE);
		assertEquals(2, saved.getInt("coin"));
		assertEquals(7, saved.getInt("bestScore"));
		Model again = new Model();
		assertEquals(2, again.user.getCoin());
		// The raw coin field holds something other than 2 while getCoin returns 2, so the stored
		// value is encoded in memory and decoded by the getter.
		assertNotEquals(2, again.user.coin);
		assertEquals(7, again.user.getBestScore());
		// The double bonus does not outlast the game it was used in.
		assertFalse(again.user.hasDouble);
		assertEquals(1, again.user.stat.played.total);
		assertEquals(1, again.user.stat.fire.today);
		assertEquals(7, again.user.stat.score.total);
		assertEquals(7, again.user.stat.bestScore.today);
	}

	@Test
	public void todaysStatsRestartOnANewDayOnly() {
		model.user.stat.played.today = 3;
		model.user.stat.played.total = 5;
		model.save();
		assertEquals(3, new Model().user.stat.played.today);

		// Moving the last login back 24 hours makes the next load see a new day: today's counts
		// reset to 0 and totals are kept.
		model.user.lastLoginTime -= 24 * 3600 * 1000L;
		model.save();
		Model again = new Model();
		assertEquals(0, again.user.stat.played.today);
		assertEquals(5, again.user.stat.played.total);
	}

	@Test
	public void eachStoreItemAppliesOnSuccess() {
		buy(EStoreId.DOUBLE, 0, Ntf.SDK_BUY_SUCCESS);
		assertTrue(model.user.hasDouble);
		buy(EStoreId.COIN, 0, Ntf.SDK_BUY_SUCCESS);
		assertEquals(Config.COIN_PER_BUY, model.user.getCoin());
		buy(EStoreId.AVATAR, 2, Ntf.SDK_BUY_SUCCESS);
		assertTrue(model.user.unlockAvatarIds.contains(2));
		buy(EStoreId.FIRST, 0, Ntf.SDK_BUY_SUCCESS);
		assertTrue(model.user.hasFirstPay);
		// Each successful purchase sends its own result before SDK_BUY_FINISH, except FIRST, which
		// sends only SDK_BUY_FINISH.
		assertEquals(Arrays.asList(Ntf.START_BUY_DOUBLE_RESULT, Ntf.SDK_BUY_FINISH, Ntf.BUY_COIN_RESULT, Ntf.SDK_BUY_FINISH,
				Ntf.BUY_AVATAR_RESULT, Ntf.SDK_BUY_FINISH, Ntf.SDK_BUY_FINISH), sent);
		Model again = new Model();
		assertTrue(again.user.hasFirstPay);
		// The first-pay bonus is added to the coins already bought, and both survive a reload.
		assertEquals(Config.COIN_PER_BUY + Config.COIN_PER_FIRST_PAY, again.user.getCoin());
	}

	@Test
	public void aFailedPurchaseChangesNothing() {
		// The serialized user as a string is a snapshot of all of its state to compare after the
		// failures.
		String before = model.user.serialize().toString();
		for (int id : new int[] { EStoreId.DOUBLE, EStoreId.COIN, EStoreId.AVATAR, EStoreId.FIRST }) {
			buy(id, 2, Ntf.SDK_BUY_FAILED);
		}
		assertEquals(before, model.user.serialize().toString());
		assertEquals(Arrays.asList(Ntf.SDK_BUY_FINISH, Ntf.SDK_BUY_FINISH, Ntf.SDK_BUY_FINISH, Ntf.SDK_BUY_FINISH), sent);
	}

	private void buy(int storeId, int relatedId, int code) {
		model.preBuyStoreItem(storeId, relatedId);
		model.onBuyFinish(code);
	}

	@Test
	public void selectedAvatarGivesColourAndIsKept() {
		model.selectAvatar(2);
		assertEquals(2, model.avatar.id);
		// Avatar 2 takes BOX_LINE_COLORS[3], one index past its id.
		assertEquals(rgb(Util.getColorByString(Config.BOX_LINE_COLORS[3])), rgb(model.boxColor));
		Model again = new Model();
		assertEquals(2, again.avatar.id);
		assertEquals(rgb(model.boxColor), rgb(again.boxColor));
	}

	private static String rgb(Color c) {
		// Only red, green and blue are compared; alpha is left out.
		return c.getRed() + "," + c.getGreen() + "," + c.getBlue();
	}

	@Test
	public void onlyASuccessfulShareCounts() {
		model.onShareFinish(false);
		assertFalse(new Model().user.hasShare);
		model.onShareFinish(true);
		assertTrue(new Model().user.hasShare);
	}
}
