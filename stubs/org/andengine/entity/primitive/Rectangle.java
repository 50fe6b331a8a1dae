/* Stand-in for AndEngine's Rectangle: a shape filled with its colour. */
package org.andengine.entity.primitive;

import java.util.Locale;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends RectangularShape {
	/**
	 * The buffer manager is ignored here; AndEngine builds the vertex buffer from it.
	 */
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	protected String getDrawnContent() {
		return String.format(Locale.US, "colour #%02X%02X%02X", Math.round(this.mRed * 255),
				Math.round(this.mGreen * 255), Math.round(this.mBlue * 255));
	}
}
