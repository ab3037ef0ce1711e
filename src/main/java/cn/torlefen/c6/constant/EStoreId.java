package cn.torlefen.c6.constant;

/**
 * 计费代码
 */
public class EStoreId {

	/**
	 * 付款复活
	 */
	public final static int RELIVE = 1;
	
	/**
	 * 免费复活
	 */
	public final static int RELIVE_FREE = 6;

	/**
	 * 双倍金币
	 */
	public final static int DOUBLE = 2;

	/**
	 * 金币
	 */
	public final static int COIN = 3;

	/**
	 * 购买主播
	 */
	public final static int AVATAR = 4;
	
	/**
	 * 首付
	 */
	public final static int FIRST = 5;
}
