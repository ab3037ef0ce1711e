/*
 * Enemy spawn entry pairing a rate with a count.
 */
package cn.torlefen.c6.vo;

import cn.bravelin.engine.core.BaseVo;

public class OEnemyRate extends BaseVo {
	public int rate;
	public int count;
}
