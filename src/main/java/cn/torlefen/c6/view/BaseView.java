/*
 * A base UIView that records each notification type it subscribes to through addListener, so
 * destroy can unsubscribe every one. It also finds labels and buttons by child name, to set their
 * text or attach itself as their touch listener.
 */
package cn.torlefen.c6.view;

import cn.torlefen.c6.game.Model;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.ui.UIButton;
import cn.bravelin.engine.ui.UILabel;
import cn.bravelin.engine.ui.UIView;

import java.util.ArrayList;

public class BaseView extends UIView  implements IViewHelper{
	/**
	 * The shared Model singleton, read by subclasses.
	 */
	protected Model model=Model.instance;
	protected ArrayList<Integer> listenerTypes=new ArrayList<Integer>();
	@Override
	public void destroy() {
		model=null;
		// Removes the recorded types one at a time until the list is empty.
		while(listenerTypes.size()>0){
			Notification.removeListener(listenerTypes.remove(0), this);
		}
		listenerTypes=null;
		super.destroy();
	}

	@Override
	public void addListener(int type) {
		Notification.addListener(type, this);
		listenerTypes.add(type);
	}

	@Override
	public void handle(int p_type, Object p_data) {
		
	}

	@Override
	public void setLabelContent(String labelName, String content) {
		setLabelContent(labelName, content, this);
	}

	@Override
	public void setClickListener(String buttonName) {
		setClickListener(buttonName, this);
	}

	/**
	 * The named child must exist and be a UILabel, or the cast or the call throws.
	 */
	@Override
	public void setLabelContent(String labelName, String content,UIView container) {
		((UILabel)container.getChildByName(labelName)).setText(content);
	}

	/**
	 * The named child must exist and be a UIButton. This view becomes its touch listener.
	 */
	@Override
	public void setClickListener(String buttonName, UIView container) {
		((UIButton)container.getChildByName(buttonName)).addTouchListener(this);
	}

}
