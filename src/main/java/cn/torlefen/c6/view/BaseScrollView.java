/*
 * A horizontally scrolling view. An invisible rectangle sized to the content is the touch area,
 * and it moves with the container. Dragging moves the container's x, clamped to the content
 * bounds. Releasing after a real drag starts an exponential ease-out fling whose length comes from
 * a VelocityTracker. initScroll, or one of its wrappers, must run to size the rectangle, and
 * registerTouch must run before touches arrive. The vertical values are stored, but touch handling
 * only reads x.
 */
package cn.torlefen.c6.view;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import cn.bravelin.engine.App;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.ui.UIView;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.IEaseFunction;

public class BaseScrollView extends UIView implements ITouchArea{

	protected float contentWidth;
	protected float contentHeight;
	protected float pageWidth;
	protected float pageHeight;

	protected float offsetX;
	protected float offsetY;
	protected float maxVelocityX;
	protected float maxVelocityY;
	protected float maxTime;
	private float startX;
	private float startLocalX;

	protected VelocityTracker velocityTracker;

	/**
	 * Alpha 0 keeps it invisible while it still supplies the hit area.
	 */
	protected Rectangle rect = null;

	private final int STATE_NULL = 0;
	private final int STATE_DOWN = 1;
	private final int STATE_DRAG = 2;

	private int state = STATE_NULL;
	public UIView container;

	public BaseScrollView(){
		container=new UIView();
		attachChild(container);
		rect=new Rectangle(0, 0, 0, 0, AssetPool.gameActivity.getVertexBufferObjectManager());
		rect.setAlpha(0);
		rect.setColor(1, 0, 0);
		// Inserted at index 0 so it sits behind the container's other children.
		container.attachChild(0, rect);
	}
	
	public void registerTouch(){
		// Unregistering first keeps repeated calls from registering the area twice.
		App.getInstance().getScene().unregisterTouchArea(this);
		App.getInstance().getScene().registerTouchArea(this);
	}

	public void initHorizontal(float contentWidth,float contentHeight,float pageWidth,float pageHeight){
		initScroll(contentWidth, contentHeight, pageWidth, pageHeight, 0, 0, 1000, 0, 2.0f);
	}
	public void initVertical(float contentWidth,float contentHeight,float pageWidth,float pageHeight){
		initScroll(contentWidth, contentHeight, pageWidth, pageHeight, 0, 0, 0, 1000, 2.0f);
	}
	public void initScroll(float contentWidth,float contentHeight,float pageWidth,float pageHeight,float offsetX,float offsetY,float maxVelocityX,float maxVelocityY,float maxTime){
		this.contentWidth=contentWidth;
		this.contentHeight=contentHeight;
		this.pageWidth=pageWidth;
		this.pageHeight=pageHeight;

		this.offsetX=offsetX;
		this.offsetY=offsetY;

		this.maxVelocityX=maxVelocityX;
		this.maxVelocityY=maxVelocityY;

		this.maxTime=maxTime;

		rect.setWidth(contentWidth);
		rect.setHeight(contentHeight);
	}

	public void setScrollPosition(float x){
		container.setX(x);
	}

	@Override
	public boolean contains(float pX, float pY) {
		return rect.contains(pX, pY);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean dispatchEvent=false;
		// Every event, including the down event, is fed to the tracker before the action is
		// handled.
		velocityStart(pSceneTouchEvent);
		switch(pSceneTouchEvent.getAction()){
		case MotionEvent.ACTION_DOWN:
			state=STATE_DOWN;
			startLocalX=pSceneTouchEvent.getX();
			startX=container.getX();//容器的x坐标
			// Stops any running fling so the new drag starts from where the content is now.
			container.clearEntityModifiers();
			break;

		case MotionEvent.ACTION_MOVE:
			// More than 20 units of movement turns a press into a drag. Only a drag leads to a
			// fling and a true return.
			if(state==STATE_DOWN&&Math.abs(pSceneTouchEvent.getX()-startLocalX)>20){
				state=STATE_DRAG;
			}
			//触摸点的x坐标变化量是该滚动列表中x坐标的变化量，两者是一样的
			onScroll(startX+(pSceneTouchEvent.getX()-startLocalX), 0);
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			if(state==STATE_DRAG){
				decelerate();
				dispatchEvent=true;
			}else{
				clearVelocity();
			}
			break;
		}
		return dispatchEvent;
	}

	public void onScroll(float x,float y){
		float after=x;
		// Example: contentWidth 3000, pageWidth 1136 and offsetX 0 keep x within [-1864, 0].
		if(after<-contentWidth+pageWidth-offsetX){
			after=-contentWidth+pageWidth-offsetX;
		}
		if(after>0+offsetX){
			after=0+offsetX;
		}
		//让被捕获的视图在x轴改变
		container.setX(after);
	}

	private void velocityStart(TouchEvent pSceneTouchEvent){
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		} 
		velocityTracker.addMovement(pSceneTouchEvent.getMotionEvent());
		velocityTracker.computeCurrentVelocity(1000, maxVelocityX);//一秒内的最大速度
	}
	private void decelerate(){
		//速度是指1s走的距离
		float v = velocityTracker.getXVelocity();
		// Example with maxTime 2: v=500 gives t=1 s and s=250, and v=-1000 gives t=2 s and
		// s=-1000.
		float t = Math.abs(v / 1000) * maxTime;
		float s = v * t * 0.5f;
		float before=container.getX();
		float after=before + s;
		IEaseFunction ease=EaseExponentialOut.getInstance();
		// Unlike onScroll, this clamp ignores offsetX.
		after = Math.max(-contentWidth+pageWidth, Math.min(0, after));
		if(before !=after){
			if (t == 0) {
				// The fallback duration is maxTime/1000*0.2, for example 0.0004 s when maxTime is
				// 2.
				t = (maxTime / 1000) * 0.2f;
			}
			container.clearEntityModifiers();
			container.registerEntityModifier(new MoveXModifier(t, before, after, ease));
		}
		clearVelocity();
	}

	/**
	 * Recycling returns the tracker to its pool. Nulling it makes the next touch obtain a new one.
	 */
	private void clearVelocity() {
		if (velocityTracker != null) {
			velocityTracker.clear();
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
	@Override
	public void destroy() {
		// Drops the touch registration before the references are cleared.
		App.getInstance().getScene().unregisterTouchArea(this);
		container=null;
		rect=null;
		clearVelocity();
		super.destroy();
	}

}
