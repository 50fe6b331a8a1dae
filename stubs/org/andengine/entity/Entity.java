/*
 * Stand-in for AndEngine's Entity: a node of the scene tree with position, visibility, colour,
 * scale, rotation, z-index, user data, modifiers and update handlers. Children are told of
 * attaching and detaching at once; each update runs the entity's handlers and modifiers, then its
 * children's.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;
	private boolean mVisible = true;
	private float mScale = 1;
	private float mRotation;
	private int mZIndex;
	private Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	public void setY(final float pY) {
		this.mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	/** The position in scene coordinates, through the parents' positions. */
	public float getSceneX() {
		return this.mParent == null ? this.mX : this.mParent.getSceneX() + this.mX;
	}

	public float getSceneY() {
		return this.mParent == null ? this.mY : this.mParent.getSceneY() + this.mY;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.setAlpha(pAlpha);
	}

	public void setColor(final Color pColor) {
		this.setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	/**
	 * Scale and rotation are only kept, and the center setters below do nothing. Neither draw nor
	 * getSceneX uses them, so frames show the untransformed box, unlike AndEngine, which draws
	 * through them.
	 */
	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
	}

	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public void sortChildren() {
		Collections.sort(this.mChildren, new Comparator<Entity>() {
			@Override
			public int compare(final Entity pLeft, final Entity pRight) {
				return Integer.compare(pLeft.mZIndex, pRight.mZIndex);
			}
		});
	}

	public Object getUserData() {
		return this.mUserData;
	}

	public void setUserData(final Object pUserData) {
		this.mUserData = pUserData;
	}

	/**
	 * There is no parent check here, so an entity that already has a parent stays in the old
	 * parent's children too. AndEngine throws IllegalStateException in that case.
	 */
	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
		pEntity.onAttached();
	}

	public boolean detachSelf() {
		if (this.mParent == null || !this.mParent.mChildren.remove(this)) {
			return false;
		}
		this.mParent = null;
		this.onDetached();
		return true;
	}

	public void onAttached() {
	}

	public void onDetached() {
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				this.mEntityModifiers.remove(entityModifier);
			}
		}
		// This hook is empty, and children update after it either way. In AndEngine, modifiers,
		// handlers and children all run inside onManagedUpdate, so an override that skips super
		// stops them there but not here.
		this.onManagedUpdate(pSecondsElapsed);
		for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
	}

	/**
	 * The renderer's stand-in: a line for this entity where it shows within the clip rectangle (the
	 * camera, or a clipping parent's), then its children's.
	 */
	public void draw(final StringBuilder pFrame, final float pParentX, final float pParentY, final float pClipLeft,
			final float pClipTop, final float pClipRight, final float pClipBottom) {
		if (!this.mVisible) {
			return;
		}
		final float x = pParentX + this.mX;
		final float y = pParentY + this.mY;
		final String shows = this.getDrawnContent();
		if (shows != null && this.mAlpha > 0 && x < pClipRight && y < pClipBottom
				&& x + this.getWidth() > pClipLeft && y + this.getHeight() > pClipTop) {
			pFrame.append(String.format(Locale.US, "%s %s at %.0f,%.0f size %.0fx%.0f%s%n", this.getClass().getSimpleName().isEmpty()
					? this.getClass().getSuperclass().getSimpleName() : this.getClass().getSimpleName(), shows, x, y,
					this.getWidth(), this.getHeight(), this.mAlpha < 1 ? String.format(Locale.US, " alpha %.2f", this.mAlpha) : ""));
		}
		for (final Entity child : this.mChildren) {
			child.draw(pFrame, x, y, pClipLeft, pClipTop, pClipRight, pClipBottom);
		}
	}

	/** What the renderer would draw for this entity; null for an entity that draws nothing itself. */
	protected String getDrawnContent() {
		return null;
	}

	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}
}
