/*
 * Holds the player, the current run and the pending purchase. The constructor must load the user
 * before Config.init, and both before setAvatar, which needs user.selectedAvatar and
 * Config.BOX_LINE_COLORS. A run goes startGame, then pickCoin per coin, then endGame. A purchase
 * goes preBuyStoreItem, then onBuyFinish. Every lasting change calls save, which writes the whole
 * user to USER_FILE. Results from the server arrive later through Notification.
 */
package cn.torlefen.c6.game;

import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.constant.ERecordType;
import cn.torlefen.c6.constant.EStoreId;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.box.Avatar;
import cn.torlefen.c6.vo.OBox;
import cn.torlefen.c6.vo.OStatItem;
import cn.torlefen.c6.vo.OUser;
import cn.torlefen.c6.vo.OUserResult;
import cn.torlefen.c6.vo.OUserStat;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.storage.FileHelper;
import cn.bravelin.engine.utils.Util;
import cn.bravelin.p1.model.api.cfg.NewVersion;
import cn.bravelin.p1.model.api.rank.SetResult;
import cn.bravelin.p1.model.api.usr.CreateRole;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Calendar;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.color.Color;
import org.json.JSONObject;

/**
 * 游戏数据：玩家、本局成绩、购买
 */
public class Model {
	/**
	 * BaseAPI reads this field when each API object is created, so requests can only carry the
	 * token once it is set.
	 */
	public static Model instance;

	/** 玩家存档文件（外部文件目录） */
	public static final String USER_FILE = "user.json";

