/*
 * Integer codes 51 to 55 for box kinds, read from the type field of OBox data.
 */
package cn.torlefen.c6.constant;

public class EBoxType {

	public final static int STATICE = 51;
	public final static int MOVE = 52;
	public final static int COIN = 53;
	public final static int AVATAR = 54;
	public final static int PIECE = 55;
}
