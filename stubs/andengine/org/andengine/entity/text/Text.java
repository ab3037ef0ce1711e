// Stand-in for AndEngine's Text (no renderer): keeps its text and takes its size from the font's measurement.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	protected final IFont mFont;
	protected CharSequence mText;

	public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
		setRotationCenter(mWidth * 0.5f, mHeight * 0.5f);
		setScaleCenter(mWidth * 0.5f, mHeight * 0.5f);
	}

	public CharSequence getText() { return mText; }

	/** The size becomes that of the widest line by the number of lines. */
	public void setText(CharSequence pText) {
		// There is no pCharactersMaximum check here, whereas AndEngine's Text throws
		// OutOfCharactersException for longer text.
		mText = pText;
		float width = 0;
		String[] lines = pText.toString().split("\n", -1);
		for(String line : lines) {
			width = Math.max(width, mFont.measureText(line));
		}
		setSize(width, lines.length * mFont.getLineHeight());
	}
}
