/*
 * A loading screen showing bold white text, centered horizontally. It creates and loads its font
 * in the constructor through AssetPool.gameActivity, so that activity must already be set.
 */
package cn.torlefen.c6.scene;

import android.graphics.Color;
import android.graphics.Typeface;

import cn.bravelin.engine.asset.AssetPool;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.HorizontalAlign;

public class LoadingScene extends Scene{

	public LoadingScene() {
		Font loadingFont=FontFactory.create(
				AssetPool.gameActivity.getFontManager(), AssetPool.gameActivity.getTextureManager(), 
				512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
				30,true, Color.WHITE);
		loadingFont.load();
		// 50 is the most characters this Text can ever hold.
		Text text=new Text(0, 290.9091f, 
				loadingFont, "游戏加载中...", 50, 
				new TextOptions(HorizontalAlign.CENTER), AssetPool.gameActivity.getVertexBufferObjectManager());
		// Centers on a 1136-wide layout: x is 568 minus half the text width.
		text.setX(1136f/2-text.getWidth()/2);
		attachChild(text);
	}
}
