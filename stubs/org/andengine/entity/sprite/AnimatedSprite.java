/* Stand-in for AndEngine's AnimatedSprite: steps through its region's tiles by the frame time. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mLoop;
	private long mFrameDuration;
	private long mAnimationProgress;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.mFrameDuration = pFrameDurationEach;
		this.mLoop = pLoop;
		this.mAnimationProgress = 0;
		this.mCurrentTileIndex = 0;
		this.mAnimationRunning = true;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning && this.mFrameDuration > 0) {
			// Each update is rounded to whole milliseconds here, so one under half a millisecond
			// adds nothing; AndEngine keeps animation progress in nanoseconds.
			this.mAnimationProgress += Math.round(pSecondsElapsed * 1000);
			final int frame = (int) (this.mAnimationProgress / this.mFrameDuration);
			final int tileCount = this.mTiledTextureRegion.getTileCount();
			if (this.mLoop) {
				this.mCurrentTileIndex = frame % tileCount;
			} else if (frame >= tileCount) {
				this.mCurrentTileIndex = tileCount - 1;
				this.mAnimationRunning = false;
			} else {
				this.mCurrentTileIndex = frame;
			}
		}
	}

	@Override
	protected String getDrawnContent() {
		return this.mTiledTextureRegion.getTextureRegion(this.mCurrentTileIndex) + " tile " + this.mCurrentTileIndex;
	}
}
