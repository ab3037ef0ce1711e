/*
 * create builds a Text with a cached font and the given colour, attaches it, and passes the
 * initial string to setText. setText resolves the string through I18N, moves the Text so its x
 * matches the alignment, and updates the bound to the text's extent. Fonts are shared across
 * labels through AssetPool.fontMap, so a font of one file and size is created and loaded once.
 */
package cn.bravelin.engine.ui;

import android.graphics.Typeface;

import cn.bravelin.engine.App;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.utils.I18N;
import cn.bravelin.engine.utils.Util;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.json.JSONObject;

/**
 * Node "Text": "text" (plain text or a locale id, shown through I18N), "font" (a file under
 * App.FONT_PATH, ".ttf" added when the name has no dot; default App.FONT_DEFAULT), "size" (default
 * 24), "color" ("#RRGGBB", default "#FFFFFF") and "align" ("left", "center" or "right": the text
 * starts at, is centred on, or ends at the label's x). Fonts are white, cached in AssetPool.fontMap
 * per file and size (Typeface.DEFAULT when App.isSystemFont); the colour is the text's own. The
 * bound is the text's extent.
 */
public class UILabel extends UIView {
    /**
     * Minimum character capacity given to the Text at creation.
     */
    private static final int CAPACITY = 100;

    private Text text;
    private String content = "";
    private HorizontalAlign align;

    /**
     * Leaves text null; initWithJson or create must run before setText or getTextWidth.
     */
    public UILabel() {
    }

    public UILabel(String pText, String pFontName, int pSize, String pColor, HorizontalAlign pAlign) {
        create(pText, pFontName, pSize, pColor, pAlign);
    }

    public void initWithJson(JSONObject xui) {
        setUIProperties(this, xui);
        // Any value other than "center" or "right", including a wrong case, aligns left.
        String l_align = xui.optString("align", "left");
        create(xui.optString("text", ""), xui.optString("font", App.FONT_DEFAULT), xui.optInt("size", 24),
                xui.optString("color", "#FFFFFF"), l_align.equals("center") ? HorizontalAlign.CENTER
                        : l_align.equals("right") ? HorizontalAlign.RIGHT : HorizontalAlign.LEFT);
    }

    private void create(String pText, String pFontName, int pSize, String pColor, HorizontalAlign pAlign) {
        align = pAlign;
        // Capacity is the larger of 100 and the initial string's length, so a 150-character first
        // text gets 150.
        text = new Text(0, 0, getFont(pFontName, pSize), "", Math.max(CAPACITY, pText.length()),
                new TextOptions(pAlign), AssetPool.gameActivity.getVertexBufferObjectManager());
        // Fonts are created white, so this colour alone decides the text's tint.
        text.setColor(Util.getColorByString(pColor));
        attachChild(text);
        setText(pText);
    }

    private static IFont getFont(String pFontName, int pSize) {
        // "hero" becomes "hero.ttf", while "a.otf" or "x.y" are kept as given.
        String file = pFontName.indexOf('.') < 0 ? pFontName + ".ttf" : pFontName;
        // Key example: "hero.ttf" at size 24 gives "hero.ttf_24". With App.isSystemFont the key is
        // "_24", so every name shares one font per size.
        String key = (App.isSystemFont ? "" : file) + "_" + pSize;
        IFont font = AssetPool.fontMap.get(key);
        if (font == null) {
            BaseGameActivity activity = AssetPool.gameActivity;
            if (App.isSystemFont) {
                font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 512, 512,
                        Typeface.DEFAULT, pSize, true, android.graphics.Color.WHITE);
            } else {
                font = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512,
                        activity.getAssets(), App.FONT_PATH + file, pSize, true, android.graphics.Color.WHITE);
            }
            // A font is loaded before it is cached, so a font taken from the map is always loaded.
            font.load();
            AssetPool.fontMap.put(key, font);
        }
        return font;
    }

    public void setText(String pText) {
        // content keeps the resolved string, so getText returns what is shown, not the id passed
        // in.
        content = I18N.getText(pText);
        text.setText(content);
        float w = text.getWidth();
        // With w = 80: CENTER gives x = -40 and bound -40..40, RIGHT gives -80..0, and LEFT gives
        // 0..80.
        float x = align == HorizontalAlign.CENTER ? -w / 2 : align == HorizontalAlign.RIGHT ? -w : 0;
        text.setX(x);
        bound.set(x, 0, x + w, text.getHeight());
    }

    /**
     * The number's string also goes through I18N, so a number that is also a locale id shows that
     * entry.
     */
    public void setText(int pNumber) {
        setText(String.valueOf(pNumber));
    }

    public String getText() {
        return content;
    }

    public float getTextWidth() {
        return text.getWidth();
    }
}
