/* Stand-in for AndEngine's EngineOptions: keeps the camera; the other options have no effect here. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public AudioOptions getAudioOptions() {
		return this.mAudioOptions;
	}

	public RenderOptions getRenderOptions() {
		return this.mRenderOptions;
	}

	public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
	}

	public static class AudioOptions {
		/**
		 * Both setters are ignored, so the stub engine always hands out sound and music managers.
		 * AndEngine's getSoundManager and getMusicManager throw IllegalStateException when these
		 * were not enabled.
		 */
		public void setNeedsSound(final boolean pNeedsSound) {
		}

		public void setNeedsMusic(final boolean pNeedsMusic) {
		}
	}

	public static class RenderOptions {
		public void setDithering(final boolean pDithering) {
		}

		public void setMultiSampling(final boolean pMultiSampling) {
		}
	}
}
