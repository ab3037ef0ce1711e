package cn.torlefen.c6.config;

/**
 * 资源路径
 */
public class Path {
	/** 预先加载的声音 */
	public static String[] sounds = { "game123/sound/button.mp3" };
}
