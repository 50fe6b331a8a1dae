/*
 * Stand-in for AndEngine's Engine. The game loop ticks on the main looper, so the host's clock
 * (Robolectric's in tests) drives game time. The renderer is not rebuilt: drawFrame writes the
 * frame as text, one line per visible entity on screen.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			if (mRunning) {
				mHandler.postDelayed(this, TICK_MILLISECONDS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLISECONDS);
		}
	}

	public synchronized void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	private void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	/** The render surface's touches, in camera coordinates: the camera spans the surface. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		// Scene coordinates here are the touch scaled by camera size over view size, so a 540-wide
		// view over a 720-wide camera maps x 270 to 360. AndEngine also adds the camera's
		// position, but the stub camera keeps none.
		if (this.mScene != null && pView.getWidth() > 0 && pView.getHeight() > 0) {
			final int index = pMotionEvent.getActionIndex();
			this.mScene.onSceneTouchEvent(new TouchEvent(
					pMotionEvent.getX(index) * this.mEngineOptions.getCamera().getWidth() / pView.getWidth(),
					pMotionEvent.getY(index) * this.mEngineOptions.getCamera().getHeight() / pView.getHeight(),
					pMotionEvent.getActionMasked(), pMotionEvent.getPointerId(index)));
		}
		return true;
	}

	/** What the renderer would draw now, as text. */
	public String drawFrame() {
		final StringBuilder frame = new StringBuilder();
		if (this.mScene != null) {
			this.mScene.draw(frame, 0, 0, 0, 0, this.mEngineOptions.getCamera().getWidth(), this.mEngineOptions.getCamera().getHeight());
		}
		return frame.toString();
	}
}
