/*
 * Root object that the config's list of box groups is read into.
 */
package cn.torlefen.c6.vo;

import cn.bravelin.engine.core.BaseVo;

import java.util.ArrayList;

/**
 * config.json 中的全部组合
 */
public class OGroupList extends BaseVo {
	public ArrayList<OGroup> groups = new ArrayList<OGroup>();
}
