/*
 * Result of one play: the role, the start and end times, the revive count, and a score kept in
 * encoded form behind getScore and setScore.
 */
package cn.torlefen.c6.vo;

import cn.bravelin.engine.core.BaseVo;

import org.andengine.util.debug.Debug;
import org.json.JSONException;
import org.json.JSONObject;

public class OUserResult extends BaseVo {
	public int score; // encode

	public int getScore() {
		return decode(score);
	}

	public void setScore(int value) {
		score = encode(value);
	}

	/**
	 * Stores an encoded zero so that getScore returns 0 on a fresh object.
	 */
	public OUserResult() {
		setScore(0);
	}

	public int roleId; // 角色编号
	public long startTime; // 开始时间
	public long endTime; // 结束时间
	public int reliveTimes; // 复活次数

	/**
	 * Re-encodes the plain score that super.unserialize read.
	 */
	@Override
	public void unserialize(JSONObject p_json) {
		super.unserialize(p_json);
		setScore(score);
	}

	@Override
	public JSONObject serialize() {
		JSONObject l_obj = super.serialize();
		try {
			l_obj.put("score", getScore());
		} catch (JSONException e) {
			Debug.e("OUserItem::serialize>>" + e);
		}
		return l_obj;
	}
}
