/*
 * UIView whose clip rectangle starts full and is narrowed, horizontally by setPercent or
 * vertically by setVPercent, to show only a fraction of the view.
 */
package cn.bravelin.engine.ui;

import org.json.JSONObject;

public class UIProgress extends UIView {
    private float percent = 1f;

    public UIProgress() {
        clipRect = new Bound();
        clipRect.set(0f,0f,1f,1f);
    }

    public void initWithJson( JSONObject xui ) {
        super.initWithJson(xui,null);
    }


    /**
     * @return 0.0-1.0;0为完全无，1为完全显示
     */
    public float getPercent() {
        return percent;
    }

    public void setPercent(float pPercent) {
        percent = pPercent;
        // Example: percent 0.5 keeps only the left half of the view drawn.
        clipRect.right = percent;
    }

    public void setVPercent(float pPercent) {
        percent = pPercent;
        clipRect.bottom = pPercent;
    }
}
