/*
 * Integer codes 1 to 5 for mover kinds: AVATA, ENEMY, BOLT, EFF and PARTICLE.
 */
package cn.torlefen.c6.constant;

public class EMoverType {

	public final static int AVATA = 1;
	public final static int ENEMY = 2;
	public final static int BOLT = 3;
	public final static int EFF = 4;
	public final static int PARTICLE = 5;
}
