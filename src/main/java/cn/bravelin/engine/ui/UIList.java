/*
 * Moves each UIView child to y 0 or below what is already stacked as it is attached; other
 * entities are attached as they are.
 */
package cn.bravelin.engine.ui;

import org.andengine.entity.IEntity;
import org.json.JSONObject;

/**
 * Node "UIList": a container that stacks its child views one below another, "gap" apart; each child
 * keeps its own x from its node.
 */
public class UIList extends UIView {
    private float gap;
    /**
     * Counts UIView children only, so the first UIView goes to y 0 even after other entities were
     * attached.
     */
    private int count;

    public void initWithJson(JSONObject xui) {
        gap = (float) xui.optDouble("gap", 0);
        // gap is read first, so children attached during super.initWithJson are spaced with it.
        super.initWithJson(xui, null);
    }

    @Override
    public void attachChild(IEntity pEntity) {
        if (pEntity instanceof UIView) {
            ((UIView) pEntity).setY(count == 0 ? 0 : bound.bottom + gap);
            count++;
        }
        super.attachChild(pEntity);
    }
}