	/**
	 * Arguments are density, elasticity, friction and sensor. Only the avatar has density, and the
	 * coin's sensor fixture reports contacts without pushing bodies.
	 */
	public static FixtureDef AVATAR_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.2f, 0.5f, false);
	public static FixtureDef BOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0f, 0.2f, 0.5f, false);
	public static FixtureDef COIN_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0f, 0f, 0f, true);

	public float distance;
	/**
	 * Replaced by startGame, so a result from endGame stays readable until the next run starts.
	 */
	public OUserResult result = new OUserResult();
	public OUser user;
	public int rankRatio;
	public Color boxColor;
	public Avatar avatar;
	/** 由 GameLayer 创建和更新 */
	public PhysicsWorld physicsWorld;

	// 待购买的商品
	public int storeId;
	public int relatedId;

	public Model() {
		// This order is required: setAvatar reads user.selectedAvatar and Config.BOX_LINE_COLORS.
		loadUser();
		Config.init();
		setAvatar(user.selectedAvatar);

		new NewVersion(new NewVersion.IAck() {
			@Override
			public void onComplete(JSONObject result) {
				Notification.send(Ntf.VERSION_UPDATED);
			}
		});
	}

	private void loadUser() {
		user = new OUser();
		user.stat = new OUserStat();
		JSONObject json = FileHelper.readFile(USER_FILE);
		if (json != null) {
			user.unserialize(json);
		} else {
			// 新玩家：开声音，第一个主播已解锁
			user.hasSound = true;
			// A new player starts with sound on and avatar 0 unlocked.
			user.unlockAvatarIds.add(0);
		}

		// 新的一天，今日统计重新开始
		long now = System.currentTimeMillis();
		// Today's counters reset only when the stored day is earlier, so a clock moved back keeps
		// them. lastLoginTime changes only on a new day.
		if (day(user.lastLoginTime) < day(now)) {
			OStatItem[] items = { user.stat.played, user.stat.bestScore, user.stat.score, user.stat.fire };
			for (OStatItem item : items) {
				item.today = 0;
			}
			user.lastLoginTime = now;
			save();
		}
	}

	/**
	 * Day key in the device's local time zone. Day 365 of one year gives year*1000+365, which is
	 * below the next year's year*1000+1001.
	 */
	private static long day(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
	}

	public void save() {
		FileHelper.saveFile(USER_FILE, user.serialize());
	}

	/**
	 * Only SCORE, PLAYED and FIRE are counted, each in today and total; any other type is ignored,
	 * and the best score is kept by endGame.
	 */
	public void record(int type, int value) {
		OStatItem item = null;
		switch (type) {
		case ERecordType.SCORE:
			item = user.stat.score;
			break;
		case ERecordType.PLAYED:
			item = user.stat.played;
			break;
		case ERecordType.FIRE:
			item = user.stat.fire;
			break;
		}
		if (item != null) {
			item.today += value;
			item.total += value;
		}
	}

	private void setAvatar(int id) {
		avatar = new Avatar(id, new OBox());
		// The colour index is id+1, so avatar 0 uses entry 1 and entry 0 is left for the default.
		boxColor = Util.getColorByString(Config.BOX_LINE_COLORS[id + 1]);
	}

	public void selectAvatar(int id) {
		user.selectedAvatar = id;
		setAvatar(id);
		save();
	}

	public void startGame() {
		// Each run gets a new result stamped with the role id and start time; the played count is
		// raised and saved at once.
		result = new OUserResult();
		result.roleId = user.uid;
		result.startTime = System.currentTimeMillis();
		distance = 0;
		record(ERecordType.PLAYED, 1);
		save();
	}

	public void pickCoin() {
		// Each coin adds 2 while hasDouble is set and 1 otherwise; it is counted under FIRE and
		// not saved until the next save.
		user.setCoin(user.getCoin() + (user.hasDouble ? 2 : 1));
		record(ERecordType.FIRE, 1);
	}

	public void endGame() {
		result.endTime = System.currentTimeMillis();
		int score = result.getScore();
		// The best score is raised only by a higher score; today's and total bests in stat follow
		// separately.
		if (score > user.getBestScore()) {
			user.setBestScore(score);
		}
		OStatItem best = user.stat.bestScore;
		best.today = Math.max(best.today, score);
		best.total = Math.max(best.total, score);
		// 加倍只用于一局
		user.hasDouble = false;
		save();

		// The rank comes back asynchronously, so rankRatio still holds the previous run's value
		// until RANK_RATIO is sent.
		new SetResult(result, new SetResult.IAck() {
			@Override
			public void onComplete(int rank) {
				rankRatio = rank;
				Notification.send(Ntf.RANK_RATIO);
			}
		});
	}

	/**
	 * 记下要购买的商品，计费结束后由 onBuyFinish 发放
	 */
	public void preBuyStoreItem(int storeId, int relatedId) {
		// Only one pending purchase is held; a second call before onBuyFinish replaces the first.
		this.storeId = storeId;
		this.relatedId = relatedId;
	}

	public void onBuyFinish(int code) {
		// Settles the item stored by preBuyStoreItem.
		onBuyFinish(code, storeId, relatedId);
	}

	/**
	 * 结束指定商品的购买（购买弹框结束它打开时的商品）
	 */
	public void onBuyFinish(int code, int storeId, int relatedId) {
		if (code == Ntf.SDK_BUY_SUCCESS) {
			switch (storeId) {
			case EStoreId.DOUBLE:
				user.hasDouble = true;
				save();
				Notification.send(Ntf.START_BUY_DOUBLE_RESULT);
				break;
			case EStoreId.COIN:
				user.setCoin(user.getCoin() + Config.COIN_PER_BUY);
				save();
				Notification.send(Ntf.BUY_COIN_RESULT);
				break;
			case EStoreId.AVATAR:
				// The contains check keeps an avatar from being listed twice, so buying it again
				// does not raise the count.
				if (!user.unlockAvatarIds.contains(relatedId)) {
					user.unlockAvatarIds.add(relatedId);
				}
				// 主播数量 = BOX_LINE_COLORS 长度 - 1
				user.allAvatarUnlocked = user.unlockAvatarIds.size() >= Config.BOX_LINE_COLORS.length - 1;
				save();
				Notification.send(Ntf.BUY_AVATAR_RESULT, relatedId);
				break;
			// FIRST only adds coins and sets hasFirstPay; it sends no result notification of its
			// own.
			case EStoreId.FIRST:
				// 钻石礼包
				user.setCoin(user.getCoin() + Config.COIN_PER_FIRST_PAY);
				user.hasFirstPay = true;
				save();
				break;
			}
		}
		// Sent for every code, success or not, after any item notification.
		Notification.send(Ntf.SDK_BUY_FINISH);
	}

	public void onShareFinish(boolean ok) {
		// A failed share changes nothing.
		if (ok) {
			user.hasShare = true;
			save();
		}
	}

	/**
	 * 创建角色；CreateRole 自己保存 token，这里保存编号和名字。第二个参数调用方传 false，这里不用
	 */
	public void reqCreateRole(String name, boolean flag) {
		// The name kept is the one the callback returns, which may differ from the name requested.
		new CreateRole(name, new CreateRole.IAck() {
			@Override
			public void onComplete(int uid, String name) {
				user.uid = uid;
				user.name = name;
				save();
				Notification.send(Ntf.ROLE_CREATED);
			}
		});
	}
}
