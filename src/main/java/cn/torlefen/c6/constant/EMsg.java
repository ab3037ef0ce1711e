/*
 * Integer message ids 301 to 306 for adding, removing and hitting boxes and avatars and for
 * showing a coin tip.
 */
package cn.torlefen.c6.constant;

public class EMsg {
	// Box
	public final static int AddBox = 301;
	public final static int RemoveBox = 302;
	public final static int AddAvatar = 303;
	public final static int RemoveAvatar = 304;
	public final static int HitBox = 305;
	public final static int ShowCoinTip = 306;
}
