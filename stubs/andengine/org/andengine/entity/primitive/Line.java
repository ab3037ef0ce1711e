// Stand-in for AndEngine's Line (no renderer): a segment from x/y to x2/y2 with a line width.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {
	protected float mX2;
	protected float mY2;
	protected float mLineWidth;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1);
		mX2 = pX2;
		mY2 = pY2;
		mLineWidth = pLineWidth;
	}

	public float getX2() { return mX2; }
	public float getY2() { return mY2; }
	public float getLineWidth() { return mLineWidth; }
	public void setLineWidth(final float pLineWidth) { mLineWidth = pLineWidth; }

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		setPosition(pX1, pY1);
		mX2 = pX2;
		mY2 = pY2;
	}

	/** A line has no area to touch. */
	@Override
	public boolean contains(final float pX, final float pY) {
		return false;
	}
}
