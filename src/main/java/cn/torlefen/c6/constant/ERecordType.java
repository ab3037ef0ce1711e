/*
 * Integer keys for stored records: score, games played, and fire and ice use counts.
 */
package cn.torlefen.c6.constant;

public class ERecordType {
	public final static int SCORE = 101;// 分数
	public final static int PLAYED = 103;// 游戏次数
	public final static int FIRE = 104;// 使用FIRE的次数
	public final static int ICE = 105;// 使用ICE的次数
}
