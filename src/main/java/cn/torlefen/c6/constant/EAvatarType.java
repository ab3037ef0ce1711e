package cn.torlefen.c6.constant;

/**
 * 主播类型
 */
public class EAvatarType {

	/**
	 * 普通
	 */
	public final static int Normal = 0;

	/**
	 * 老师
	 */
	public final static int TEACHER = 1;

	/**
	 * 大师
	 */
	public final static int MASTER = 2;
}
