/*
 * Slides a Box2D body back and forth along one axis. Update time is summed until it reaches the
 * OBox delay. After that, each update moves the body at 4 meters per second along x, or along y if
 * distanceX is zero. The body swings between plus and minus halfDistance around its start
 * position.
 */
package cn.torlefen.c6.game.box;

import cn.torlefen.c6.game.Group;
import cn.torlefen.c6.vo.OBox;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class MoveBox extends StaticBox{
    private float moveDistance;
    private float halfDistance;
    private int direction;
    private float time;
    private boolean moving;
    
	public MoveBox(OBox oBox, Group group) {
		super(oBox, group);
		
		
	}
	@Override
	protected void init() {
		super.init();
		if(oBox.distanceX!=0){
		       // Half the pixel span, converted to meters. For example, a distanceX of -128 gives
		       // half of 128 pixels in meters, and a direction of -1.
		       halfDistance=Math.abs(oBox.distanceX/2)/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		       direction=oBox.distanceX>0?1:-1;
		}
		if(oBox.distanceY!=0){
			halfDistance=Math.abs(oBox.distanceY/2)/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			direction=oBox.distanceY>0?1:-1;
		}
	}
	
	@Override
	public void update(float pSecondsElapsed) {
		if(body!=null){
			if(!moving){
				time+=pSecondsElapsed;
				if(time>=oBox.delay&&!moving){
					moving=true;
				}
			}
			if(moving){
				//移动
				float dist=direction*4*pSecondsElapsed;
				// When the step would pass halfDistance, it is cut to land exactly on it and the
				// direction flips. For example, h=2, moveDistance=1.9 and a step of 0.2 gives a
				// step of 0.1, ending at 2.
				if(Math.abs(moveDistance+dist)>=halfDistance){
					dist=direction*(halfDistance-Math.abs(moveDistance));
					direction=-direction;//改变方向继续移动
				}
				moveDistance+=dist;
				//调整x坐标，或y坐标
				Vector2 position=body.getPosition();
				if(oBox.distanceX!=0){
					// Passing an angle of 0 also resets any rotation the body had.
					body.setTransform(position.x+dist,position.y,0);
				}else if(oBox.distanceY!=0){
					body.setTransform(position.x, position.y+dist,0);
				}
			}
		}
	}

}
