/*
 * Groups four statistic counters, each created up front so no field starts null.
 */
package cn.torlefen.c6.vo;

import cn.bravelin.engine.core.BaseVo;

public class OUserStat extends BaseVo {
	public OStatItem played = new OStatItem();
	public OStatItem bestScore = new OStatItem();
	public OStatItem score = new OStatItem();
	public OStatItem fire = new OStatItem();
}
