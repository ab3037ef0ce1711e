/*
 * Shows three distance numbers spaced 550 units apart, starting with 1, 2 and 3. On UPDATE_BG_X,
 * each label whose right edge has fallen behind model.distance moves past the last label and takes
 * the next number. updateTextColor paints labels whose number is at or below the score in
 * model.boxColor.
 */
package cn.torlefen.c6.view;

import cn.torlefen.c6.constant.Ntf;
import cn.bravelin.engine.ui.UILabel;
import cn.bravelin.engine.utils.Util;

import java.util.ArrayList;

import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * 距离数字层
 *
 */
public class DistanceLayer extends BaseView{
	private ArrayList<UILabel> uiLabels;
	private int count;
	private float totalLength;
	private Color defaultColor;
	public DistanceLayer() {
		init();
		addListener(Ntf.UPDATE_BG_X);
	}
	private void init() {
		uiLabels=new ArrayList<UILabel>();
		count=0;
		int size=3;
		defaultColor=Util.getColorByString("#C3C3C3");
		for (int i = 0; i < size; i++) {
			UILabel uiLabel=new UILabel("0123456789", "Square.ttf", 48, "#C3C3C3", HorizontalAlign.LEFT);
			this.attachChild(uiLabel);
			uiLabels.add(uiLabel);
		}
		resetText();
	}
	
	//重置数字
	public void resetText(){
	   count=0;
	   //屏幕绘制的x坐标，目的让每一个数字间距都相等
	   totalLength=681.60004f;
	   int size=uiLabels.size();
	   for(int i=0;i<size;i++){
		   UILabel uiLabel = uiLabels.get(i);
		   totalLength+=550;
		   uiLabel.setX(totalLength);
		   uiLabel.setY(320);
		   uiLabel.setText(++count);
		   uiLabel.setColor(defaultColor);
	   }
	}
	//更新数字颜色
	public void updateTextColor(){
		int size=uiLabels.size();
		for(int i=0;i<size;i++){
			UILabel uiLabel=uiLabels.get(i);
			String text=uiLabel.getText();//字符串
			// Label text must parse as an integer, which holds because only numbers are set.
			if(Integer.parseInt(text)<=model.result.getScore()){
				uiLabel.setColor(model.boxColor);
			}
		}
	}
	@Override
	public void handle(int p_type, Object p_data) {
		// p_type and p_data are ignored. Position is judged only against model.distance.
		while(isOutOfBound(uiLabels.get(0))){
			UILabel uiLabel=uiLabels.remove(0);
			totalLength+=550;
			uiLabel.setX(totalLength);
			uiLabel.setText(++count);
			uiLabels.add(uiLabel);
			uiLabel.setColor(defaultColor);
		}
	}
	private boolean isOutOfBound(UILabel uiLabel){
		// Compares against model.distance, not this layer's own x.
		return uiLabel.getX()+uiLabel.getTextWidth()-model.distance<0;
	}
	@Override
	public void destroy() {
		uiLabels.clear();
		uiLabels=null;
		super.destroy();
	}
}
