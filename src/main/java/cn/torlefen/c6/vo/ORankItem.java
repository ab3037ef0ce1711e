/*
 * Leaderboard row: user id, rank, role, best score, name.
 */
package cn.torlefen.c6.vo;

import cn.bravelin.engine.core.BaseVo;

public class ORankItem extends BaseVo {
	public int uid;
	public int rank;
	public int roleId;
	public int bestScore;
	public String name;
}
