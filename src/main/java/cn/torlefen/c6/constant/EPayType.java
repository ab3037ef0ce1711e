package cn.torlefen.c6.constant;

/**
 * 计费点
 */
public class EPayType {

	// 手机超市
	public final static int SKY = 101;

	// 新版计费点
	public final static int ZY_RELEASE_1 = 202;

	// 新版计费点
	public final static int ZY_RELEASE_2 = 203;

	// 沃商店业务接入Demo
	public final static int WP_DEMO = 302;

	// SDK接入Demo
	public final static int ZY_DEMO = 201;

	// 移动MM业务接入Demo
	public final static int MM_DEMO = 401;
}
