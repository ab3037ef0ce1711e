// Stand-in for AndEngine's Line (no renderer): a segment from x/y to x2/y2; nothing is drawn, so only its start is kept, as the entity's position.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
	public Line(float pX1, float pY1, float pX2, float pY2, float pLineWidth, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1);
	}

	public void setPosition(float pX1, float pY1, float pX2, float pY2) {
		// Ignores pX2/pY2, whereas AndEngine's Line moves its end point too.
		setPosition(pX1, pY1);
	}
}
