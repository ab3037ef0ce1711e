/*
 * Player profile value object. Its coin and bestScore fields hold encoded values, read and written
 * through getter and setter pairs that decode and encode via BaseVo.
 */
package cn.torlefen.c6.vo;

import cn.bravelin.engine.core.BaseVo;

import java.util.ArrayList;

import org.andengine.util.debug.Debug;
import org.json.JSONException;
import org.json.JSONObject;

public class OUser extends BaseVo {
	public String uuid = null;
	public int uid = 0;
	public String name = null;
	public int coin = 0; // encode
	public int bestScore = 0; // encode
	public boolean hasSound;
	public boolean hasShare = false; // 是否分享
	public boolean hasFirstPay = false; // 是否第一次购买
	public boolean hasDouble = false; // 是否本局奖励加倍
	public int playTimes = 0; // 挑战次数
	public int selectedAvatar = 0; // 选中的头像

	// UI
	public boolean allAvatarUnlocked = false; // 是否全部头像解锁
	public ArrayList<Integer> unlockAvatarIds = new ArrayList<Integer>(); // 解锁的头像编号

	// 统计
	public OUserStat stat;

	// 最后登录时间
	public long lastLoginTime;

	public int getCoin() {
		return decode(coin);
	}

	public void setCoin(int value) {
		coin = encode(value);
	}

	public int getBestScore() {
		return decode(bestScore);
	}

	public void setBestScore(int value) {
		bestScore = encode(value);
	}

	/**
	 * Values that super.unserialize leaves in coin and bestScore are taken as plain numbers and
	 * stored again in encoded form, matching serialize, which writes the decoded values.
	 */
	@Override
	public void unserialize(JSONObject p_json) {
		super.unserialize(p_json);
		setCoin(coin);
		setBestScore(bestScore);
	}

	@Override
	public JSONObject serialize() {
		JSONObject l_obj = super.serialize();
		try {
			// Overwrites both keys with the decoded values, so the JSON carries plain numbers.
			l_obj.put("coin", getCoin());
			l_obj.put("bestScore", getBestScore());
		} catch (JSONException e) {
			Debug.e("OUserItem::serialize>>" + e);
		}
		return l_obj;
	}
}
