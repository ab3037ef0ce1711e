/*
 * Applies the shared UI properties, looks up the region under "src" in AssetPool, and attaches one
 * sprite at the origin. The sprite's width and height become the bound. Without a region the
 * method logs and returns before any sprite is attached or the bound is set.
 */
package cn.bravelin.engine.ui;

import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.utils.Bug;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.json.JSONObject;

/**
 * Node "Image": a sprite of the pooled region named by "src"; the bound is the region's size. A
 * missing region is logged and leaves the view empty.
 */
public class UIImage extends UIView {

    /**
     * Takes one argument, so it overloads UIView's two-argument initWithJson rather than replacing
     * it.
     */
    public void initWithJson(JSONObject xui) {
        setUIProperties(this, xui);
        String src = xui.optString("src");
        // An asset under "src" that is not an ITextureRegion throws ClassCastException here.
        ITextureRegion region = (ITextureRegion) AssetPool.getAsset(src);
        if (region == null) {
            Bug.e("UIImage::initWithJson>>no region " + src);
            return;
        }
        Sprite sprite = new Sprite(0, 0, region, AssetPool.gameActivity.getVertexBufferObjectManager());
        attachChild(sprite);
        bound.set(0, 0, sprite.getWidth(), sprite.getHeight());
    }
}
