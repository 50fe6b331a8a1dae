/*
 * Runs a makeup scene in AndEngine where cosmetics are applied to a model. onLoadScene loads this
 * step's resources through ResourceManager, then builds and lays out the model, the buttons, two
 * option strips, the wallpaper panel and a hint hand. initScrolleItems fills one horizontal
 * category scroller and one vertical item scroller per category, and parks each item scroller at x
 * = cameraWidth. A category tap reaches onScrolleItemClick with item number -1. It then chooses
 * the scroller that itemBarAppearance slides in, raises an option strip, or plays the face powder
 * or shimmer animation. An item tap goes to replaceItem, which swaps the image loaded into that
 * category's texture atlas. The handlers share scrollerInfront, selectedItemScroller, liner, puff
 * and the alpha of itemBg, and that alpha also marks whether an item bar is showing.
 */
package com.quararel.sallymakeupsalon;

import android.util.Log;

import com.quararel.sallymakeupsalon.arch.ManagedScene;
import com.quararel.sallymakeupsalon.arch.ResourceManager;
import com.quararel.sallymakeupsalon.arch.SceneManager;
import com.quararel.sallymakeupsalon.packerfiles.step1;
import com.quararel.sallymakeupsalon.packerfiles.step1_small;
import com.quararel.sallymakeupsalon.utility.Utility;
import com.quararel.sallymakeupsalon.utility.scroller.Scroller;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCircularIn;
import org.andengine.util.modifier.ease.EaseCircularInOut;
import org.andengine.util.modifier.ease.EaseCubicInOut;

/**
 * One scene object holds every sprite, scroller and handler of this step, and the anonymous
 * sprites reach back into it through Step1DressUp.this. Touch areas are registered and
 * unregistered by hand as panels move, so whether a sprite can be tapped depends on the order of
 * earlier taps as well as on where it sits.
 */
public class Step1DressUp extends ManagedScene {

    /**
     * Canonical class name. It is used as the log tag in onScrolleItemClick and is passed as the
     * screen name to activity.generateGAScreenView when the scene loads.
     */
    public final String TAG = Step1DressUp.class.getCanonicalName();

    // ///////////////////////////
    // Singleton
    // ///////////////////////////
    private static final Step1DressUp INSTANCE = new Step1DressUp();

    /**
     * Child of body. It is visible from load and hidden by the done handler, which at the same
     * moment shows hairs.
     */
    private Sprite towel;

    /**
     * Hidden until applyFacePowder makes it visible. It then carries the puff animation and jumps
     * between random spots, and it is hidden again when its last dab finishes.
     */
    private Sprite facePowderApplier;
    /**
     * Hidden until applyShimmer shows it. It carries its own puff and bobs vertically, then hides
     * again when the fourth move ends.
     */
    private Sprite shimmerApplier;
    /**
     * Attached last to body, so it draws over the other facial layers. It stays hidden until the
     * done handler reveals it.
     */
    private Sprite hairs;
    private Sprite wallpaper;
    private Sprite playMore;
    private Sprite mainMenu;
    /**
     * Public field. Unlike the other buttons, it registers its own touch area on attach, so it can
     * be hit as soon as the scene is built, even while it sits at alpha 0 and off to the right.
     */
    public Sprite done;
    /**
     * Starts at x = cameraWidth with alpha 0. itemBarAppearance and the applier finish handlers
     * move it to 0.47 of the width and fade it in. Its touch area is registered only at the end of
     * the category bar's fade-out.
     */
    private Sprite categoryButton;
    /**
     * Parent of eye, eyeBrows, towel, lips, blushOn and hairs. Their positions are relative to
     * body, so moving body moves the whole face.
     */
    private Sprite body;
    /**
     * Parent of lenses, eyeShadow, eyeLashes and eyeLiner. Those layers are placed relative to the
     * eye rather than to body.
     */
    private Sprite eye;
    private Sprite eyeBrows;
    /**
     * The facial layers below draw from ResourceManager regions for lips, eye shadow, lashes,
     * liner, lenses and blush. replaceItem changes the images loaded into the matching atlases
     * instead of creating new sprites.
     */
    private Sprite lips;
    private Sprite eyeShadow;
    private Sprite eyeLashes;
    private Sprite eyeLiner;
    private Sprite lenses;
    private Sprite blushOn;
    private Sprite hand;

    private Sprite bgSprite;
    /**
     * Backing panel of the item bars. Its alpha starts at 0, and the exact test getAlpha() == 1
     * decides whether an item bar is fully on screen and must be slid away first.
     */
    private Sprite itemBg;
    /**
     * Bottom strip behind the category scroller. The code moves it down by half its height when a
     * bar or effect takes over and up by the same amount when the category button is pressed.
     */
    private Sprite categoryBg;

    /**
     * The nine wallpaper thumbnails built by initWallpaper. The wallpaper button registers them as
     * touch areas, and changeWallpaper unregisters them again.
     */
    protected ArrayList<Sprite> wallpaperItemArrayList;
    /**
     * Translucent panel the size of the camera. It starts at x = cameraWidth, slides to x = 0 when
     * the wallpaper button is tapped, and slides back once a thumbnail is picked.
     */
    protected Rectangle bgWallpaper;

    /**
     * Horizontal bar with one tile per category, each tagged with item number -1. It fades out
     * after a category tap and fades back in through the category button.
     */
    private Scroller categoryScroller;

    /**
     * The item scroller currently slid into view. It is null until itemBarAppearance first assigns
     * it, which is why the done handler checks it for null.
     */
    private Scroller scrollerInfront;

    /**
     * The scroller that itemBarAppearance should bring in next. The swap reads it only when the
     * outgoing bar finishes sliding, so a later assignment before that moment changes which bar
     * appears.
     */
    private Scroller selectedItemScroller;

    /**
     * Vertical item lists, one per category that has choices. Each is built the same way in
     * initScrolleItems and parked at x = cameraWidth until it is chosen.
     */
    private Scroller baseScroller;
    private Scroller eyeLinerScroller;
    private Scroller eyeLashesScroller;
    private Scroller eyeBrowsScroller;
    private Scroller eyeSadowScroller;
    private Scroller lipsScroller;

    /**
     * Holds simple-lip items 1 to 12. lipsScroller holds smile-lip items 13 to 18, and the two lip
     * option sprites choose between them.
     */
    private Scroller lipsScroller2;

    private Scroller lensesScroller;
    private Scroller blushOnScroller;
    /**
     * Transparent full-width strip holding the two lip options. It rests at y = cameraHeight,
     * below the view. A LIPS category tap lifts it, and choosing an option drops it back.
     */
    private Rectangle lipRect;
    private Sprite lipOption1;
    private Sprite lipOption2;

    /**
     * Same pattern as lipRect for the two eye-liner style options.
     */
    private Rectangle eyeLinerRect;
    private Sprite eyeLinerOption1;
    private Sprite eyeLinerOption2;

    /**
     * Loop index of initWallpaper. The thumbnails' onAttached also reads it to store their own
     * index, so it must not change between attaching a thumbnail and incrementing the counter.
     */
    private int wallpaperCounter;
    /**
     * The latest applier animation. applyFacePowder and applyShimmer each replace it with a new
     * AnimatedSprite, and their finish callbacks detach whichever puff the field holds at that
     * time.
     */
    private AnimatedSprite puff;

    // ///////////////////////////////
    // Constructors
    // ///////////////////////////////
    public Step1DressUp() {
        // Action-down binding keeps the rest of a gesture going to the area that received its down
        // event. The handlers below act only on ACTION_UP, so they rely on the up event reaching
        // the sprite that was pressed.
        this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
    }

    // ///////////////////////////////
    // METHODS
    // ///////////////////////////////
    public static Step1DressUp getInstance() {
        // Returns the eagerly built shared instance. Nothing in this class resets its fields
        // between uses.
        return INSTANCE;
    }

    // ///////////////////////////////
    // OverrideMethods
    // ///////////////////////////////

    @Override
    public Scene onLoadingScreenLoadAndShown() {
        // This scene supplies no loading screen of its own, and the matching unload hook below
        // does nothing.
        return null;
    }

    /**
     * Eye-liner style chosen last: 0 before any choice, and 1 or 2 after an option tap.
     * replaceItem adds 8 to the image number when it is 2.
     */
    int liner = 0;

    @Override
    public void onLoadingScreenUnloadAndHidden() {

    }

