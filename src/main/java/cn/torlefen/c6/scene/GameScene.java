/*
 * A game scene whose init stacks a root UIView holding the background, game, UI and popup layers
 * in that order, so each later layer draws above the earlier ones. Key presses go to the scene's
 * UIView children, starting from the last one attached.
 */
package cn.torlefen.c6.scene;

import android.view.KeyEvent;

import cn.torlefen.c6.view.BgLayer;
import cn.torlefen.c6.view.game.GameLayer;
import cn.torlefen.c6.view.ui.PopLayer;
import cn.torlefen.c6.view.ui.UILayer;
import cn.bravelin.engine.ui.UIView;
import cn.bravelin.engine.utils.Util;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

/**
 * 
 * 游戏场景
 * 
 *
 */
public class GameScene extends Scene{
	private UIView root;
	public GameScene() {
		// Front-to-back traversal lets the topmost touch area receive touches first.
		setOnAreaTouchTraversalFrontToBack();
		setBackground(new Background(Util.getColorByString("#FFF3D6")));
	}

	/**
	 * Must be called after construction. The constructor only sets the background.
	 */
	public void init() {
		root=new UIView();
		attachChild(root);
		//背景层
		BgLayer bgLayer=new BgLayer();
		root.attachChild(bgLayer);
		//游戏层
		GameLayer gameLayer=new GameLayer();
		root.attachChild(gameLayer);
		//UI层
		UILayer uiLayer=new UILayer();
		root.attachChild(uiLayer);
		//弹出层
		PopLayer popLayer=new PopLayer();
		root.attachChild(popLayer);
	}	

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(mChildren!=null){
			for(int i=mChildren.size()-1;i>=0;i--){
				IEntity entity = mChildren.get(i);
				if(entity instanceof UIView){
					// Stops at the first UIView that returns false and reports false. Returns true
					// when every UIView child agrees, or when there are none.
					if(!(((UIView)entity).onKeyDown(keyCode, event))){
						return false;
					}
				}
			}
		}
		return true;
	}
}
