/*
 * Shows a clipped strip of sprite items that the player drags along one axis. Items are queued
 * with addItemInScroller; initScroller then lays them out end to end on a transparent content
 * layer and attaches that layer and an optional position indicator. Each item and the layer
 * register their own touch areas when attached. Touches on them feed a SurfaceScrollDetector whose
 * listener clamps mCurrentCoord and moves the layer and indicator, while the shared mTouchUp flag
 * keeps a drag from also counting as an item click. Orientation, padding, item size, indicator
 * visibility and the scroller's own size are read only at add or init time, so they must be set
 * first.
 */
package com.quararel.sallymakeupsalon.utility.scroller;

import com.quararel.sallymakeupsalon.Step1DressUp;
import com.quararel.sallymakeupsalon.arch.ResourceManager;
import com.quararel.sallymakeupsalon.utility.Utility;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Scroller extends ClippingEntity implements IOnSceneTouchListener {
    /**
     * Indicator offset along the scroll axis; onScroll keeps it between the two bounds below,
     * which it recomputes from the current sizes on each scroll event.
     */
    protected int mCurrentScrollIndecatorCoord;
    protected int startingPointScrollIndecator;
    protected int endingPointScrollIndecator;
    /**
     * Offset of the content layer along the scroll axis, where 0 shows the first item.
     * initScroller places the layer at this value, so setting it before init starts the strip
     * already scrolled.
     */
    public float mCurrentCoord = 0;
    public Rectangle bgScrolleLayerToAttach;
    ClickDetector.IClickDetectorListener iClickDetectorListener = new ClickDetector.IClickDetectorListener() {

        @Override
        public void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY) {

        }
    };
    ScrollDetector.IScrollDetectorListener iScrollDetectorListener = new ScrollDetector.IScrollDetectorListener() {

        @Override
        public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
            // Either distance under its threshold marks the gesture as a drag. mTouchUp goes false
            // so the ACTION_UP that ends it is not taken as an item click, and the parent scene is
            // told. The cast requires the parent scene to be a Step1DressUp.
            if (pDistanceX < ITEM_INGNORE_MOVE_LIMIT_X || pDistanceY < ITEM_INGNORE_MOVE_LIMIT_Y) {
                mTouchUp = false;
                ((Step1DressUp)mParentScene).onScroll();
            }
        }

        @Override
        public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
            // Re-enables item clicks and lets the background layer accept a new ACTION_DOWN.
            mTouchUp = true;
        }

        @Override
        public void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {

            // extremeRight is the most negative allowed offset, the scroller length minus the
            // content length. For example, a 400 wide scroller over 1000 of content gives -600.
            float extremeRight = 0;
            float extremeLeft = 0;
            if (mOrientaion == SCROLLE_ORIENTATION.HORIZONTAL) {
                extremeRight = (getWidth() - bgScrolleLayerToAttach.getWidth());
                extremeLeft = 0;
                startingPointScrollIndecator = 0;
                endingPointScrollIndecator = (int) (getWidth() - scrollLengthIndicator.getWidth());
            } else {
                extremeRight = (getHeight() - bgScrolleLayerToAttach.getHeight());
                extremeLeft = 0;
                startingPointScrollIndecator = 0;
                endingPointScrollIndecator = (int) (getHeight() - scrollLengthIndicator.getHeight());
            }

            // An offset left outside the range from extremeRight to 0 by the previous event is
            // snapped to the nearer end here. The indicator is pinned to the matching end of its
            // track.
            if (mCurrentCoord < extremeRight || mCurrentCoord > extremeLeft) {
                if (mCurrentCoord < extremeRight) {
                    mCurrentCoord = extremeRight;
                    mCurrentScrollIndecatorCoord = endingPointScrollIndecator;
                } else {
                    mCurrentCoord = extremeLeft;
                    mCurrentScrollIndecatorCoord = startingPointScrollIndecator;
                }

                if (mOrientaion == SCROLLE_ORIENTATION.HORIZONTAL) {
                    bgScrolleLayerToAttach.setPosition(mCurrentCoord, 0);
                    scrollLengthIndicator.setPosition(mCurrentScrollIndecatorCoord, 0);
                } else {
                    bgScrolleLayerToAttach.setPosition(0, mCurrentCoord);
                    scrollLengthIndicator.setPosition(0, mCurrentScrollIndecatorCoord);
                }
            } else {
                // The layer is placed at the offset from before this event's distance is added, so
                // each move is drawn on the following event. Any overshoot is caught by the
                // clamping branch above on that next event.
                if (mOrientaion == SCROLLE_ORIENTATION.HORIZONTAL) {
                    bgScrolleLayerToAttach.setPosition(mCurrentCoord, 0);
                    mCurrentCoord = mCurrentCoord + pDistanceX;

                    scrollLengthIndicator.setPosition(mCurrentScrollIndecatorCoord, 0);
                    // The indicator offset is the fraction scrolled times the free track length.
                    // With offset -300 of -600, a 400 scroller and a 20 indicator, that gives 0.5
                    // * 380 = 190.
                    mCurrentScrollIndecatorCoord = (int) Math.abs((mCurrentCoord / extremeRight) * (getWidth() - scrollLengthIndicator.getWidth()));
                } else {
                    bgScrolleLayerToAttach.setPosition(0, mCurrentCoord);
                    mCurrentCoord = mCurrentCoord + pDistanceY;

                    scrollLengthIndicator.setPosition(0, mCurrentScrollIndecatorCoord);
                    mCurrentScrollIndecatorCoord = (int) Math.abs((mCurrentCoord / extremeRight) * (getHeight() - scrollLengthIndicator.getHeight()));
                }
            }
        }
    };
    /**
     * The default padding and the drag thresholds are converted to screen units through Utility
     * against the camera size. They are declared before mPadding, so that field receives the
     * computed default.
     */
    private final int PADDING_DEFAULT = (int) Utility.getInstance().getY(35, ResourceManager.getInstance().cameraHeight);
    private final int ITEM_INGNORE_MOVE_LIMIT_X = (int) Utility.getInstance().getX(40, ResourceManager.getInstance().cameraWidth);
    private final int ITEM_INGNORE_MOVE_LIMIT_Y = (int) Utility.getInstance().getY(40, ResourceManager.getInstance().cameraHeight);
    private SCROLLE_ORIENTATION mOrientaion;
    /**
     * Item scale passed to Utility.setSize; it is applied only when an item is added, so later
     * calls leave existing items unchanged.
     */
    private float mSize = 1;
    private int mPadding = PADDING_DEFAULT;
    /**
     * When false, both items and the background layer ignore touches even inside the bounds.
     */
    private boolean mRegisterTouch = true;
    /**
     * True while no drag is in progress; onScrollStarted clears it and onScrollFinished sets it
     * again.
     */
    private boolean mTouchUp = true;
    private Rectangle scrollLengthIndicator;
    private boolean mShowScrollLengthIndicator = false;
    /**
     * Declared after the listener field, so Java's textual initialisation order hands the detector
     * a non-null listener.
     */
    private SurfaceScrollDetector mSurfaceScrollDetector = new SurfaceScrollDetector(iScrollDetectorListener);
    private ClickDetector mClickDetector = new ClickDetector(iClickDetectorListener);
    private Scene mParentScene;
    private ArrayList<Sprite> itemArrayList;

    /**
     * The entity starts with zero size. Its width and height must be set before initScroller,
     * which sizes the layer and indicator from them.
     */
    public Scroller(Scene pParentScene) {

        super(0, 0, 0, 0);

        this.mParentScene = pParentScene;
        itemArrayList = new ArrayList<>();
    }

    @Override
    public void setAlpha(float pAlpha) {
        // Fades the indicator and every item along with the scroller. It relies on initScroller
        // having already created the indicator.
        super.setAlpha(pAlpha);
        scrollLengthIndicator.setAlpha(pAlpha);
        for (int i = 0; i < itemArrayList.size(); i++) {
            itemArrayList.get(i).setAlpha(pAlpha);

        }
    }

    /**
     * Read by initScroller and by every scroll event; any value other than HORIZONTAL, null
     * included, takes the vertical branches.
     */
    public void setScrolleOrientation(SCROLLE_ORIENTATION pOrientation) {
        this.mOrientaion = pOrientation;
    }

    public void registerScrollTouch(Boolean pRegisterTouch) {
        this.mRegisterTouch = pRegisterTouch;

    }

    public void setPadding(int pPadding) {
        this.mPadding = pPadding;

    }

    public void setScrollPointerVisible(boolean pSetVisible) {
        this.mShowScrollLengthIndicator = pSetVisible;

    }

    public SCROLLE_ORIENTATION getScrolleOrientation() {
        return this.mOrientaion;
    }

    public void setSize(float pSize) {

        this.mSize = pSize;

    }

    /**
     * The sprite is only stored here; initScroller positions and attaches it, so items must be
     * added before that call. pSpriteClickableIds becomes the sprite's user data once the sprite
     * is attached.
     */
    public void addItemInScroller(final Object pSpriteClickableIds,
                                  ITextureRegion pITextureRegion) {
        Sprite item = new Sprite(0, 0, pITextureRegion, ResourceManager
                .getInstance().engine.getVertexBufferObjectManager()) {

            @Override
            public void onAttached() {
                // Registering on attach and unregistering on detach keeps the scene's touch areas
                // in step with the items on screen.
                mParentScene.registerTouchArea(this);
                setUserData(pSpriteClickableIds);
                super.onAttached();
            }

            @Override
            public void onDetached() {
                mParentScene.unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Only react to touches inside the visible scroller bounds
                if (Scroller.this.getX() + Scroller.this.getWidth() >= pSceneTouchEvent.getX()
                        && Scroller.this.getX() <= pSceneTouchEvent.getX()
                        && Scroller.this.getY() <= pSceneTouchEvent.getY()
                        && Scroller.this.getY() + Scroller.this.getHeight() > pSceneTouchEvent.getY()
                        && mRegisterTouch) {
                    // The click check runs before the event reaches the scroll detector. So the
                    // ACTION_UP that ends a drag still sees mTouchUp false and is not reported as
                    // a click.
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        if (mTouchUp)
                            ((Step1DressUp)mParentScene).onScrolleItemClick(this);
                    }
                    mClickDetector.onTouchEvent(pSceneTouchEvent);
                    mSurfaceScrollDetector.onTouchEvent(pSceneTouchEvent);
                    return true;
                }
                // A drag that leaves the bar still ends its scroll, so mTouchUp comes back.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
                    mSurfaceScrollDetector.onTouchEvent(pSceneTouchEvent);
                return false;
            }

        };

        // Scales the new sprite by the current mSize before it is stored.
        Utility.getInstance().setSize(item, this.mSize);

        this.itemArrayList.add(item);

    }
    /**
     * Builds the indicator and the content layer and lays out the queued items. New rectangles are
     * created each time this runs.
     */
    public void initScroller() {
        scrollLengthIndicator = new Rectangle(0, 0, getWidth(), getHeight(),
                ResourceManager.getInstance().engine
                        .getVertexBufferObjectManager());
        scrollLengthIndicator.setColor(68f / 255f, 140f / 255f, 203f / 255f);

        if (mOrientaion == SCROLLE_ORIENTATION.HORIZONTAL) {
            // The indicator is 5% of camera width long along the scroll axis and 2% thick across
            // it, in both orientations.
            scrollLengthIndicator.setWidth(ResourceManager.getInstance().cameraWidth * 0.05f);
            scrollLengthIndicator.setHeight(ResourceManager.getInstance().cameraWidth * 0.02f);
            scrollLengthIndicator.setPosition(0, 0);
        } else {
            scrollLengthIndicator.setWidth(ResourceManager.getInstance().cameraWidth * 0.02f);
            scrollLengthIndicator.setHeight(ResourceManager.getInstance().cameraWidth * 0.05f);

            scrollLengthIndicator.setPosition(0, 0);
        }
        // A hidden indicator is still created and moved by onScroll; it is just never attached.
        if (mShowScrollLengthIndicator) {
            attachChild(scrollLengthIndicator);
        }

        bgScrolleLayerToAttach = new Rectangle(0, 0, getWidth(), getHeight(),
                ResourceManager.getInstance().engine
                        .getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                mParentScene.registerTouchArea(bgScrolleLayerToAttach);
                super.onAttached();
            }

            @Override
            public void onDetached() {
                mParentScene.unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Unlike the item check, this one uses strict bounds on the left and top edges. It
                // also ignores a new touch until the current scroll has finished, which is tracked
                // by mTouchUp; the rest of a drag it took goes on, so that scroll finishes.
                if (Scroller.this.getX() + Scroller.this.getWidth() >= pSceneTouchEvent.getX()
                        && Scroller.this.getX() < pSceneTouchEvent.getX()
                        && Scroller.this.getY() < pSceneTouchEvent.getY()
                        && Scroller.this.getY() + Scroller.this.getHeight() > pSceneTouchEvent.getY()
                        && (mTouchUp || pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) && mRegisterTouch) {

                    mSurfaceScrollDetector.onTouchEvent(pSceneTouchEvent);
                    return true;
                }
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
                    mSurfaceScrollDetector.onTouchEvent(pSceneTouchEvent);
                return false;
            }
        };
        // Zero alpha keeps the layer invisible, while it still receives touches through its
        // registered touch area.
        bgScrolleLayerToAttach.setColor(0.5f, 0.5f, 0.5f, 0);
        if (mOrientaion == SCROLLE_ORIENTATION.HORIZONTAL) {
            bgScrolleLayerToAttach.setPosition(mCurrentCoord, 0);
        } else {
            bgScrolleLayerToAttach.setPosition(0, mCurrentCoord);
        }
        // Items are laid end to end with half padding at each end and full padding between them.
        // Padding 40 with widths 100 and 120 puts them at 20 and 160 and makes the content
        // 20+100+40+120+20 = 300 long.
        int lengthCounter = mPadding / 2;
        for (int i = 0; i < itemArrayList.size(); i++) {
            if (mOrientaion == SCROLLE_ORIENTATION.HORIZONTAL) {
                // Across the scroll axis each item is centred on the layer, which still has the
                // scroller's own size at this point.
                itemArrayList.get(i)
                        .setPosition(
                                lengthCounter,
                                bgScrolleLayerToAttach.getHeight() / 2
                                        - itemArrayList.get(i).getHeight() / 2);
                lengthCounter = (int) (lengthCounter + itemArrayList.get(i)
                        .getWidth());
            } else {
                itemArrayList.get(i).setPosition(
                        bgScrolleLayerToAttach.getWidth() / 2
                                - itemArrayList.get(i).getWidth() / 2,
                        lengthCounter);
                lengthCounter = (int) (lengthCounter + itemArrayList.get(i)
                        .getHeight());
            }
            if (i == itemArrayList.size() - 1) {
                lengthCounter = lengthCounter + mPadding / 2;
            } else {
                lengthCounter = lengthCounter + mPadding;
            }
            bgScrolleLayerToAttach.attachChild(itemArrayList.get(i));
        }
        attachChild(bgScrolleLayerToAttach);
        // The layer's length is set to the summed content length only after the loop. onScroll
        // derives extremeRight from this length.
        if (mOrientaion == SCROLLE_ORIENTATION.HORIZONTAL)
            bgScrolleLayerToAttach.setWidth(lengthCounter);
        else
            bgScrolleLayerToAttach.setHeight(lengthCounter);

    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Returning false leaves scene-level touches unhandled here; scrolling is driven by the
        // touch areas that items and the layer register.
        return false;
    }

    /**
     * All the orientations in which this scroller provide service
     */
    public enum SCROLLE_ORIENTATION {
        VERTICLE,
        HORIZONTAL;
    }

}