    @Override
    public void onLoadScene() {
        // Screen reporting comes first. Then loadScene_Step1 must run before any region is read,
        // because every texture-library lookup below depends on it.
        ResourceManager.getInstance().activity.generateGAScreenView(TAG);
        ResourceManager.getInstance().loadScene_Step1();

        // Sprites are created at (0, 0) and only positioned after their sizes are set, since
        // several positions subtract their own width or height.
        bgSprite = new Sprite(0, 0, ResourceManager.getInstance().bgTextureRegion, ResourceManager.getInstance().engine
                .getVertexBufferObjectManager());

        categoryBg = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.CATEGORY_LAYER_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        itemBg = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.SUBITEMS_LAYER_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        eye = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1._0022_EYE_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        body = new Sprite(0, 0, ResourceManager.getInstance().bodyTextureRegion, ResourceManager.getInstance().engine
                .getVertexBufferObjectManager());

        towel = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.TOWEL_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        // Category button. Tapping it hides itself and done, raises categoryBg and fades the
        // category scroller back in.
        categoryButton = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.CATEGORY_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

            @Override
            public void onAttached() {
                super.onAttached();
            }

            @Override
            public void onDetached() {
                // Each button unregisters its touch area when detached, so a detached sprite no
                // longer receives touches.
                Step1DressUp.this.unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // Unregistering it first stops a second tap while the bar is reopening. It is
                    // registered again only at the end of the next category fade-out.
                    Step1DressUp.this.unregisterTouchArea(Step1DressUp.this.categoryButton);
                    // Both buttons jump to x = cameraWidth and also fade out. done keeps its touch
                    // area, but at that x it is off the right edge.
                    Step1DressUp.this.categoryButton.setPosition(ResourceManager.getInstance().cameraWidth, 0);
                    Step1DressUp.this.done.setPosition(ResourceManager.getInstance().cameraWidth, 0);
                    Step1DressUp.this.categoryButton
                            .registerEntityModifier(new AlphaModifier(0.4f, 1, 0));
                    Step1DressUp.this.done.registerEntityModifier(new AlphaModifier(0.4f,
                            1, 0));

                    // Raises categoryBg by half its height, undoing the drop done in
                    // itemBarAppearance. For example, with a strip 200 high resting at y = 600,
                    // the drop takes it to 700 and this call returns it to 600.
                    Step1DressUp.this.categoryBg.registerEntityModifier(new MoveYModifier(0.5f,
                            Step1DressUp.this.categoryBg.getY(), Step1DressUp.this.categoryBg.getY() - Step1DressUp.this.categoryBg.getHeight() / 2));
                    Step1DressUp.this.categoryScroller.registerEntityModifier(new AlphaModifier(0.4f, 0, 1,
                            new IEntityModifier.IEntityModifierListener() {
                                @Override
                                public void onModifierStarted(
                                        final IModifier<IEntity> pEntityModifier,
                                        final IEntity pItem) {
                                    // The scroller was parked at (cameraWidth, cameraHeight) when
                                    // it faded out, so it is moved back to x = 0 and 52% of the
                                    // height before it becomes visible.
                                    Step1DressUp.this.categoryScroller
                                            .setPosition(
                                                    ResourceManager.getInstance().cameraWidth * 0,
                                                    ResourceManager.getInstance().cameraHeight * 0.52f);
                                }

                                @Override
                                public void onModifierFinished(
                                        final IModifier<IEntity> pEntityModifier,
                                        final IEntity pItem) {
                                    // Scrolling is re-enabled only after the fade completes, so a
                                    // drag during the fade does nothing.
                                    Step1DressUp.this.categoryScroller
                                            .registerScrollTouch(true);

                                }
                            }));

                    if (ResourceManager.getInstance().soundEnable) {
                        ResourceManager.getInstance().click1_Sound.play();
                    }
                }

                return true;
            }
        };

        // Play-more button. It is registered and pulsed only after done is tapped, and a tap shows
        // a newly built Step1DressUp through SceneManager.
        playMore = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.PLAY_MORE_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                super.onAttached();
            }

            @Override
            public void onDetached() {
                Step1DressUp.this.unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

                    if (ResourceManager.getInstance().soundEnable) {
                        ResourceManager.getInstance().click1_Sound.play();
                    }
                    // A separate instance is shown, not the shared INSTANCE. The click sound is
                    // played both before and after the scene switch when sound is on.
                    SceneManager.getInstance().showScene(new Step1DressUp());

                    if (ResourceManager.getInstance().soundEnable) {
                        ResourceManager.getInstance().click1_Sound.play();
                    }
                }

                return true;
            }
        };

        mainMenu = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.MENU_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

            @Override
            public void onAttached() {
                super.onAttached();
            }

            @Override
            public void onDetached() {
                Step1DressUp.this.unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // If _cb is non-null and reports a cached interstitial for "MainMenu", that
                    // one is shown; otherwise the activity's own interstitial is shown.
                    if (ResourceManager.getInstance()._cb != null && ResourceManager.getInstance()._cb.hasCachedInterstitial("MainMenu")) {
                        ResourceManager.getInstance()._cb.showInterstitial("MainMenu");
                    } else {
                        ResourceManager.getInstance().activity.displayInterstitial();
                    }
                    // Resources for this step are unloaded before switching to the main menu.
                    // onUnloadScene also calls unloadScene_Step1.
                    ResourceManager.getInstance().unloadScene_Step1();

                    SceneManager.getInstance().showMainMenu();


                    if (ResourceManager.getInstance().soundEnable) {
                        ResourceManager.getInstance().click1_Sound.play();
                    }

                    if (ResourceManager.getInstance().musicEnable) {
                        // Gameplay music is paused only when music is enabled, but the
                        // mainMenuMusic flag below is set either way.
                        ResourceManager.getInstance().gamePlayBgMusic.pause();
                    }
                    ResourceManager.getInstance().mainMenuMusic = true;
                }
                return true;
            }
        };
        // Wallpaper button. Its tap slides bgWallpaper into view and swaps the tappable set from
        // the three end buttons to the nine thumbnails.
        wallpaper = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.WALLPAPER_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                super.onAttached();
            }

            @Override
            public void onDetached() {
                Step1DressUp.this.unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    if (ResourceManager.getInstance().soundEnable) {
                        ResourceManager.getInstance().click1_Sound.play();
                    }
                    // The panel's target x is cameraWidth * 0.5 minus half its width. Since the
                    // panel is as wide as the camera, that is 0; with a 480-wide camera, 240 - 240
                    // = 0.
                    Step1DressUp.this
                            .bgWallpaper
                            .registerEntityModifier(
                                    new MoveXModifier(
                                            0.5f,
                                            Step1DressUp.this.bgWallpaper.getX(),
                                            ResourceManager.getInstance().cameraWidth * 0.5f
                                                    - Step1DressUp.this.bgWallpaper.getWidth() / 2));
                    // The three end buttons are unregistered while the panel covers them, so taps
                    // on the panel do not reach them. changeWallpaper registers them again.
                    Step1DressUp.this
                            .unregisterTouchArea(Step1DressUp.this.wallpaper);
                    Step1DressUp.this
                            .unregisterTouchArea(Step1DressUp.this.mainMenu);
                    Step1DressUp.this
                            .unregisterTouchArea(Step1DressUp.this.playMore);

                    // The thumbnails already registered themselves when they were attached in
                    // initWallpaper, so this can add them a second time.
                    for (Sprite s : wallpaperItemArrayList) {
                        Step1DressUp.this.registerTouchArea(s);
                    }
                    return true;

                }
                return true;
            }

        };
        // Done button. Its tap ends the step: the towel goes, the hair shows, interstitial ads may
        // appear, and the end buttons slide in.
        done = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.DONE_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                Step1DressUp.this.registerTouchArea(this);
                super.onAttached();

            }

            @Override
            public void onDetached() {
                Step1DressUp.this.unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // Shared flag in ResourceManager. onLoadScene sets it back to false.
                    ResourceManager.getInstance().isDoneClicked = true;
                    if (ResourceManager.getInstance().soundEnable) {
                        ResourceManager.getInstance().click1_Sound.play();
                    }
                    Step1DressUp.this.towel.setVisible(false);
                    Step1DressUp.this.hairs.setVisible(true);
                    // done and categoryButton are unregistered so the step cannot be finished or
                    // reopened twice.
                    Step1DressUp.this.unregisterTouchArea(Step1DressUp.this.done);
                    Step1DressUp.this.unregisterTouchArea(Step1DressUp.this.categoryButton);
                    // Same ad choice as the menu button, but with the "GameLoopEnd" location.
                    if (ResourceManager.getInstance()._cb != null && ResourceManager.getInstance()._cb.hasCachedInterstitial("GameLoopEnd")) {
                        ResourceManager.getInstance()._cb.showInterstitial("GameLoopEnd");
                    } else {
                        ResourceManager.getInstance().activity.displayInterstitial();
                    }
                    // Each end button is registered, then given Utility's zoomInOutModifier. Its
                    // slide modifier is added a few lines later.
                    Step1DressUp.this.registerTouchArea(Step1DressUp.this.mainMenu);
                    Step1DressUp.this.mainMenu
                            .registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
                    Step1DressUp.this.registerTouchArea(Step1DressUp.this.playMore);
                    Step1DressUp.this.playMore
                            .registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
                    Step1DressUp.this.registerTouchArea(Step1DressUp.this.wallpaper);
                    Step1DressUp.this.wallpaper
                            .registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
                    // Both buttons go back to x = cameraWidth at once, with no fade.
                    Step1DressUp.this.done.setX(ResourceManager.getInstance().cameraWidth);
                    Step1DressUp.this.categoryButton.setX(ResourceManager.getInstance().cameraWidth);
                    // Each end button slides for one second until its right edge sits at 95% of
                    // the width, at x = 0.95 * cameraWidth - width. For a 480-wide camera and a
                    // 100-wide button that is 356.
                    Step1DressUp.this.wallpaper.registerEntityModifier(new MoveXModifier(1f,
                            Step1DressUp.this.wallpaper.getX(),
                            ResourceManager.getInstance().cameraWidth * 0.95f - Step1DressUp.this.wallpaper.getWidth()
                    ));

                    Step1DressUp.this.playMore.registerEntityModifier(new MoveXModifier(1f,
                            Step1DressUp.this.playMore.getX(),
                            ResourceManager.getInstance().cameraWidth * 0.95f - Step1DressUp.this.playMore.getWidth()
                    ));
                    Step1DressUp.this.mainMenu.registerEntityModifier(new MoveXModifier(1f,
                            Step1DressUp.this.mainMenu.getX(),
                            ResourceManager.getInstance().cameraWidth * 0.95f - Step1DressUp.this.mainMenu.getWidth()
                    ));

                    // scrollerInfront is still null if no item bar was ever opened, for example
                    // when only face powder or shimmer was used.
                    if (Step1DressUp.this.scrollerInfront != null) {
                        Step1DressUp.this.scrollerInfront.registerScrollTouch(false);
                    }
                    // The fade runs from 1 to 0 even if no bar is showing.
                    Step1DressUp.this.itemBg.registerEntityModifier(new AlphaModifier(0.4f,
                            1, 0));
                    if (Step1DressUp.this.scrollerInfront != null) {
                        Step1DressUp.this.scrollerInfront.registerEntityModifier(new MoveXModifier(0.4f,
                                Step1DressUp.this.scrollerInfront.getX(),
                                ResourceManager.getInstance().cameraWidth));
                    }
                }
                return true;
            }
        };

        // Both applier sprites are hidden from the start and attached directly to the scene. The
        // apply methods later give each one a puff child.
        facePowderApplier = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.APPLIER_FACEPOWDER__ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        facePowderApplier.setVisible(false);

        shimmerApplier = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.APPLIER_SHIMMER__ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        shimmerApplier.setVisible(false);

        // ////////////////////////////////Hairs
        hairs = new Sprite(Utility.getInstance().getX(-5f, ResourceManager.getInstance().cameraWidth),
                Utility.getInstance().getY(-43f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.HAIR_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        hairs.setVisible(false);

        // Sizing happens before any setPosition below, because those positions use getWidth and
        // getHeight. itemBg must also be sized before initScrolleItems, since the item scrollers
        // take their size from it.
        Utility.getInstance().setHeightAndWidth(bgSprite);
        Utility.getInstance().setHeightAndWidth(categoryBg);
        Utility.getInstance().setHeightAndWidth(itemBg);
        Utility.getInstance().setHeightAndWidth(body);
        Utility.getInstance().setHeightAndWidth(towel);
        Utility.getInstance().setHeightAndWidth(eye);
        Utility.getInstance().setHeightAndWidth(categoryButton);
        Utility.getInstance().setHeightAndWidth(mainMenu);
        Utility.getInstance().setHeightAndWidth(playMore);
        Utility.getInstance().setHeightAndWidth(wallpaper);
        Utility.getInstance().setHeightAndWidth(done);

        Utility.getInstance().setHeightAndWidth(facePowderApplier);
        Utility.getInstance().setHeightAndWidth(shimmerApplier);
        Utility.getInstance().setHeightAndWidth(hairs);

        // The category strip sits on the bottom edge at y = cameraHeight - height.
        categoryBg.setPosition(
                0,
                ResourceManager.getInstance().cameraHeight
                        - categoryBg.getHeight());
        // The item panel is right-aligned, with its top at 0.1% of the height.
        itemBg.setPosition(
                ResourceManager.getInstance().cameraWidth
                        - itemBg.getWidth(),
                ResourceManager.getInstance().cameraHeight * 0.001f);

        body.setPosition(
                ResourceManager.getInstance().cameraWidth * 0,
                Utility.getInstance().getY(140f, ResourceManager.getInstance().cameraHeight));

        towel.setPosition(
                Utility.getInstance().getX(15f, ResourceManager.getInstance().cameraWidth),
                Utility.getInstance().getY(-40f, ResourceManager.getInstance().cameraHeight));

        eye.setPosition(
                Utility.getInstance().getX(85f, ResourceManager.getInstance().cameraWidth),
                Utility.getInstance().getY(200f, ResourceManager.getInstance().cameraHeight));

        // categoryButton and done share the y value 0.81 * cameraHeight - height / 1.6.
        // itemBarAppearance and the applier finishes reuse it when moving them on screen.
        categoryButton.setPosition(
                ResourceManager.getInstance().cameraWidth,
                ResourceManager.getInstance().cameraHeight * 0.81f - categoryButton.getHeight()
                        / 1.6f);

        // The three end buttons wait at x = cameraWidth, vertically centred on 20%, 40% and 60% of
        // the height.
        wallpaper.setPosition(
                ResourceManager.getInstance().cameraWidth,
                ResourceManager.getInstance().cameraHeight * 0.2f - wallpaper.getHeight() / 2);
        playMore.setPosition(ResourceManager.getInstance().cameraWidth, ResourceManager
                .getInstance().cameraHeight * 0.4f - playMore.getHeight() / 2);

        mainMenu.setPosition(ResourceManager.getInstance().cameraWidth, ResourceManager
                .getInstance().cameraHeight * 0.6f - mainMenu.getHeight() / 2);
        done.setPosition(
                ResourceManager.getInstance().cameraWidth,
                ResourceManager.getInstance().cameraHeight * 0.81f - done.getHeight() / 1.6f);

        // Attach order sets draw order. The background comes first, then itemBg, body and
        // categoryBg, then the scrollers from initScrolleItems above itemBg, then the buttons, the
        // wallpaper panel and finally the option strips and the hand on top.
        this.attachChild(bgSprite);

        this.attachChild(itemBg);
        this.attachChild(body);
        this.attachChild(categoryBg);
        // Must run after itemBg is sized, because each item scroller's width and height are
        // computed from itemBg.
        initScrolleItems();

        // The eye is attached to body here. Its own layers are attached to it further down.
        body.attachChild(eye);

        this.attachChild(categoryButton);

        this.attachChild(mainMenu);
        this.attachChild(playMore);
        this.attachChild(wallpaper);
        this.attachChild(facePowderApplier);
        this.attachChild(shimmerApplier);

        this.attachChild(done);
        // initWallpaper creates bgWallpaper, so it must run before the next line attaches it.
        initWallpaper();
        this.attachChild(bgWallpaper);
        // ================================ lips
        lipRect = new Rectangle(0, ResourceManager.getInstance().cameraHeight,
                ResourceManager.getInstance().cameraWidth,
                Utility.getInstance().getY(100f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.attachChild(lipRect);
        // Set fully transparent so only the two option sprites on it show.
        lipRect.setColor(Color.TRANSPARENT);
        // ================================ lipOption1
        lipOption1 = new Sprite(Utility.getInstance().getX(60f, ResourceManager.getInstance().cameraHeight),
                Utility.getInstance().getY(20f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.SIMPLELIPSOPTION_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

            @Override
            public void onAttached() {
                // Registers on attach, which happens when lipRect.attachChild adds it. It stays
                // tappable while the strip is below the view.
                Step1DressUp.this.registerTouchArea(this);
                super.onAttached();
            }

            @Override
            public void onDetached() {
                Step1DressUp.this.unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // Applies item 1, selects lipsScroller2 (items 1 to 12), opens that bar, then
                    // drops the strip back below the view.
                    replaceItem(this, DRESS_UP_CATEGORY.LIPS, 1);
                    selectedItemScroller = lipsScroller2;
                    itemBarAppearance();

                    lipRect.setY(ResourceManager.getInstance().cameraHeight);
                }
                return true;
            }

        };
        Utility.getInstance().setHeightAndWidth(lipOption1);
        lipRect.attachChild(lipOption1);
        // ================================ lipOption2
        lipOption2 = new Sprite(Utility.getInstance().getX(150f, ResourceManager.getInstance().cameraHeight),
                Utility.getInstance().getY(20f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.SMILELIPSOPTION_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

            @Override
            public void onAttached() {
                Step1DressUp.this.registerTouchArea(this);
                super.onAttached();
            }

            @Override
            public void onDetached() {
                Step1DressUp.this.unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // Smile option: applies item 13 and selects lipsScroller, whose items are
                    // numbered 13 to 18. replaceItem loads every lip number from the same folder,
                    // for example "gfx/smile Lips/smileLips(13).png".
                    replaceItem(this, DRESS_UP_CATEGORY.LIPS, 13);
                    selectedItemScroller = lipsScroller;
                    itemBarAppearance();

                    lipRect.setY(ResourceManager.getInstance().cameraHeight);
                }
                return true;
            }
        };
        Utility.getInstance().setHeightAndWidth(lipOption2);
        lipRect.attachChild(lipOption2);
        // ================================ eye liners
        eyeLinerRect = new Rectangle(0, ResourceManager.getInstance().cameraHeight,
                ResourceManager.getInstance().cameraWidth,
                Utility.getInstance().getY(100f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.attachChild(eyeLinerRect);
        eyeLinerRect.setColor(Color.TRANSPARENT);
        // ================================ eyeLinerOption1
        eyeLinerOption1 = new Sprite(Utility.getInstance()
                .getX(40f, ResourceManager.getInstance().cameraHeight),
                Utility.getInstance().getY(20f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.EYELINEROPTION1_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

            @Override
            public void onAttached() {
                Step1DressUp.this.registerTouchArea(this);
                super.onAttached();
            }

            @Override
            public void onDetached() {
                Step1DressUp.this.unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // liner is set before replaceItem, because replaceItem reads it to pick the
                    // image range. Item 0 with style 1 loads "eyeLiner(0).png".
                    liner = 1;
                    replaceItem(this, DRESS_UP_CATEGORY.EYE_LINER, 0);
                    selectedItemScroller = eyeLinerScroller;
                    itemBarAppearance();

                    eyeLinerRect.setY(ResourceManager.getInstance().cameraHeight);
                }
                return true;
            }
        };
        Utility.getInstance().setHeightAndWidth(eyeLinerOption1);
        eyeLinerRect.attachChild(eyeLinerOption1);
        // ================================ eyeLinerOption2
        eyeLinerOption2 = new Sprite(Utility.getInstance()
                .getX(150f, ResourceManager.getInstance().cameraHeight),
                Utility.getInstance().getY(20f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.EYELINEROPTION2_ID),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

            @Override
            public void onAttached() {
                Step1DressUp.this.registerTouchArea(this);
                super.onAttached();
            }

            @Override
            public void onDetached() {
                Step1DressUp.this.unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // With style 2, the same item 0 becomes image 8 + 0 = 8, and the bar's items 1
                    // to 8 later map to images 9 to 16.
                    liner = 2;
                    replaceItem(this, DRESS_UP_CATEGORY.EYE_LINER, 0);
                    selectedItemScroller = eyeLinerScroller;
                    itemBarAppearance();

                    eyeLinerRect.setY(ResourceManager.getInstance().cameraHeight);
                }
                return true;
            }
        };
        Utility.getInstance().setHeightAndWidth(eyeLinerOption2);
        eyeLinerRect.attachChild(eyeLinerOption2);

        // Because itemBg starts at alpha 0, the first itemBarAppearance takes its else branch and
        // never touches the still-null scrollerInfront.
        ResourceManager.getInstance().isDoneClicked = false;
        itemBg.setAlpha(0f);
        categoryButton.setAlpha(0f);
        done.setAlpha(0f);
        // =================================== lenses
        lenses = new Sprite(Utility.getInstance().getX(14f, ResourceManager.getInstance().cameraWidth),
                Utility.getInstance().getY(8f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().lensesTextureRegion,
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        Utility.getInstance().setHeightAndWidth(lenses);

        eye.attachChild(lenses);
        eyeBrows = new Sprite(Utility.getInstance().getX(62f, ResourceManager.getInstance().cameraWidth),
                Utility.getInstance().getY(150f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().eyeBrowsTextureRegion,
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        Utility.getInstance().setHeightAndWidth(eyeBrows);

        body.attachChild(eyeBrows);
        // Towel goes on after the brows, so it draws over eye and brows. Lips, blush and hairs,
        // attached after it, draw above it.
        body.attachChild(towel);

        lips = new Sprite(Utility.getInstance().getX(135f, ResourceManager.getInstance().cameraWidth),
                Utility.getInstance().getY(330f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().lipsTextureRegion,
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        Utility.getInstance().setHeightAndWidth(lips);
        body.attachChild(lips);
        blushOn = new Sprite(Utility.getInstance().getX(70f, ResourceManager.getInstance().cameraWidth),
                Utility.getInstance().getY(270f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().blushOnTextureRegion,
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        Utility.getInstance().setHeightAndWidth(blushOn);
        body.attachChild(blushOn);

        // Eye shadow, lashes and liner have negative offsets, so they extend above and to the left
        // of the eye sprite's origin.
        eyeShadow = new Sprite(Utility.getInstance().getX(-11f, ResourceManager.getInstance().cameraWidth),
                Utility.getInstance().getY(-26f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().eyeShadowsTextureRegion,
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        Utility.getInstance().setHeightAndWidth(eyeShadow);
        eye.attachChild(eyeShadow);

        eyeLashes = new Sprite(Utility.getInstance().getX(-61.5f, ResourceManager.getInstance().cameraWidth),
                Utility.getInstance().getY(-39f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().eyeLashesTextureRegion,
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        Utility.getInstance().setHeightAndWidth(eyeLashes);
        eye.attachChild(eyeLashes);

        eyeLiner = new Sprite(Utility.getInstance().getX(-10.5f, ResourceManager.getInstance().cameraWidth),
                Utility.getInstance().getY(-3f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().eyeLinerTextureRegion,
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        Utility.getInstance().setHeightAndWidth(eyeLiner);
        eye.attachChild(eyeLiner);

        // Attached last to body so the hair draws over every facial layer. It stays hidden until
        // done is tapped.
        body.attachChild(hairs);

        // hint hand sliding over the category bar
        hand = new Sprite(0,
                Utility.getInstance().getY(500f, ResourceManager.getInstance().cameraHeight),
                ResourceManager.getInstance().handTextureRegion,
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        Utility.getInstance().setHeightAndWidth(hand);
        this.attachChild(hand);
        // Loops forever over two identical two-second legs, each moving from getX(330) to getX(70)
        // with circular in-out easing, for four seconds per cycle. Both legs run the same way, so
        // the hand snaps back to the start before each leg. The listeners are empty.
        hand.registerEntityModifier(new LoopEntityModifier(
                new SequenceEntityModifier(
                        new MoveXModifier(2,
                                Utility.getInstance().getX(330f, ResourceManager.getInstance().cameraWidth),
                                Utility.getInstance().getX(70f, ResourceManager.getInstance().cameraWidth),
                                new IEntityModifier.IEntityModifierListener() {
                                    @Override
                                    public void onModifierStarted(
                                            IModifier<IEntity> pModifier,
                                            IEntity pItem) {
                                    }

                                    @Override
                                    public void onModifierFinished(
                                            IModifier<IEntity> pModifier,
                                            IEntity pItem) {
                                    }
                                },
                                EaseCircularInOut.getInstance()),
                        new MoveXModifier(2,
                                Utility.getInstance().getX(330f, ResourceManager.getInstance().cameraWidth),
                                Utility.getInstance().getX(70f, ResourceManager.getInstance().cameraWidth),
                                new IEntityModifier.IEntityModifierListener() {
                                    @Override
                                    public void onModifierStarted(
                                            IModifier<IEntity> pModifier,
                                            IEntity pItem) {
                                    }

                                    @Override
                                    public void onModifierFinished(
                                            IModifier<IEntity> pModifier,
                                            IEntity pItem) {
                                    }
                                },
                                EaseCircularInOut.getInstance()))));

    }

    /**
     * Show and hide hooks do nothing; all setup happens in onLoadScene.
     */
    @Override
    public void onShowScene() {

    }

    @Override
    public void onHideScene() {

    }

    @Override
    public void onUnloadScene() {
        // Releases this step's resources. The main-menu button also calls unloadScene_Step1
        // directly before switching scenes.
        ResourceManager.getInstance().unloadScene_Step1();
    }

    private void initScrolleItems() {
        // Ten category tiles, each tagged with item number -1, which onScrolleItemClick reads as a
        // category tap. The tile order here is not the enum order: face powder comes second and
        // lenses last.
        categoryScroller = new Scroller(this);
        categoryScroller
                .setPosition(
                        ResourceManager.getInstance().cameraWidth * 0,
                        Utility.getInstance().getY(416f, ResourceManager.getInstance().cameraHeight));
        categoryScroller.setWidth((int) ResourceManager.getInstance().cameraWidth);
        categoryScroller.setHeight((int) Utility.getInstance().getY(
                320f, ResourceManager.getInstance().cameraHeight));
        categoryScroller
                .setScrolleOrientation(Scroller.SCROLLE_ORIENTATION.HORIZONTAL);
        categoryScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BASE, -1),
                getSpriteITextureRegion(DRESS_UP_CATEGORY.BASE));

        categoryScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.FACE_POWDER, -1),
                getSpriteITextureRegion(DRESS_UP_CATEGORY.FACE_POWDER));
        categoryScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LASHES, -1),
                getSpriteITextureRegion(DRESS_UP_CATEGORY.EYE_LASHES));
        categoryScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, -1),
                getSpriteITextureRegion(DRESS_UP_CATEGORY.EYE_BROWS));
        categoryScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_SHADOWS, -1),
                getSpriteITextureRegion(DRESS_UP_CATEGORY.EYE_SHADOWS));
        categoryScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LINER, -1),
                getSpriteITextureRegion(DRESS_UP_CATEGORY.EYE_LINER));
        categoryScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.SHIMMER, -1),
                getSpriteITextureRegion(DRESS_UP_CATEGORY.SHIMMER));
        categoryScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BLUSH_ON, -1),
                getSpriteITextureRegion(DRESS_UP_CATEGORY.BLUSH_ON));
        categoryScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, -1),
                getSpriteITextureRegion(DRESS_UP_CATEGORY.LIPS));
        categoryScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LENSES, -1),
                getSpriteITextureRegion(DRESS_UP_CATEGORY.LENSES));

        // initScroller runs only after every item has been added. The scroller is then attached so
        // it draws above itemBg.
        categoryScroller.initScroller();
        this.attachChild(categoryScroller);

        // Template for every item bar below. It is parked at x = cameraWidth and sized to itemBg's
        // width plus getX(20) and its height minus getY(65). It scrolls vertically and shows a
        // scroll pointer.
        baseScroller = new Scroller(this);
        baseScroller.setPosition(ResourceManager.getInstance().cameraWidth,
                Utility.getInstance().getY(24f, ResourceManager.getInstance().cameraHeight));
        baseScroller.setWidth((int) (itemBg.getWidth() + Utility
                .getInstance().getX(20f, ResourceManager.getInstance().cameraWidth)));
        baseScroller.setHeight((int) (itemBg.getHeight() - Utility
                .getInstance().getY(65f, ResourceManager.getInstance().cameraHeight)));
        baseScroller
                .setScrolleOrientation(Scroller.SCROLLE_ORIENTATION.VERTICLE);
        baseScroller.setScrollPointerVisible(true);
        // Skin items 1 to 8. The number reaches replaceItem unchanged, so item 5 loads
        // "gfx/body/skin (5).png".
        baseScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BASE, 1),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SKIN__1__ID));
        baseScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BASE, 2),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SKIN__2__ID));
        baseScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BASE, 3),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SKIN__3__ID));
        baseScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BASE, 4),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SKIN__4__ID));
        baseScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BASE, 5),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SKIN__5__ID));
        baseScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BASE, 6),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SKIN__6__ID));
        baseScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BASE, 7),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SKIN__7__ID));
        baseScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BASE, 8),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SKIN__8__ID));

        baseScroller.initScroller();
        this.attachChild(baseScroller);
        // Blush bar with items 1 to 8, which load "gfx/blush On/blushon (n).png".
        blushOnScroller = new Scroller(this);
        blushOnScroller.setPosition(ResourceManager.getInstance().cameraWidth,
                Utility.getInstance().getY(24f, ResourceManager.getInstance().cameraHeight));
        blushOnScroller.setWidth((int) (itemBg.getWidth() + Utility
                .getInstance().getX(20f, ResourceManager.getInstance().cameraWidth)));
        blushOnScroller.setHeight((int) (itemBg.getHeight() - Utility
                .getInstance().getY(65f, ResourceManager.getInstance().cameraHeight)));
        blushOnScroller
                .setScrolleOrientation(Scroller.SCROLLE_ORIENTATION.VERTICLE);
        blushOnScroller.setScrollPointerVisible(true);


        blushOnScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BLUSH_ON, 1),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.BLUSHON__1__ID));

        blushOnScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BLUSH_ON, 2),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.BLUSHON__2__ID));

        blushOnScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BLUSH_ON, 3),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.BLUSHON__3__ID));

        blushOnScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BLUSH_ON, 4),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.BLUSHON__4__ID));

        blushOnScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BLUSH_ON, 5),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.BLUSHON__5__ID));

        blushOnScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BLUSH_ON, 6),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.BLUSHON__6__ID));

        blushOnScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BLUSH_ON, 7),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.BLUSHON__7__ID));

        blushOnScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.BLUSH_ON, 8),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.BLUSHON__8__ID));

        blushOnScroller.initScroller();
        this.attachChild(blushOnScroller);
        // Lash bar with items 1 to 9, which load "gfx/eye Lashes/eyelashes (n).png".
        eyeLashesScroller = new Scroller(this);
        eyeLashesScroller.setPosition(ResourceManager.getInstance().cameraWidth,
                Utility.getInstance().getY(24f, ResourceManager.getInstance().cameraHeight));
        eyeLashesScroller.setWidth((int) (itemBg.getWidth() + Utility
                .getInstance().getX(20f, ResourceManager.getInstance().cameraWidth)));
        eyeLashesScroller.setHeight((int) (itemBg.getHeight() - Utility
                .getInstance().getY(65f, ResourceManager.getInstance().cameraHeight)));
        eyeLashesScroller
                .setScrolleOrientation(Scroller.SCROLLE_ORIENTATION.VERTICLE);
        eyeLashesScroller.setScrollPointerVisible(true);
        eyeLashesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LASHES, 1),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELASHES__1__ID));
        eyeLashesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LASHES, 2),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELASHES__2__ID));
        eyeLashesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LASHES, 3),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELASHES__3__ID));
        eyeLashesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LASHES, 4),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELASHES__4__ID));
        eyeLashesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LASHES, 5),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELASHES__5__ID));
        eyeLashesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LASHES, 6),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELASHES__6__ID));
        eyeLashesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LASHES, 7),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELASHES__7__ID));
        eyeLashesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LASHES, 8),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELASHES__8__ID));
        eyeLashesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LASHES, 9),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELASHES__9__ID));
        eyeLashesScroller.initScroller();
        this.attachChild(eyeLashesScroller);
        // Brow bar with items 1 to 15. Their file names have no space before the parenthesis, for
        // example "gfx/eye Brows/eyebrows(12).png".
        eyeBrowsScroller = new Scroller(this);
        eyeBrowsScroller.setPosition(ResourceManager.getInstance().cameraWidth,
                Utility.getInstance().getY(24f, ResourceManager.getInstance().cameraHeight));
        eyeBrowsScroller.setWidth((int) (itemBg.getWidth() + Utility
                .getInstance().getX(20f, ResourceManager.getInstance().cameraWidth)));
        eyeBrowsScroller.setHeight((int) (itemBg.getHeight() - Utility
                .getInstance().getY(65f, ResourceManager.getInstance().cameraHeight)));
        eyeBrowsScroller
                .setScrolleOrientation(Scroller.SCROLLE_ORIENTATION.VERTICLE);
        eyeBrowsScroller.setScrollPointerVisible(true);
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 1),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__1__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 2),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__2__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 3),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__3__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 4),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__4__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 5),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__5__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 6),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__6__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 7),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__7__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 8),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__8__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 9),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__9__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 10),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__10__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 11),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__11__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 12),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__12__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 13),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__13__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 14),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__14__ID));
        eyeBrowsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_BROWS, 15),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYEBROWS__15__ID));

        eyeBrowsScroller.initScroller();
        this.attachChild(eyeBrowsScroller);
        // Lens bar with items 1 to 9, which load "gfx/lenses/lense (n).png".
        lensesScroller = new Scroller(this);
        lensesScroller.setPosition(ResourceManager.getInstance().cameraWidth,
                Utility.getInstance().getY(24f, ResourceManager.getInstance().cameraHeight));
        lensesScroller.setWidth((int) (itemBg.getWidth() + Utility
                .getInstance().getX(20f, ResourceManager.getInstance().cameraWidth)));
        lensesScroller.setHeight((int) (itemBg.getHeight() - Utility
                .getInstance().getY(65f, ResourceManager.getInstance().cameraHeight)));
        lensesScroller
                .setScrolleOrientation(Scroller.SCROLLE_ORIENTATION.VERTICLE);
        lensesScroller.setScrollPointerVisible(true);

        lensesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LENSES, 1),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.LENSE__1__ID));

        lensesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LENSES, 2),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.LENSE__2__ID));

        lensesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LENSES, 3),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.LENSE__3__ID));

        lensesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LENSES, 4),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.LENSE__4__ID));

        lensesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LENSES, 5),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.LENSE__5__ID));

        lensesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LENSES, 6),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.LENSE__6__ID));

        lensesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LENSES, 7),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.LENSE__7__ID));

        lensesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LENSES, 8),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.LENSE__8__ID));

        lensesScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LENSES, 9),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.LENSE__9__ID));

        lensesScroller.initScroller();
        this.attachChild(lensesScroller);
        // Eye-liner bar with eight items. Each item's final image number also depends on liner:
        // item 3 loads image 3 under style 1 and image 11 under style 2.
        eyeLinerScroller = new Scroller(this);
        eyeLinerScroller.setPosition(ResourceManager.getInstance().cameraWidth,
                Utility.getInstance().getY(24f, ResourceManager.getInstance().cameraHeight));
        eyeLinerScroller.setWidth((int) (itemBg.getWidth() + Utility
                .getInstance().getX(20f, ResourceManager.getInstance().cameraWidth)));
        eyeLinerScroller.setHeight((int) (itemBg.getHeight() - Utility
                .getInstance().getY(65f, ResourceManager.getInstance().cameraHeight)));
        eyeLinerScroller
                .setScrolleOrientation(Scroller.SCROLLE_ORIENTATION.VERTICLE);
        eyeLinerScroller.setScrollPointerVisible(true);
        eyeLinerScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LINER, 1),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELINER__1__ID));
        eyeLinerScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LINER, 2),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELINER__2__ID));
        eyeLinerScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LINER, 3),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELINER__3__ID));
        eyeLinerScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LINER, 4),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELINER__4__ID));
        eyeLinerScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LINER, 5),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELINER__5__ID));
        eyeLinerScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LINER, 6),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELINER__6__ID));
        eyeLinerScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LINER, 7),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELINER__7__ID));

        eyeLinerScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_LINER, 8),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYELINER__8__ID));

        eyeLinerScroller.initScroller();
        this.attachChild(eyeLinerScroller);
        // Smile-lip bar. Its numbers start at 13 so that they follow the twelve simple-lip images
        // in the same folder.
        lipsScroller = new Scroller(this);
        lipsScroller.setPosition(ResourceManager.getInstance().cameraWidth,
                Utility.getInstance().getY(24f, ResourceManager.getInstance().cameraHeight));
        lipsScroller.setWidth((int) (itemBg.getWidth() + Utility
                .getInstance().getX(20f, ResourceManager.getInstance().cameraWidth)));
        lipsScroller.setHeight((int) (itemBg.getHeight() - Utility
                .getInstance().getY(65f, ResourceManager.getInstance().cameraHeight)));
        lipsScroller.setScrolleOrientation(Scroller.SCROLLE_ORIENTATION.VERTICLE);
        lipsScroller.setScrollPointerVisible(true);
        lipsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 13),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SMILELIPS__1__ID));
        lipsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 14),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SMILELIPS__2__ID));
        lipsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 15),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SMILELIPS__3__ID));
        lipsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 16),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SMILELIPS__4__ID));
        lipsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 17),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SMILELIPS__5__ID));
        lipsScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 18),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SMILELIPS__6__ID));

        lipsScroller.initScroller();
        this.attachChild(lipsScroller);

        // Simple-lip bar with items 1 to 12, selected by lipOption1.
        lipsScroller2 = new Scroller(this);
        lipsScroller2.setPosition(ResourceManager.getInstance().cameraWidth,
                Utility.getInstance().getY(24f, ResourceManager.getInstance().cameraHeight));
        lipsScroller2.setWidth((int) (itemBg.getWidth() + Utility
                .getInstance().getX(20f, ResourceManager.getInstance().cameraWidth)));
        lipsScroller2.setHeight((int) (itemBg.getHeight() - Utility
                .getInstance().getY(65f, ResourceManager.getInstance().cameraHeight)));
        lipsScroller2.setScrolleOrientation(Scroller.SCROLLE_ORIENTATION.VERTICLE);
        lipsScroller2.setScrollPointerVisible(true);

        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 1),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__1__ID));

        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 2),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__2__ID));
        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 3),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__3__ID));
        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 4),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__4__ID));
        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 5),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__5__ID));
        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 6),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__6__ID));

        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 7),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__7__ID));

        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 8),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__8__ID));

        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 9),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__9__ID));
        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 10),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__10__ID));
        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 11),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__11__ID));
        lipsScroller2.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.LIPS, 12),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.SIMPLELIPS__12__ID));
        lipsScroller2.initScroller();
        this.attachChild(lipsScroller2);
        // eye shadows

        eyeSadowScroller = new Scroller(this);
        eyeSadowScroller.setPosition(ResourceManager.getInstance().cameraWidth,
                Utility.getInstance().getY(24f, ResourceManager.getInstance().cameraHeight));
        eyeSadowScroller.setWidth((int) (itemBg.getWidth() + Utility
                .getInstance().getX(20f, ResourceManager.getInstance().cameraWidth)));
        eyeSadowScroller.setHeight((int) (itemBg.getHeight() - Utility
                .getInstance().getY(65f, ResourceManager.getInstance().cameraHeight)));

        eyeSadowScroller
                .setScrolleOrientation(Scroller.SCROLLE_ORIENTATION.VERTICLE);
        eyeSadowScroller.setScrollPointerVisible(true);

        eyeSadowScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_SHADOWS, 1),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__1__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_SHADOWS, 2),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__2__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_SHADOWS, 3),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__3__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_SHADOWS, 4),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__4__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_SHADOWS, 5),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__5__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_SHADOWS, 6),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__6__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_SHADOWS, 7),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__7__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_SHADOWS, 8),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__8__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(
                        DRESS_UP_CATEGORY.EYE_SHADOWS, 9),
                ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__9__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(DRESS_UP_CATEGORY.EYE_SHADOWS, 10)
                , ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__10__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(DRESS_UP_CATEGORY.EYE_SHADOWS, 11)
                , ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__11__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(DRESS_UP_CATEGORY.EYE_SHADOWS, 12)
                , ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__12__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(DRESS_UP_CATEGORY.EYE_SHADOWS, 13)
                , ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__13__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(DRESS_UP_CATEGORY.EYE_SHADOWS, 14)
                , ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__14__ID));
        eyeSadowScroller.addItemInScroller(new ScrollerItemData(DRESS_UP_CATEGORY.EYE_SHADOWS, 15)
                , ResourceManager.getInstance().mStep1SmallTexturePackTextureRegionLibrary.get(step1_small.EYESHADOWS__15__ID));
        eyeSadowScroller.initScroller();
        this.attachChild(eyeSadowScroller);

    }

    /**
     * Maps a category to the icon shown on its tile in the category scroller. All ten enum
     * constants have a case, so the null start value is always replaced.
     */
    private ITextureRegion getSpriteITextureRegion(final DRESS_UP_CATEGORY pCategory) {
        ITextureRegion iTextureRegion = null;

        switch (pCategory) {
            case BASE:
                iTextureRegion = ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.BASE_ID);
                break;
            case FACE_POWDER:
                iTextureRegion = ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.FACEPOWDER_ID);
                break;
            case EYE_LINER:
                iTextureRegion = ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.EYELINER_ID);
                break;
            case EYE_LASHES:
                iTextureRegion = ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.EYELASHES_ID);
                break;
            case EYE_BROWS:
                iTextureRegion = ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.EYEBROW_ID);
                break;
            case EYE_SHADOWS:
                iTextureRegion = ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.SKIN_ID);
                break;
            case BLUSH_ON:
                iTextureRegion = ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.BLUSHON_ID);
                break;
            case SHIMMER:
                iTextureRegion = ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.SHIMMER_ID);
                break;
            case LIPS:
                iTextureRegion = ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.LIPSTICK_ID);
                break;
            case LENSES:
                iTextureRegion = ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(step1.LENSES_ID);
                break;
        }
        return iTextureRegion;
    }

    /**
     * Category key for scroller items, replaceItem and getSpriteITextureRegion. FACE_POWDER and
     * SHIMMER have no item bar and no case in replaceItem; their tiles start animations instead.
     */
    public enum DRESS_UP_CATEGORY {
        BASE, FACE_POWDER, EYE_LINER, EYE_LASHES, EYE_BROWS, EYE_SHADOWS, BLUSH_ON, SHIMMER, LIPS, LENSES
    }

    /**
     * Hides the hint hand as soon as any scroll happens.
     */
    public void onScroll() {
        hand.setVisible(false);
    }

    /**
     * The sprite's user data must be a ScrollerItemData, since it is cast without a check. Item
     * number -1 marks a category tile; any other value is an item to apply.
     */
    public void onScrolleItemClick(final Sprite pSprite) {
        Log.i(TAG, " on SCROLL ITEM CLICK IN  ");
        hand.setVisible(false);
        ScrollerItemData itemData = (ScrollerItemData) pSprite.getUserData();
        if (itemData.getItemNo() == -1) {
            // Cleared first, so only the categories that set a bar below leave a scroller here. An
            // item tap keeps it, since a bar may still be on its way in.
            selectedItemScroller = null;
            // category item: open its item bar or run its effect
            switch (itemData.getCategory()) {
                case BASE:
                    selectedItemScroller = baseScroller;
                    itemBarAppearance();
                    break;
                case FACE_POWDER:
                    applyFacePowder(ResourceManager.getInstance().mPuff2AnimationTiledTextureRegion);
                    break;
                case EYE_LINER:
                    eyeLinerRect.setY(Utility.getInstance().getY(
                            600f, ResourceManager.getInstance().cameraHeight));
                    break;
                case EYE_LASHES:
                    selectedItemScroller = eyeLashesScroller;
                    itemBarAppearance();
                    break;
                case EYE_BROWS:
                    selectedItemScroller = eyeBrowsScroller;
                    itemBarAppearance();
                    break;
                case EYE_SHADOWS:
                    selectedItemScroller = eyeSadowScroller;
                    itemBarAppearance();
                    break;
                case BLUSH_ON:
                    selectedItemScroller = blushOnScroller;
                    itemBarAppearance();
                    break;
                case SHIMMER:
                    applyShimmer(ResourceManager.getInstance().mPuffAnimationTiledTextureRegion);
                    break;
                case LIPS:
                    lipRect.setY(Utility.getInstance().getY(600f, ResourceManager.getInstance().cameraHeight));
                    break;
                case LENSES:
                    selectedItemScroller = lensesScroller;
                    itemBarAppearance();
                    break;

            }
            // After any category tap, the bar stops scrolling, fades out and then parks at
            // (cameraWidth, cameraHeight). The category button becomes tappable only then, so it
            // cannot reopen a bar that is still fading.
            categoryScroller.registerScrollTouch(false);
            categoryScroller.registerEntityModifier(new AlphaModifier(0.4f, 1, 0,
                    new IEntityModifier.IEntityModifierListener() {
                        @Override
                        public void onModifierStarted(
                                final IModifier<IEntity> pEntityModifier,
                                final IEntity pItem) {

                        }

                        @Override
                        public void onModifierFinished(
                                final IModifier<IEntity> pEntityModifier,
                                final IEntity pItem) {
                            Step1DressUp.this.categoryScroller
                                    .setPosition(
                                            ResourceManager.getInstance().cameraWidth,
                                            ResourceManager.getInstance().cameraHeight);
                            Step1DressUp.this.registerTouchArea(Step1DressUp.this.categoryButton);

                        }
                    }));
        } else {
            // Item taps apply the choice at once; the bar stays open for further picks.
            replaceItem(pSprite, itemData.getCategory(), itemData.getItemNo());
        }
    }

    /**
     * Plays click2, then for the given category clears that atlas's sources and loads one asset
     * image at (0, 0), building the path from the item number. FACE_POWDER and SHIMMER fall
     * through with only the sound. File names differ in spacing per folder, so a new asset must
     * match its pattern exactly.
     */
    private void replaceItem(final Sprite pSprite,
                             final DRESS_UP_CATEGORY pCategory, final int pItem) {
        if (ResourceManager.getInstance().soundEnable) {
            ResourceManager.getInstance().click2_Sound.play();
        }
        switch (pCategory) {
            case BASE:
                ResourceManager.getInstance().bodyTextureAtlas.clearTextureAtlasSources();
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        ResourceManager.getInstance().bodyTextureAtlas, ResourceManager
                                .getInstance().context,
                        "gfx/body/skin (" + pItem + ").png", 0, 0);
                break;
            case EYE_LINER:
                // the second liner style uses the images after the first eight
                int i = liner == 2 ? (8 + pItem) : pItem;
                ResourceManager.getInstance().eyeLinerTextureAtlas.clearTextureAtlasSources();
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        ResourceManager.getInstance().eyeLinerTextureAtlas, ResourceManager
                                .getInstance().context,
                        "gfx/eye Liner/eyeLiner(" + i + ").png", 0, 0);
                break;
            case EYE_LASHES:
                ResourceManager.getInstance().eyeLashesTextureAtlas.clearTextureAtlasSources();
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        ResourceManager.getInstance().eyeLashesTextureAtlas, ResourceManager
                                .getInstance().context,
                        "gfx/eye Lashes/eyelashes (" + pItem + ").png", 0, 0);
                break;
            case EYE_BROWS:
                ResourceManager.getInstance().eyeBrowsTextureAtlas.clearTextureAtlasSources();
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        ResourceManager.getInstance().eyeBrowsTextureAtlas, ResourceManager
                                .getInstance().context,
                        "gfx/eye Brows/eyebrows(" + pItem + ").png", 0, 0);
                break;
            case EYE_SHADOWS:
                ResourceManager.getInstance().eyeShadowsTextureAtlas.clearTextureAtlasSources();
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        ResourceManager.getInstance().eyeShadowsTextureAtlas, ResourceManager
                                .getInstance().context,
                        "gfx/eye Shadow/eyeshadows (" + pItem + ").png", 0,
                        0);
                break;
            case BLUSH_ON:
                ResourceManager.getInstance().blushOnTextureAtlas.clearTextureAtlasSources();
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        ResourceManager.getInstance().blushOnTextureAtlas,
                        ResourceManager.getInstance().context, "gfx/blush On/blushon (" + pItem + ").png",
                        0, 0);
                break;
            case LIPS:
                // Lips also play the lipstick sound, after the click2 sound played at the top.
                if (ResourceManager.getInstance().soundEnable) {
                    ResourceManager.getInstance().lipStick.play();
                }
                ResourceManager.getInstance().lipsTextureAtlas.clearTextureAtlasSources();
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        ResourceManager.getInstance().lipsTextureAtlas,
                        ResourceManager.getInstance().context,
                        "gfx/smile Lips/smileLips(" + pItem + ").png", 0, 0);
                break;
            case LENSES:
                ResourceManager.getInstance().lensesTextureAtlas.clearTextureAtlasSources();
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        ResourceManager.getInstance().lensesTextureAtlas,
                        ResourceManager.getInstance().context, "gfx/lenses/lense (" + pItem + ").png",
                        0, 0);
                break;
        }

    }

    /**
     * pId is the thumbnail's stored index, 0 to 8, so index 4 loads "gfx/bg/bg (4).png". The panel
     * then slides back out to x = cameraWidth, the thumbnails stop taking touches, and the three
     * end buttons take them again.
     */
    private void changeWallpaper(final int pId) {
        ResourceManager.getInstance().bgTextureAtlas.clearTextureAtlasSources();
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                ResourceManager.getInstance().bgTextureAtlas, ResourceManager.getInstance().context,
                "gfx/bg/bg (" + pId + ").png", 0, 0);
        this.bgWallpaper.registerEntityModifier(new MoveXModifier(0.5f,
                this.bgWallpaper.getX(), ResourceManager.getInstance().cameraWidth));
        for (Sprite s : wallpaperItemArrayList) {
            unregisterTouchArea(s);
        }
        this.registerTouchArea(wallpaper);
        this.registerTouchArea(mainMenu);
        this.registerTouchArea(playMore);

        if (ResourceManager.getInstance().soundEnable) {
            ResourceManager.getInstance().click1_Sound.play();
        }

    }

    private void initWallpaper() {
        // Starts one camera width to the right. The colour is set to 80% opacity, so the scene
        // shows faintly through it.
        bgWallpaper = new Rectangle(ResourceManager.getInstance().cameraWidth, 0,
                ResourceManager.getInstance().cameraWidth, ResourceManager.getInstance().cameraHeight,
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        bgWallpaper.setColor(245f / 255f, 57f / 255f, 146f / 255f, 0.8f);
        wallpaperItemArrayList = new ArrayList<Sprite>();
        int row = 1;
        int column = 1;

        wallpaperCounter = 0;
        // Builds nine thumbnails from entries 0 to 8 of the background texture library.
        while (wallpaperCounter < 9) {
            Sprite item = new Sprite(0, 0,
                    ResourceManager.getInstance().mStep1BgTexturePackTextureRegionLibrary.get(wallpaperCounter),
                    ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

                @Override
                public void onAttached() {
                    // onAttached runs when bgWallpaper.attachChild adds the thumbnail, before the
                    // counter increments, so each thumbnail stores its own index 0 to 8. Attaching
                    // one again later would store the counter's final value instead.
                    Step1DressUp.this.registerTouchArea(this);
                    this.setUserData(wallpaperCounter);
                    super.onAttached();
                }

                @Override
                public void onDetached() {
                    Step1DressUp.this
                            .unregisterTouchArea(this);
                    super.onDetached();
                }

                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                             final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        // The stored Integer is the index passed to changeWallpaper.
                        Step1DressUp.this.changeWallpaper((Integer) this
                                .getUserData());
                    }

                    return true;
                }

            };
            Utility.getInstance().setSize(item, 0.9f);

            // 3 x 3 grid of wallpaper thumbnails
            row = (wallpaperCounter % 3) + 1;
            column = (wallpaperCounter / 3) + 1;

            // "row" picks the horizontal slot and "column" the vertical one. Centres fall at 1/4,
            // 2/4 and 3/4 of the width and at 1/4.5, 2/4.5 and 3/4.5 of the height. Counter 5
            // gives row 3 and column 2, so it is centred at 0.75 of the width and about 0.44 of
            // the height.
            item.setPosition(bgWallpaper.getWidth() * row / 4 - item.getWidth()
                    / 2, bgWallpaper.getHeight() * column / 4.5f
                    - item.getHeight() / 2);
            bgWallpaper.attachChild(item);
            wallpaperItemArrayList.add(item);
            wallpaperCounter++;
        }
    }

    /**
     * If a bar is fully shown, fades itemBg and slides the old scroller to x = cameraWidth. Only
     * when that slide ends does it swap in selectedItemScroller, fade itemBg back in and slide the
     * new bar to cameraWidth - itemBg width. Otherwise it does those steps at once. Either way,
     * selectedItemScroller must be non-null when the slide-in is built.
     */
    public void itemBarAppearance() {
        // The fade-in ends at exactly 1, so this matches only once a bar has fully appeared.
        // During a fade the alpha is between 0 and 1, and the else branch runs.
        if (itemBg.getAlpha() == 1) {
            itemBg.registerEntityModifier(new AlphaModifier(0.4f, 1, 0));
            scrollerInfront.registerEntityModifier(new MoveXModifier(0.4f,
                    scrollerInfront.getX(), ResourceManager.getInstance().cameraWidth,
                    new IEntityModifier.IEntityModifierListener() {
                        @Override
                        public void onModifierStarted(
                                final IModifier<IEntity> pEntityModifier,
                                final IEntity pItem) {

                        }

                        @Override
                        public void onModifierFinished(
                                final IModifier<IEntity> pEntityModifier,
                                final IEntity pItem) {
                            scrollerInfront = selectedItemScroller;
                            itemBg.registerEntityModifier(new AlphaModifier(0.4f,
                                    0, 1));
                            selectedItemScroller
                                    .registerEntityModifier(new MoveXModifier(
                                            0.4f, selectedItemScroller.getX(),
                                            ResourceManager.getInstance().cameraWidth
                                                    - itemBg.getWidth()));
                        }
                    }));
        } else {
            scrollerInfront = selectedItemScroller;
            itemBg.registerEntityModifier(new AlphaModifier(0.4f,
                    0, 1));
            // The bar's left edge lines up with itemBg. With a 480-wide camera and a 160-wide
            // itemBg, it slides to x = 320.
            selectedItemScroller.registerEntityModifier(new MoveXModifier(
                    0.4f, selectedItemScroller.getX(),
                    ResourceManager.getInstance().cameraWidth - itemBg.getWidth()));
        }
        // The category bar stops scrolling and the two buttons move on screen, categoryButton to
        // 0.47 of the width and done to 0.68, then fade in. categoryBg drops by half its height,
        // and the category button's handler raises it again.
        categoryScroller.registerScrollTouch(false);
        this.categoryButton.setPosition(
                ResourceManager.getInstance().cameraWidth * 0.47f,
                ResourceManager.getInstance().cameraHeight * 0.81f - this.categoryButton.getHeight() / 1.6f);
        this.done.setPosition(
                ResourceManager.getInstance().cameraWidth * 0.68f,
                ResourceManager.getInstance().cameraHeight * 0.81f - this.done.getHeight() / 1.6f);
        this.categoryButton.registerEntityModifier(new AlphaModifier(0.4f, 0, 1));
        this.done.registerEntityModifier(new AlphaModifier(0.4f, 0, 1));
        categoryBg.registerEntityModifier(new MoveYModifier(0.5f, categoryBg.getY(), categoryBg.getY()
                + categoryBg.getHeight() / 2));
        if (ResourceManager.getInstance().soundEnable) {
            ResourceManager.getInstance().click2_Sound.play();
        }
    }

    /**
     * Clears any open item bar without bringing a new one, then runs a ten-step dab sequence of
     * 0.25 seconds each, 2.5 seconds in all. The last step hides the applier and returns the
     * category button and done, just as itemBarAppearance does.
     */
    public void applyFacePowder(final TiledTextureRegion region) {
        if (itemBg.getAlpha() == 1) {
            itemBg.registerEntityModifier(new AlphaModifier(0.4f, 1, 0));
            scrollerInfront.registerEntityModifier(new MoveXModifier(0.4f,
                    scrollerInfront.getX(), ResourceManager.getInstance().cameraWidth,
                    new IEntityModifier.IEntityModifierListener() {
                        @Override
                        public void onModifierStarted(
                                final IModifier<IEntity> pEntityModifier,
                                final IEntity pItem) {

                        }

                        @Override
                        public void onModifierFinished(
                                final IModifier<IEntity> pEntityModifier,
                                final IEntity pItem) {

                        }
                    }));
        }
        // A new puff is built on every call and attached to the applier, so its position is
        // relative to the applier. It animates at 125 ms per frame.
        puff = new AnimatedSprite(Utility.getInstance().getX(-40f, ResourceManager.getInstance().cameraWidth),
                Utility.getInstance().getY(-60f, ResourceManager.getInstance().cameraHeight), region,
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        Utility.getInstance().setHeightAndWidth(puff);

        facePowderApplier.attachChild(puff);
        facePowderApplier.setVisible(true);
        puff.animate(125);
        // The puff's z-index is set one below the applier's, and the scene is then re-sorted.
        puff.setZIndex(facePowderApplier.getZIndex() - 1);
        this.sortChildren();

        // each dab plays the sound and moves the applier to a random spot on the face
        facePowderApplier.registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
        // x comes from a random 100 to 200 through getX against the width. y comes from a random
        // 100 to 300 through getX against the height.
        this.facePowderApplier
                .setPosition(Utility.getInstance().getX(MathUtils
                                .random(100f, 200f),
                        ResourceManager.getInstance().cameraWidth), Utility.getInstance().getX(MathUtils
                        .random(100f, 300f),
                        ResourceManager.getInstance().cameraHeight));
        // Eight steps shrink to 0.9 and two bounce back to 1. Every step plays the powder sound
        // when it starts, and each of the first nine moves the applier to a random spot when it
        // ends.
        this.facePowderApplier.registerEntityModifier(new SequenceEntityModifier(
                new ScaleModifier(0.25f, 1, 0.9f,
                        new IEntityModifier.IEntityModifierListener() {
                            @Override
                            public void onModifierStarted(
                                    IModifier<IEntity> pModifier, IEntity pItem) {
                                if (ResourceManager.getInstance().soundEnable) {
                                    ResourceManager.getInstance().facePowder.play();
                                }
                            }

                            @Override
                            public void onModifierFinished(
                                    IModifier<IEntity> pModifier, IEntity pItem) {
                                Step1DressUp.this.facePowderApplier
                                        .setPosition(Utility.getInstance().getX(MathUtils
                                                        .random(100f, 200f),
                                                ResourceManager.getInstance().cameraWidth),Utility.getInstance().getX(MathUtils
                                                .random(100f, 300f),
                                                ResourceManager.getInstance().cameraHeight));
                            }
                        }, EaseCubicInOut.getInstance()), new ScaleModifier(
                0.25f, 1, 0.9f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {
                if (ResourceManager.getInstance().soundEnable) {
                    ResourceManager.getInstance().facePowder.play();
                }
            }

            @Override
            public void onModifierFinished(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {

                Step1DressUp.this.facePowderApplier
                        .setPosition(Utility.getInstance().getX(MathUtils
                                        .random(100f, 200f),
                                ResourceManager.getInstance().cameraWidth),Utility.getInstance().getX(MathUtils
                                        .random(100f, 300f),
                                ResourceManager.getInstance().cameraHeight));
            }
        }, EaseCubicInOut.getInstance()), new ScaleModifier(0.25f,
                1, 0.9f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {
                if (ResourceManager.getInstance().soundEnable) {
                    ResourceManager.getInstance().facePowder.play();
                }
            }

            @Override
            public void onModifierFinished(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {

                Step1DressUp.this.facePowderApplier
                        .setPosition(Utility.getInstance().getX(MathUtils
                                        .random(100f, 200f),
                                ResourceManager.getInstance().cameraWidth),Utility.getInstance().getX(MathUtils
                                        .random(100f, 300f),
                                ResourceManager.getInstance().cameraHeight));
            }
        }, EaseCubicInOut.getInstance()), new ScaleModifier(0.25f,
                1, 0.9f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {
                if (ResourceManager.getInstance().soundEnable) {
                    ResourceManager.getInstance().facePowder.play();
                }
            }

            @Override
            public void onModifierFinished(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {

                Step1DressUp.this.facePowderApplier
                        .setPosition(Utility.getInstance().getX(MathUtils
                                        .random(100f, 200f),
                                ResourceManager.getInstance().cameraWidth),Utility.getInstance().getX(MathUtils
                                        .random(100f, 300f),
                                ResourceManager.getInstance().cameraHeight));
            }
        }, EaseCubicInOut.getInstance()), new ScaleModifier(0.25f,
                1, 0.9f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {
                if (ResourceManager.getInstance().soundEnable) {
                    ResourceManager.getInstance().facePowder.play();
                }
            }

            @Override
            public void onModifierFinished(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {

                Step1DressUp.this.facePowderApplier
                        .setPosition(Utility.getInstance().getX(MathUtils
                                        .random(100f, 200f),
                                ResourceManager.getInstance().cameraWidth),Utility.getInstance().getX(MathUtils
                                        .random(100f, 300f),
                                ResourceManager.getInstance().cameraHeight));
            }
        }, EaseCubicInOut.getInstance()), new ScaleModifier(0.25f,
                1, 0.9f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {
                if (ResourceManager.getInstance().soundEnable) {
                    ResourceManager.getInstance().facePowder.play();
                }
            }

            @Override
            public void onModifierFinished(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {

                Step1DressUp.this.facePowderApplier
                        .setPosition(Utility.getInstance().getX(MathUtils
                                        .random(100f, 200f),
                                ResourceManager.getInstance().cameraWidth),Utility.getInstance().getX(MathUtils
                                        .random(100f, 300f),
                                ResourceManager.getInstance().cameraHeight));
            }
        }, EaseCubicInOut.getInstance()), new ScaleModifier(0.25f,
                1, 0.9f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {
                if (ResourceManager.getInstance().soundEnable) {
                    ResourceManager.getInstance().facePowder.play();
                }
            }

            @Override
            public void onModifierFinished(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {

                Step1DressUp.this.facePowderApplier
                        .setPosition(Utility.getInstance().getX(MathUtils
                                        .random(100f, 200f),
                                ResourceManager.getInstance().cameraWidth),Utility.getInstance().getX(MathUtils
                                        .random(100f, 300f),
                                ResourceManager.getInstance().cameraHeight));
            }
        }, EaseCubicInOut.getInstance()), new ScaleModifier(0.25f,
                0.9f, 1f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {
                if (ResourceManager.getInstance().soundEnable) {
                    ResourceManager.getInstance().facePowder.play();
                }
            }

            @Override
            public void onModifierFinished(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {

                Step1DressUp.this.facePowderApplier
                        .setPosition(Utility.getInstance().getX(MathUtils
                                        .random(100f, 200f),
                                ResourceManager.getInstance().cameraWidth), Utility.getInstance().getX(MathUtils
                                        .random(100f, 300f),
                                ResourceManager.getInstance().cameraHeight));
            }
        }, EaseBounceOut.getInstance()), new ScaleModifier(0.25f,
                1, 0.9f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {
                if (ResourceManager.getInstance().soundEnable) {
                    ResourceManager.getInstance().facePowder.play();
                }
            }

            @Override
            public void onModifierFinished(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {

                Step1DressUp.this.facePowderApplier
                        .setPosition(Utility.getInstance().getX(MathUtils
                                        .random(100f, 200f), ResourceManager.getInstance().cameraWidth),
                                Utility.getInstance().getX(MathUtils.random(100f, 300f), ResourceManager.getInstance().cameraHeight));
            }
        }, EaseCubicInOut.getInstance()), new ScaleModifier(
                0.25f, 0.9f, 1, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {
                if (ResourceManager.getInstance().soundEnable) {
                    ResourceManager.getInstance().facePowder.play();
                }
            }

            @Override
            public void onModifierFinished(
                    final IModifier<IEntity> pEntityModifier,
                    final IEntity pItem) {
                // The detach is queued on the update thread, so the puff leaves the applier's
                // children outside this modifier callback.
                ResourceManager.getInstance().activity.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {
                        puff.detachSelf();

                    }
                });
                facePowderApplier.setVisible(false);
                puff.stopAnimation();
                puff.setVisible(false);
                // The closing steps match itemBarAppearance's ending: scrolling stays off, both
                // buttons come on screen and fade in, and categoryBg drops by half its height.
                Step1DressUp.this.categoryScroller.registerScrollTouch(false);
                Step1DressUp.this.categoryButton.setPosition(ResourceManager.getInstance().cameraWidth
                        * 0.47f, ResourceManager.getInstance().cameraHeight * 0.81f
                        - Step1DressUp.this.categoryButton.getHeight() / 1.6f);
                Step1DressUp.this.done.setPosition(ResourceManager.getInstance().cameraWidth * 0.68f
                        , ResourceManager.getInstance().cameraHeight * 0.81f -
                        Step1DressUp.this.done.getHeight() / 1.6f);
                Step1DressUp.this.categoryButton.registerEntityModifier(new AlphaModifier(0.4f,
                        0, 1));
                Step1DressUp.this.done.registerEntityModifier(new AlphaModifier(
                        0.4f, 0, 1));

                Step1DressUp.this.categoryBg.registerEntityModifier(new MoveYModifier(0.5f, categoryBg.getY(), categoryBg.getY() + categoryBg.getHeight() / 2));
            }
        }, EaseBounceOut.getInstance())));

    }

    /**
     * Clears any open item bar, then bobs the shimmer applier through four 0.5-second moves from
     * getY(490) to getY(400). It shifts right after the second move and cleans up after the
     * fourth, two seconds in all.
     */
    public void applyShimmer(final TiledTextureRegion region) {
        if (itemBg.getAlpha() == 1) {
            itemBg.registerEntityModifier(new AlphaModifier(0.4f, 1, 0));
            scrollerInfront.registerEntityModifier(new MoveXModifier(0.4f,
                    scrollerInfront.getX(), ResourceManager.getInstance().cameraWidth,
                    new IEntityModifier.IEntityModifierListener() {
                        @Override
                        public void onModifierStarted(
                                final IModifier<IEntity> pEntityModifier,
                                final IEntity pItem) {

                        }

                        @Override
                        public void onModifierFinished(
                                final IModifier<IEntity> pEntityModifier,
                                final IEntity pItem) {

                        }
                    }));
        }
        // The new puff sits at the applier's origin and animates at 100 ms per frame. The sound
        // plays once here and again at the start of moves two and four.
        puff = new AnimatedSprite(0, 0, region, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        Utility.getInstance().setHeightAndWidth(puff);

        puff.setVisible(false);
        shimmerApplier.attachChild(puff);
        shimmerApplier.setX(Utility.getInstance().getX(100, ResourceManager.getInstance().cameraWidth));
        shimmerApplier.setVisible(true);
        puff.setVisible(true);
        puff.animate(100);
        if (ResourceManager.getInstance().soundEnable) {
            ResourceManager.getInstance().facePowder.play();
        }
        shimmerApplier.registerEntityModifier(new SequenceEntityModifier(
                new MoveYModifier(0.5f, Utility.getInstance().getY(490f, ResourceManager.getInstance().cameraHeight),
                        Utility.getInstance().getY(400f, ResourceManager.getInstance().cameraHeight), EaseCircularIn.getInstance()), new
                MoveYModifier(0.5f, Utility.getInstance().getY(490f, ResourceManager.getInstance().cameraHeight),
                Utility.getInstance().getY(400f, ResourceManager.getInstance().cameraHeight), new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(
                    final IModifier<IEntity> pModifier, final IEntity pItem) {
                if (ResourceManager.getInstance().soundEnable) {
                    ResourceManager.getInstance().facePowder.play();
                }
                puff.animate(100);
            }

            @Override
            public void onModifierFinished(
                    final IModifier<IEntity> pModifier, final IEntity pItem) {
                puff.animate(100);
                // After the second move, the applier jumps from getX(100) to getX(250), so the
                // last two moves happen at a second spot.
                shimmerApplier.setX(Utility.getInstance().getX(250, ResourceManager.getInstance().cameraWidth));
            }
        }, EaseCircularIn.getInstance()), new MoveYModifier(0.5f,
                Utility.getInstance().getY(490f, ResourceManager.getInstance().cameraHeight), Utility.getInstance().getY(400f, ResourceManager
                .getInstance().cameraHeight), EaseCircularIn.getInstance()),
                new MoveYModifier(0.5f, Utility.getInstance().getY(490f, ResourceManager.getInstance().cameraHeight),
                        Utility.getInstance().getY(400f, ResourceManager.getInstance().cameraHeight),
                        new IEntityModifier.IEntityModifierListener() {

                            @Override
                            public void onModifierStarted(
                                    final IModifier<IEntity> pModifier, final IEntity pItem) {
                                if (ResourceManager.getInstance().soundEnable) {
                                    ResourceManager.getInstance().facePowder.play();
                                }
                                puff.animate(100);
                            }

                            @Override
                            public void onModifierFinished(
                                    final IModifier<IEntity> pModifier, final IEntity pItem) {
                                // Same deferred detach as in applyFacePowder. Here the puff is
                                // stopped but its visibility is left unchanged.
                                ResourceManager.getInstance().activity.runOnUpdateThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        puff.detachSelf();

                                    }
                                });
                                shimmerApplier.setVisible(false);
                                puff.stopAnimation();
                                // Restores the same layout as the face powder finish: the buttons
                                // come on screen at 0.47 and 0.68 of the width, and categoryBg
                                // drops.
                                categoryScroller.registerScrollTouch(false);
                                categoryButton.setPosition(
                                        ResourceManager.getInstance().cameraWidth * 0.47f,
                                        ResourceManager.getInstance().cameraHeight * 0.81f - categoryButton
                                                .getHeight() / 1.6f);
                                done.setPosition(
                                        ResourceManager.getInstance().cameraWidth * 0.68f,
                                        ResourceManager.getInstance().cameraHeight * 0.81f
                                                - done.getHeight() / 1.6f);
                                categoryButton.registerEntityModifier(new AlphaModifier(0.4f,
                                        0, 1));
                                done.registerEntityModifier(new AlphaModifier(0.4f,
                                        0, 1));

                                categoryBg.registerEntityModifier(new MoveYModifier(0.5f,
                                        categoryBg.getY(), categoryBg.getY() + categoryBg.getHeight() / 2));
                            }
                        }, EaseCircularIn.getInstance())));

    }

    /**
     * Pairs a category with an item number and is stored as each scroller sprite's user data. -1
     * marks a category tile; any other number is passed unchanged to replaceItem as the asset
     * index. Being an inner class, each instance also keeps a reference to the scene that created
     * it.
     */
    public class ScrollerItemData {
        DRESS_UP_CATEGORY mCategory;
        int mItemNo;

        ScrollerItemData(final DRESS_UP_CATEGORY pCategory, final int pItemNo) {
            this.mCategory = pCategory;
            this.mItemNo = pItemNo;
        }

        public DRESS_UP_CATEGORY getCategory() {
            return this.mCategory;
        }

        public int getItemNo() {
            return this.mItemNo;
        }
    }

}
