/*
 * init reads the JSON that AssetPool holds under PATH and fills the static fields in a fixed
 * order. The order is group list, background colours, speed rates, box and line colours, joint,
 * then coin amounts. The first JSONException is logged and ends the read, so fields after the
 * failing key keep their previous values (null or 0 before any init). Model calls init before it
 * uses BOX_LINE_COLORS.
 */
package cn.torlefen.c6.config;

import cn.torlefen.c6.vo.OGroupList;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.utils.Bug;

import com.badlogic.gdx.math.Vector2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏配置，由 game123/config.json 读入（Main 先把它载入 AssetPool）
 */
public class Config {
	public static final String PATH = "game123/config.json";

	/** 组合列表 */
	public static OGroupList GROUP_LIST;

	/** 背景层颜色，每个颜色一层 */
	public static String[] BG_COLORS;

	/** 背景层滚动速度，与 BG_COLORS 一样长 */
	public static float[] BG_SPEED_RATES;

	/** 盒子和绳子的颜色，下标为主播编号+1，0 为默认 */
	public static String[] BOX_LINE_COLORS;

	/** 绳子在主人公身上的连接点（米） */
	public static Vector2 AVATAR_JOINT;

	/** 每次购买金币得到的数量 */
	public static int COIN_PER_BUY;

	/** 首付钻石礼包得到的钻石（金币）数量 */
	public static int COIN_PER_FIRST_PAY;

	public static void init() {
		JSONObject json = (JSONObject) AssetPool.getAsset(PATH);
		try {
			// A new OGroupList is built on each call, so a repeated init replaces the earlier
			// list.
			GROUP_LIST = new OGroupList();
			GROUP_LIST.unserialize(json);
			BG_COLORS = strings(json.getJSONArray("bgColors"));
			JSONArray rates = json.getJSONArray("bgSpeedRates");
			BG_SPEED_RATES = new float[rates.length()];
			for (int i = 0; i < rates.length(); i++) {
				BG_SPEED_RATES[i] = (float) rates.getDouble(i);
			}
			BOX_LINE_COLORS = strings(json.getJSONArray("boxLineColors"));
			JSONArray joint = json.getJSONArray("avatarJoint");
			// Only the first two numbers of "avatarJoint" are read; a shorter array throws
			// JSONException.
			AVATAR_JOINT = new Vector2((float) joint.getDouble(0), (float) joint.getDouble(1));
			COIN_PER_BUY = json.getInt("coinPerBuy");
			COIN_PER_FIRST_PAY = json.getInt("coinPerFirstPay");
		} catch (JSONException e) {
			Bug.e("Config::init>>" + e);
		}
	}

	/**
	 * Any element read through getString turns into its string form.
	 */
	private static String[] strings(JSONArray array) throws JSONException {
		String[] ret = new String[array.length()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = array.getString(i);
		}
		return ret;
	}
}
