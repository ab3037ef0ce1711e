/*
 * A parallax background. One SubLayer is created per Config.BG_COLORS entry, each with its own
 * speed rate. Every layer moves left by a distance times its rate. The distance comes either from
 * UPDATE_BG_X data or from auto-movement at 200 units per second. After each shift, a SubLayer
 * moves rectangles that have left the left edge to beyond the 1136-wide screen's right edge, so a
 * small fixed set of rectangles covers endless scrolling.
 */
package cn.torlefen.c6.view;

import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.constant.Ntf;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.utils.Util;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 
 * 背景层
 * 
 */
public class BgLayer extends BaseView{
	private ArrayList<SubLayer> subLayers;
	private boolean autoMove=true;
	public BgLayer() {
		init();
		// UPDATE_BG_X shifts the layers by a distance, BG_AUTO_MOVE turns auto-scrolling on and
		// BG_STOP_MOVE turns it off.
		addListener(Ntf.UPDATE_BG_X);
		addListener(Ntf.BG_AUTO_MOVE);
		addListener(Ntf.BG_STOP_MOVE);
	}

	private void init() {
		subLayers=new ArrayList<BgLayer.SubLayer>();
		// BG_SPEED_RATES needs at least as many entries as BG_COLORS. The first layer uses the
		// wider isBg1 rectangles.
		for (int i = 0; i < Config.BG_COLORS.length; i++) {
			  SubLayer subLayer=new SubLayer(Config.BG_SPEED_RATES[i], Config.BG_COLORS[i],i==0);
			  attachChild(subLayer);
			  subLayers.add(subLayer);
		}
	}
	
	@Override
	public void handle(int p_type, Object p_data) {
		switch (p_type) {
		case Ntf.BG_AUTO_MOVE:
			autoMove=true;
			break;
		case Ntf.BG_STOP_MOVE:
			autoMove=false;
			break;

		case Ntf.UPDATE_BG_X:
			//让背景有滚动的效果
			int size=subLayers.size();
			for(int i=0;i<size;i++){
				SubLayer subLayer = subLayers.get(i);
				// p_data must be a Float. Example: a distance of 10 with a rate of 0.5 shifts the
				// layer 5 units left.
				subLayer.setX(subLayer.getX()-(Float)p_data*subLayer.speedRate);
				subLayer.updateRects();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		if(autoMove){
			// Example: a 1/60 s frame gives about 3.33 units, before each layer's rate is applied.
			float dist=200*pSecondsElapsed;
			int size=subLayers.size();
			for(int i=0;i<size;i++){
				SubLayer subLayer = subLayers.get(i);
				subLayer.setX(subLayer.getX()-dist*subLayer.speedRate);
				subLayer.updateRects();
			}
		}
		// Called so the children still get their own updates.
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public void destroy() {
		subLayers.clear();
		subLayers=null;
		super.destroy();
	}
	
	/**
	 * 每一个背景矩形
	 *
	 */
	class SubRect extends Rectangle{

		public SubRect(float pX, float pY, float pWidth, float pHeight,
				VertexBufferObjectManager pVertexBufferObjectManager) {
			super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager, DrawType.STATIC);
		}
		
	}
	
	/**
	 * 包含背景矩形的父层
	 *
	 */
	class SubLayer extends BaseView{
		/**
		 * Number of rectangles in each row, top and bottom. Each removed rectangle is added back,
		 * so both lists keep this size.
		 */
		private static final int COUNT = 4;
		private ArrayList<SubRect> topRectangles;
		private ArrayList<SubRect> bottomRectangles;
		private float bottomX;
		private float topX;
		private float speedRate;
		private String rectColor;
		private boolean isBg1;

		public SubLayer(float speedRate,String rectColor,boolean isBg1) {
			this.speedRate=speedRate;
			this.rectColor=rectColor;
			this.isBg1=isBg1;
			init();
		}

		private void init() {
			topRectangles=new ArrayList<SubRect>();
			bottomRectangles=new ArrayList<SubRect>();
			//第1个x坐标
			topX=(float)Math.random()*100;
			bottomX=(float)Math.random()*150;
			int i;
			for (i= 0; i < COUNT; i++) {
				// Top row: y is in (-250, 0], height 320, and width 60 unless the layer is isBg1,
				// whose widths are 150 to 300.
				SubRect rect=new SubRect(topX, (float)Math.random()*-250, 60, 320, AssetPool.gameActivity.getVertexBufferObjectManager());
				rect.setColor(Util.getColorByString(rectColor));
				attachChild(rect);
				topRectangles.add(rect);
				//矩形宽度以及矩形之间间隔
				if(isBg1){
					rect.setWidth(150+(float)Math.random()*150);
				}
				// The next x advances by half the width plus up to 500, so rectangles can overlap.
				// Example: width 200 and a random gap of 300 move x by 400.
				topX+=rect.getWidth()*0.5f+Math.random()*500;
			}
			for ( i= 0; i < COUNT; i++) {
				SubRect rect=new SubRect(bottomX, 320+(float)Math.random()*200, 60+(float)Math.random()*140, 320, AssetPool.gameActivity.getVertexBufferObjectManager());
				rect.setColor(Util.getColorByString(rectColor));
				attachChild(rect);
				bottomRectangles.add(rect);
				if(isBg1){
					rect.setWidth(150+(float)Math.random()*150);
				}
				bottomX+=rect.getWidth()*0.5f+Math.random()*500;
			}
		}

		public void updateRects(){
			//取出第1个矩形
			while(isOutOfBound(topRectangles.get(0))){
				SubRect rect=topRectangles.remove(0);
				if(isBg1){
					rect.setWidth(150+(float)Math.random()*150);
				}
				//将此矩形的坐标改变，重新进行使用
				topX+=rect.getWidth()*0.5f+Math.random()*500;
				// Keeps a reused rectangle at or past the screen's right edge in layer
				// coordinates. For example, a layer x of -500 puts it at 1636 or more.
				topX = Math.max(topX, 1136f-this.getX());
				rect.setX(topX);
				rect.setY((float)Math.random()*-250);
				topRectangles.add(rect);
			}	
			while(isOutOfBound(bottomRectangles.get(0))){
				SubRect rect=bottomRectangles.remove(0);
				if(isBg1){
					rect.setWidth(150+(float)Math.random()*150);
				}else{
					// Bottom-row rectangles on other layers also get a new random width of 60 to
					// 200. Top-row ones keep 60.
					rect.setWidth(60+(float)Math.random()*140);
				}
				bottomX+=rect.getWidth()*0.5f+Math.random()*500;
				bottomX = Math.max(bottomX, 1136f-this.getX());
				rect.setX(bottomX);
				rect.setY(320+(float)Math.random()*200);
				bottomRectangles.add(rect);
			}
		}

		private boolean isOutOfBound(Rectangle rect){
			// Out of bounds once the rectangle's right edge, in parent coordinates, is left of 0.
			return rect.getX()+rect.getWidth()+this.getX()<0;
		}

	}

}
