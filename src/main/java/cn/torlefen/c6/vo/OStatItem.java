/*
 * Counter pair holding a total and today's value.
 */
package cn.torlefen.c6.vo;

import cn.bravelin.engine.core.BaseVo;

public class OStatItem extends BaseVo {
	public int total;
	public int today;
}
