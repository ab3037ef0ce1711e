/*
 * Integer notification ids, grouped by numeric range: core, window pages, rank, purchase results,
 * game events, errors and billing SDK callbacks.
 */
package cn.torlefen.c6.constant;

public class Ntf {
	// core
	public final static int VERSION_UPDATED = 100001;

	// page win
	public final static int CLOSE_WIN = 1099;

	/**
	 * UtilPay sends this with a boolean payload, false only from showPromo when App.isTruePay is
	 * off.
	 */
	public final static int POP_PROMO = 1001;
	
	public final static int REMOVE_POP = 1007;

	public final static int WIN_START = 1002;

	public final static int WIN_RANK = 1004;

	public final static int WIN_STAT = 1005;

	public final static int WIN_AVATAR = 1006;

	// rank
	public final static int SCORE_RATIO_UPDATED = 20001;

	public final static int RANK_LIST = 20002;

	public final static int ROLE_CREATED = 20003;

	public final static int ROLE_RENAME = 20004;

	public final static int RANK_RATIO = 20005;

	// storeId
	public final static int START_BUY_DOUBLE_RESULT = 50001;

	public final static int BUY_REVIVE_RESULT = 50002;

	/**
	 * Purchase result ids are not contiguous: 50003 and 50004 are not declared here, and the coin
	 * id sits above the avatar id.
	 */
	public final static int BUY_COIN_RESULT = 50006;

	public final static int BUY_AVATAR_RESULT = 50005;

	// game
	public final static int GAME_START = 2004;

	public final static int GAME_OVER = 2005;

	public final static int BG_AUTO_MOVE = 2006;

	public final static int BG_STOP_MOVE = 2007;

	public final static int UPDATE_BG_X = 2008;

	public final static int UPDATE_SCORE_DISTANCE = 2009;

	// error
	public final static int ERROR_NETWORK = 10001;

	public final static int ERROR_SERVER = 10002;

	/*************** sdk callback *******************/
	public final static int SDK_BUY_FINISH = 30003;

	/**
	 * The SDK callback ids run in reverse of their declaration order: success 30001, failed 30002,
	 * finish 30003.
	 */
	public final static int SDK_BUY_FAILED = 30002;

	public final static int SDK_BUY_SUCCESS = 30001;

}
