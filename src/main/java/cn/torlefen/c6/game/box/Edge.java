/*
 * Builds a Box from its data with a null group.
 */
package cn.torlefen.c6.game.box;

import cn.torlefen.c6.vo.OBox;

/**
 * 上下地形，不属于任何组合
 */
public class Edge extends Box {

	public Edge(OBox oBox) {
		super(oBox, null);
	}

}
