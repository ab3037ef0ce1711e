/*
 * Reads the target size, looks up the region under "src", and when it exists attaches a sprite
 * stretched to that size. The bound is the sprite's size, or else the given size.
 */
package cn.bravelin.engine.ui;

import cn.bravelin.engine.asset.AssetPool;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.json.JSONObject;

/**
 * Node "UILoader": shows the pooled texture "src" (e.g. one loaded by AssetLoader.loadTexture(key,
 * uri)) stretched to "width" x "height" when given. Without that texture it stays empty, sized by
 * width and height.
 */
public class UILoader extends UIView {

    public void initWithJson(JSONObject xui) {
        setUIProperties(this, xui);
        float width = (float) xui.optDouble("width", 0);
        float height = (float) xui.optDouble("height", 0);
        // An asset under "src" that is not an ITextureRegion throws ClassCastException here.
        ITextureRegion region = (ITextureRegion) AssetPool.getAsset(xui.optString("src"));
        if (region != null) {
            // A missing or zero side falls back to the region's own. For example, width 200 and no
            // height on a 64x32 region gives 200x32.
            Sprite sprite = new Sprite(0, 0, width > 0 ? width : region.getWidth(), height > 0 ? height : region.getHeight(),
                    region, AssetPool.gameActivity.getVertexBufferObjectManager());
            attachChild(sprite);
            width = sprite.getWidth();
            height = sprite.getHeight();
        }
        // Without a region the bound still takes width and height, so the empty loader keeps its
        // place in layout.
        bound.set(0, 0, width, height);
    }
}
