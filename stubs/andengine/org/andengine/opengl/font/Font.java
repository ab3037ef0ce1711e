// Stand-in for AndEngine's Font (no renderer): measures text with android.graphics.Paint; loading has nothing to upload to.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font implements IFont {
	private final Paint mPaint = new Paint();

	public Font(Typeface pTypeface, float pSize) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
	}

	@Override
	public void load() { }

	@Override
	public float getLineHeight() {
		Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}

	@Override
	public float measureText(CharSequence pText) { return mPaint.measureText(pText, 0, pText.length()); }
}
