/*
 * Box geometry: position, size, spacing distances, a type code and a delay.
 */
package cn.torlefen.c6.vo;

import cn.bravelin.engine.core.BaseVo;

public class OBox extends BaseVo {
	public float x;
	public float y;
	public float width;
	public float height;
	public float distanceX;
	public float distanceY;
	public int type;
	public float delay;
}
