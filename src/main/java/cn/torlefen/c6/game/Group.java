/*
 * Builds the runtime boxes of one obstacle group from its OGroup data, placed at startX with y
 * fixed at 61. Moving and static entries become MoveBox and StaticBox. Coin entries count only
 * when addCoin is set, and at most one coin is kept. width is the data width times widthRate,
 * which GroupGenerator uses to space the groups.
 */
package cn.torlefen.c6.game;

import cn.torlefen.c6.constant.EBoxType;
import cn.torlefen.c6.game.box.Box;
import cn.torlefen.c6.game.box.MoveBox;
import cn.torlefen.c6.game.box.StaticBox;
import cn.torlefen.c6.vo.OBox;
import cn.torlefen.c6.vo.OGroup;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Group {

	public ArrayList<Box> boxes = new ArrayList<Box>();

	public Vector2 position;

	public OGroup oGroup;

	public float width;
	
	/**
	 * 金币
	 */
	public boolean hasCoin;

	public Group(OGroup oGroup, float startX,boolean addCoin,float widthRate) {
		this.oGroup = oGroup;
		position = new Vector2(startX, 61f);
		width = oGroup.width*widthRate;
		
		OBox oCoin = null;
		
		int size = oGroup.boxes.size();
		OBox oBox;
		for (int i = 0; i < size; i++) {
			oBox = oGroup.boxes.get(i);
			if (oBox.type == EBoxType.MOVE) {
				boxes.add(new MoveBox(oBox,this));
			} else if (oBox.type == EBoxType.STATICE) {
				boxes.add(new StaticBox(oBox,this));
			} else if (oBox.type == EBoxType.COIN && addCoin) {
				// The first coin is always taken and each later one replaces it with even odds;
				// with three coins the last is kept half the time and each of the others a
				// quarter.
				if(oCoin==null||Math.random()>0.5){
					oCoin = oBox;
				}
			}
		}
		
		// The coin box is added after all others, and hasCoin lets GroupGenerator count it.
		if(oCoin!=null){
			boxes.add(new StaticBox(oCoin, this));
			hasCoin = true;
		}
	}
}
