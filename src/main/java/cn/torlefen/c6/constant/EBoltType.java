/*
 * Integer codes 0 to 2 for bolt kinds: skill, ice and fire.
 */
package cn.torlefen.c6.constant;

public class EBoltType {
	public final static int SKILL = 0;
	public final static int ICE = 1;
	public final static int FIRE = 2;
}
