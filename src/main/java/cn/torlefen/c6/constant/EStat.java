/*
 * Event names and name prefixes for statistics; a prefix ending in an underscore gets an id
 * appended, as UtilPay does with BuyStart_ plus the store id.
 */
package cn.torlefen.c6.constant;

public class EStat {

	// 用户
	public static String Player = "player";

	// 开始购买
	public static String BuyStart_ = "BuyStart_";

	// 购买成功
	public static String BuySuccess_ = "BuySuccess_";

	// 购买失败
	public static String BuyFailed_ = "BuyFailed_";
	
	//计费按钮点击
	public static String EventClick_ = "EventClick_";
	public static String Score_ = "Score_";

}
