package cn.bravelin.engine.ui;

import org.andengine.entity.IEntity;
import org.json.JSONObject;

/**
 * Node "UIList": a container that stacks its child views one after another, down (or across with
 * "direction": "horizontal"), "gap" apart; each child keeps its own x (or y) from its node.
 */
public class UIList extends UIView {
    private boolean horizontal;
    private float gap;
    private int count;

    public void initWithJson(JSONObject xui) {
        horizontal = "horizontal".equals(xui.optString("direction"));
        gap = (float) xui.optDouble("gap", 0);
        super.initWithJson(xui, null);
    }

    @Override
    public void attachChild(IEntity pEntity) {
        if (pEntity instanceof UIView) {
            UIView item = (UIView) pEntity;
            if (horizontal) {
                item.setX(count == 0 ? 0 : bound.right + gap);
            } else {
                item.setY(count == 0 ? 0 : bound.bottom + gap);
            }
            count++;
        }
        super.attachChild(pEntity);
    }
}
