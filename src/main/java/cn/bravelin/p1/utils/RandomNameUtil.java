/*
 * Joins one random word from each of two fixed lists.
 */
package cn.bravelin.p1.utils;

import java.util.Random;

/**
 * 随机用户名，最多5个字
 */
public class RandomNameUtil {
	private static final String[] FIRST = { "快乐", "勇敢", "飞天", "无敌", "小小", "迷你", "闪电", "嫩嫩" };
	private static final String[] LAST = { "豆腐", "侠客", "少侠", "豆豆", "大侠", "游侠", "飞侠" };
	private static final Random RANDOM = new Random();

	public static String get() {
		// 8 × 7 gives 56 possible names; every word has two characters, so each name has four.
		return FIRST[RANDOM.nextInt(FIRST.length)] + LAST[RANDOM.nextInt(LAST.length)];
	}
}
