/*
 * A Box built with no group, tagged with an integer id.
 */
package cn.torlefen.c6.game.box;

import cn.torlefen.c6.vo.OBox;

public class Avatar extends Box{

	public int id;
	public Avatar(int id,OBox oBox) {
		super(oBox, null);
		this.id=id;
	}

}
