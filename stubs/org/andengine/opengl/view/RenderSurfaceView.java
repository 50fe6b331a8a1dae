/* Stand-in for AndEngine's RenderSurfaceView: the view the game shows in; its touches go to the engine. Nothing is rendered. */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	/**
	 * This only passes touches on to the engine and sets up no GL renderer.
	 */
	public void setRenderer(final Engine pEngine) {
		this.setOnTouchListener(pEngine);
	}
}
