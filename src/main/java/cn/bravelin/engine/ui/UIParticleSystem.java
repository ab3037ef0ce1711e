/*
 * Applies the shared UI properties, then has ParticleUtil build the system from the plist at
 * PATH_PARTICLE plus "src".
 */
package cn.bravelin.engine.ui;

import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.particle.ParticleUtil;

import org.json.JSONObject;

/**
 * Node "UIParticleSystem": the particle system of the plist PATH_PARTICLE + "src", emitting at this
 * view's position.
 */
public class UIParticleSystem extends UIView {
    /**
     * Prefix added to every "src"; when it is empty, "src" is used as the whole path.
     */
    public static String PATH_PARTICLE = "";

    public void initWithJson(JSONObject xui) {
        setUIProperties(this, xui);
        // Created at (0, 0) with this view as the last argument, so it emits from the view's own
        // origin.
        ParticleUtil.createParticleSystem(AssetPool.gameActivity, PATH_PARTICLE + xui.optString("src"), 0, 0, this);
    }
}
