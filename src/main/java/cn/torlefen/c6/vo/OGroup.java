/*
 * One box group read from the config; rate and flowIds steer which group comes next.
 */
package cn.torlefen.c6.vo;

import cn.bravelin.engine.core.BaseVo;

import java.util.ArrayList;

/**
 * 一个盒子组合：boxes 的 x/y 是相对组合位置的偏移
 */
public class OGroup extends BaseVo {
	public int id;
	/** 随机权重 */
	public int rate;
	public float width;
	/** 下一个组合只能从这些编号中选 */
	public ArrayList<Integer> flowIds;
	public ArrayList<OBox> boxes = new ArrayList<OBox>();
}
