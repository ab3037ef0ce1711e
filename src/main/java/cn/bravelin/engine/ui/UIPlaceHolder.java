/*
 * Gives the view a bound of the given size and attaches nothing, so it takes space without
 * drawing.
 */
package cn.bravelin.engine.ui;

import org.json.JSONObject;

/**
 * Node "UIPlaceHolder": an empty area of "width" x "height".
 */
public class UIPlaceHolder extends UIView {

    public void initWithJson(JSONObject xui) {
        setUIProperties(this, xui);
        bound.set(0, 0, (float) xui.optDouble("width", 0), (float) xui.optDouble("height", 0));
    }
}
