/*
 * Difficulty step holding a score value, a speed and a wait.
 */
package cn.torlefen.c6.vo;

import cn.bravelin.engine.core.BaseVo;

public class ODifficulty extends BaseVo {
	public int score;
	public int speed;
	public int wait;
}
