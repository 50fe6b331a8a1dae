/*
 * Singleton that holds the engine, context, camera size and activity passed to setup, and loads
 * and unloads each screen's graphics and audio on demand, exposing them as public fields that
 * other code reads directly. The public load and unload methods go through getInstance() to
 * private helpers. These build TexturePacks from XML descriptors and BitmapTextureAtlases from
 * single PNG assets, and push each one to hardware. setup must run before any load call, because
 * the helpers dereference engine and context. Step-one asset paths are built from the selected*
 * indices at load time, so a new selection takes effect only on the next loadScene_Step1. Audio is
 * created once per field: loadMusicAndSounds skips any field that is already set.
 */
package com.quararel.sallymakeupsalon.arch;

import android.content.Context;
import android.os.Vibrator;

import com.chartboost.sdk.Chartboost;
import com.quararel.sallymakeupsalon.GameActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ResourceManager {
	/**
	 * Created eagerly when the class initialises; the private constructor means every caller
	 * shares this one object and its public fields.
	 */
	private static ResourceManager INSTANCE = new ResourceManager();;

	// ===========================================================
	// Fields
	// ===========================================================

	public Engine engine;
	/**
	 * Camera size is stored by setup; nothing in this class reads it.
	 */
	public float cameraWidth;
	public float cameraHeight;
	public Context context;
	public Chartboost _cb;
	public GameActivity activity;

	// ===========================================================
	// Game Scene Resources
	// ===========================================================
	public Boolean isDoneClicked = false;
	public Vibrator vibrator;
	public boolean musicEnable = true;
	public boolean soundEnable = true;

	// ===========================================================
	// Texture Packs
	// ===========================================================

	public TexturePack splashLoader;
	public TexturePack mainMenuTexture;
	public TexturePack step1Texture;
	public TexturePack step1SmallTexture;
	public TexturePack step1BgTexture;
	public TexturePack puffTexture;
	public TexturePack puffTexture2;

	/**
	 * Each animation region is built by getTiled, with one tile per region of the pack, ordered by
	 * region ID.
	 */
	public TiledTextureRegion mPuffAnimationTiledTextureRegion;
	public TiledTextureRegion mPuff2AnimationTiledTextureRegion;
	public TexturePackTextureRegionLibrary mStep1TexturePackTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mStep1SmallTexturePackTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mStep1BgTexturePackTextureRegionLibrary;
	/**
	 * Holds the splash pack's library only until loadMainMenu runs, because loadMainMenuTextures
	 * writes the main-menu pack's library into this same field.
	 */
	public TexturePackTextureRegionLibrary mSplashTexturePackTextureRegionLibrary;
	public TextureRegion handTextureRegion;
	public BitmapTextureAtlas handTextureAtlas;

	public TextureRegion bodyTextureRegion;
	public BitmapTextureAtlas bodyTextureAtlas;

	public TextureRegion lensesTextureRegion;
	public BitmapTextureAtlas lensesTextureAtlas;

	public TextureRegion lipsTextureRegion;
	public BitmapTextureAtlas lipsTextureAtlas;

	public TextureRegion bgTextureRegion;
	public BitmapTextureAtlas bgTextureAtlas;

	public TextureRegion blushOnTextureRegion;
	public BitmapTextureAtlas blushOnTextureAtlas;

	public TextureRegion eyeLashesTextureRegion;
	public BitmapTextureAtlas eyeLashesTextureAtlas;

	public TextureRegion eyeLinerTextureRegion;
	public BitmapTextureAtlas eyeLinerTextureAtlas;

	public TextureRegion eyeBrowsTextureRegion;
	public BitmapTextureAtlas eyeBrowsTextureAtlas;

	public TextureRegion eyeShadowsTextureRegion;
	public BitmapTextureAtlas eyeShadowsTextureAtlas;

	/**
	 * These indices are spliced into asset file names only when load_Step1_Textures runs, e.g.
	 * selectedBody 0 gives "gfx/body/skin (0).png".
	 */
	public int selectedBody = 0;
	public int selectedBg = 0;
	/**
	 * Starts at 9, so a first step-one load reads "gfx/lenses/lense (9).png" rather than index 0.
	 */
	public int selectedLense = 9;
	public int selectedEyeLash = 0;
	public int selectedBlushOn = 0;

	public Music gamePlayBgMusic;
	public Music mainMenuBgMusic;
	public boolean mainMenuMusic=true;
	public boolean gamePlayMusic=false;
	public boolean pouringMusic=false;
	public Sound click1_Sound;
	public Sound click2_Sound;
	public Sound buttonSoundNegetive;
	public Sound wow;
	/**
	 * Declared as Music rather than Sound, so it is created through MusicFactory and the music
	 * manager.
	 */
	public Music pouring;
	public Sound facePowder;
	public Sound lipStick;
	public Sound positive;
	// ===========================================================
	// Constructors
	// ===========================================================

	private ResourceManager() {
	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void setup(final Engine pEngine, final Context pContext, final float pCameraWidth, final float pCameraHeight, GameActivity _activity) {
		// Must be called before any load method, since every loader calls
		// engine.getTextureManager() or context.getAssets().
		this.engine = pEngine;
		this.context = pContext;
		this.cameraWidth = pCameraWidth;
		this.cameraHeight = pCameraHeight;
		this.activity = _activity;
	}

	public void loadSplashResources() {
		// getInstance() returns this same object, because INSTANCE is the only instance, so the
		// call is equivalent to calling the private helper directly.
		getInstance().loadSplashTextures();

	}

	public void loadMainMenu() {
		getInstance().loadMainMenuTextures();
	}

	public void loadScene_Step1() {
		getInstance().load_Step1_Textures();
	}

	public void unloadSplashResources() {
		getInstance().unloadSplashTextures();
	}

	public void unloadMainMenuResources() {
		getInstance().unloadMainMenuTextures();
	}

	public void unloadScene_Step1() {
		getInstance().unload_Step1_Textures();
	}

	// ===========================================================
	// Unload
	// ===========================================================

	private void unloadSplashTextures() {
		// Only frees the texture; mSplashTexturePackTextureRegionLibrary still refers to regions
		// of the unloaded pack.
		unloadTexturePack(splashLoader);
	}

	private void unloadMainMenuTextures() {
		unloadTexturePack(mainMenuTexture);

	}

	private void unload_Step1_Textures() {

		// Each pack and atlas is unloaded independently, so the order does not matter. The fields
		// keep their objects, and the next loadScene_Step1 replaces them with new ones.
		unloadTexturePack(step1Texture);
		unloadTexturePack(step1BgTexture);
		unloadTexturePack(step1SmallTexture);

		unloadBitmapTextureAtlas(bodyTextureAtlas);
		unloadBitmapTextureAtlas(lensesTextureAtlas);
		unloadBitmapTextureAtlas(eyeLashesTextureAtlas);
		unloadBitmapTextureAtlas(lipsTextureAtlas);
		unloadBitmapTextureAtlas(bgTextureAtlas);
		unloadBitmapTextureAtlas(blushOnTextureAtlas);
		unloadBitmapTextureAtlas(eyeBrowsTextureAtlas);
		unloadBitmapTextureAtlas(eyeLinerTextureAtlas);
		unloadBitmapTextureAtlas(eyeShadowsTextureAtlas);
		unloadBitmapTextureAtlas(handTextureAtlas);
		unloadTexturePack(puffTexture);
		unloadTexturePack(puffTexture2);
	}

	// ===========================================================
	// Load and Unload helper methods
	// ===========================================================

	// Load
	private void loadSplashTextures() {
		try {
			// Reads splash.xml through the asset manager, with "gfx/" as the base for the image
			// file it names. If parsing throws, the stack trace is printed and splashLoader keeps
			// its previous value, which is null on a first call.
			splashLoader = new TexturePackLoader(engine.getTextureManager(), "gfx/").loadFromAsset(context.getAssets(), "splash.xml");
			// Creating the pack does not upload anything; loadTexture is what sends the image to
			// hardware.
			splashLoader.loadTexture();
			mSplashTexturePackTextureRegionLibrary = splashLoader.getTexturePackTextureRegionLibrary();
		} catch (final TexturePackParseException e) {
			e.printStackTrace();
		}
	}

	private void loadMainMenuTextures() {
		try {
			mainMenuTexture = new TexturePackLoader(engine.getTextureManager(), "gfx/").loadFromAsset(context.getAssets(), "mainmenu.xml");
			mainMenuTexture.loadTexture();
			// Overwrites the splash library field rather than a separate one, so code reading that
			// field after this call gets main-menu regions.
			mSplashTexturePackTextureRegionLibrary = mainMenuTexture.getTexturePackTextureRegionLibrary();
		} catch (final TexturePackParseException e) {
			e.printStackTrace();
		}
	}

	private void load_Step1_Textures() {
		try {
			// The two puff packs share the descriptor name puff.xml but differ in base path
			// ("gfx/" here, "gfx/bg/" below), so they are separate textures with separate tiled
			// regions.
			puffTexture = new TexturePackLoader(engine.getTextureManager(), "gfx/").loadFromAsset(context.getAssets(), "puff.xml");
			puffTexture.loadTexture();
			mPuffAnimationTiledTextureRegion = getTiled(puffTexture);

			puffTexture2 = new TexturePackLoader(engine.getTextureManager(), "gfx/bg/").loadFromAsset(context.getAssets(), "puff.xml");
			puffTexture2.loadTexture();
			mPuff2AnimationTiledTextureRegion = getTiled(puffTexture2);

			// All five packs sit in one try block, so a parse failure in any of them skips every
			// pack after it, leaving those fields at their earlier values.
			step1Texture = new TexturePackLoader(engine.getTextureManager(), "gfx/").loadFromAsset(context.getAssets(), "step1.xml");
			step1Texture.loadTexture();
			mStep1TexturePackTextureRegionLibrary = step1Texture.getTexturePackTextureRegionLibrary();

			step1SmallTexture = new TexturePackLoader(engine.getTextureManager(), "gfx/").loadFromAsset(context.getAssets(), "step1_small.xml");
			step1SmallTexture.loadTexture();
			mStep1SmallTexturePackTextureRegionLibrary = step1SmallTexture.getTexturePackTextureRegionLibrary();

			step1BgTexture = new TexturePackLoader(engine.getTextureManager(), "gfx/").loadFromAsset(context.getAssets(), "step1_bg.xml");
			step1BgTexture.loadTexture();
			mStep1BgTexturePackTextureRegionLibrary = step1BgTexture.getTexturePackTextureRegionLibrary();

		} catch (final TexturePackParseException e) {
			e.printStackTrace();
		}

		// Runs whether or not pack parsing failed. Each atlas is sized for its single image placed
		// at offset 0,0, so a PNG larger than the given width and height will not fit.
		this.handTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), 446, 765, TextureOptions.BILINEAR);
		this.handTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.handTextureAtlas, this.context.getAssets(), "gfx/hand.png", 0, 0);
		this.handTextureAtlas.load();

		this.bodyTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), 446, 765, TextureOptions.BILINEAR);
		// Example: with selectedBody set to 3, this loads "gfx/body/skin (3).png".
		this.bodyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bodyTextureAtlas, this.context.getAssets(), "gfx/body/skin (" + selectedBody + ").png", 0, 0);
		this.bodyTextureAtlas.load();

		this.lensesTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), 192, 55, TextureOptions.BILINEAR);
		this.lensesTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.lensesTextureAtlas, this.context.getAssets(), "gfx/lenses/lense (" + selectedLense + ").png", 0, 0);
		this.lensesTextureAtlas.load();

		this.eyeBrowsTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), 264, 53, TextureOptions.BILINEAR);
		// Eyebrows, eyeliner, eye shadow and lips use fixed file names rather than a selection
		// index, so changing a selection field has no effect on them.
		this.eyeBrowsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.eyeBrowsTextureAtlas, this.context.getAssets(), "gfx/eye Brows/eyebrows(0).png", 0, 0);
		this.eyeBrowsTextureAtlas.load();

		this.eyeLinerTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), 244, 46, TextureOptions.BILINEAR);
		this.eyeLinerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.eyeLinerTextureAtlas, this.context.getAssets(), "gfx/eye Liner/eyeLiner(0).png", 0, 0);
		this.eyeLinerTextureAtlas.load();

		this.eyeLashesTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), 336, 116, TextureOptions.BILINEAR);
		this.eyeLashesTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.eyeLashesTextureAtlas, this.context.getAssets(), "gfx/eye Lashes/eyelashes (" + selectedEyeLash + ").png", 0, 0);
		this.eyeLashesTextureAtlas.load();

		this.eyeShadowsTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), 251, 77, TextureOptions.BILINEAR);
		this.eyeShadowsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.eyeShadowsTextureAtlas, this.context.getAssets(), "gfx/eye Shadow/eyeshadows (0).png", 0, 0);
		this.eyeShadowsTextureAtlas.load();

		this.lipsTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), 117, 55, TextureOptions.BILINEAR);
		this.lipsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.lipsTextureAtlas, this.context.getAssets(), "gfx/smile Lips/smileLips(1).png", 0, 0);
		this.lipsTextureAtlas.load();

		this.blushOnTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), 252, 57, TextureOptions.BILINEAR);
		this.blushOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.blushOnTextureAtlas, this.context.getAssets(), "gfx/blush On/blushon (" + selectedBlushOn + ").png", 0, 0);
		this.blushOnTextureAtlas.load();

		// At 480 by 800, the background atlas is the largest of the single-image atlases.
		this.bgTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), 480, 800, TextureOptions.BILINEAR);
		this.bgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bgTextureAtlas, this.context.getAssets(), "gfx/bg/bg (" + selectedBg + ").png", 0, 0);
		this.bgTextureAtlas.load();
	}

	// Unload
	private void unloadTexturePack(TexturePack pTexturePack) {
		// The null check covers packs that were never loaded. The hardware check means a second
		// unload of the same pack does nothing.
		if (pTexturePack != null) {
			if (pTexturePack.getTexture().isLoadedToHardware()) {
				pTexturePack.getTexture().unload();
			}
		}
	}

	private void unloadBitmapTextureAtlas(BitmapTextureAtlas pTextureAtlas) {
		// Follows the same rule as unloadTexturePack: a null or already-unloaded atlas is skipped.
		if (pTextureAtlas != null)
			if (pTextureAtlas.isLoadedToHardware())
				pTextureAtlas.unload();
	}

	/**
	 * Builds one tile per entry in the pack's ID mapping by looking up IDs 0 to n-1, so it relies
	 * on the IDs being contiguous from zero. Example: a pack with IDs 0 to 3 yields a 4-tile
	 * region whose tile 2 is region ID 2.
	 */
	public TiledTextureRegion getTiled(TexturePack pTexturePack) {
		TexturePackTextureRegionLibrary packer = pTexturePack.getTexturePackTextureRegionLibrary();
		// The array length and the loop bound both come from the ID mapping's size, so every slot
		// is assigned exactly once.
		TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[packer.getIDMapping().size()];
		for (int i = 0; i < packer.getIDMapping().size(); i++) {
			regions[i] = packer.get(i);
		}
		// All tiles share the pack's single texture, which must already be loaded for the region
		// to draw.
		return new TiledTextureRegion(pTexturePack.getTexture(), regions);
	}

	// Load failures are ignored; the affected field then stays null.
	public void loadMusicAndSounds() {
		// Both factories prefix file names with this path, so "wow.ogg" resolves to "mfx/wow.ogg"
		// in the assets.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		// The null guard makes repeat calls cheap. A load that failed leaves the field null, so
		// the next call tries it again.
		if (mainMenuBgMusic == null)
			try {
				this.mainMenuBgMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, "dressup_bg.ogg");
				// Menu music is lowered to 0.7f; gameplay music below keeps whatever volume the
				// factory gives it.
				this.mainMenuBgMusic.setVolume(0.7f);
			} catch (final IllegalStateException e) {
			} catch (final IOException e) {
			}
		
		if (gamePlayBgMusic == null)
			try {
				// Uses the same file as the menu music but creates a separate Music object, so the
				// two fields never refer to the same instance.
				this.gamePlayBgMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, "dressup_bg.ogg");
			} catch (final IllegalStateException e) {
			} catch (final IOException e) {
			}

		if (click1_Sound == null)
			try {
				this.click1_Sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "dressup_click.ogg");
			} catch (final IllegalStateException e) {
			} catch (final IOException e) {
			}
		if (click2_Sound == null)
			try {
				this.click2_Sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "dressup_click2.ogg");
			} catch (final IllegalStateException e) {
			} catch (final IOException e) {
			}
		
		if (buttonSoundNegetive == null)
			try {
				this.buttonSoundNegetive = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "dressup_negative.ogg");
			} catch (final IllegalStateException e) {
			} catch (final IOException e) {
			}
		if (wow == null)
			try {
				this.wow = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "wow.ogg");
			} catch (final IllegalStateException e) {
			} catch (final IOException e) {
			}
		if (pouring == null)
			try {
				// Loaded through MusicFactory because the field is a Music; a failure here, as
				// elsewhere, leaves it null with no trace printed.
				this.pouring = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, "pouring.ogg");
			} catch (final IllegalStateException e) {
			} catch (final IOException e) {
			}
		
		if (positive == null)
			try {
				this.positive = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), context, "sfxClick.ogg");
				// The three sounds at the end are set to 2f, above the 0.7f used for menu music,
				// while the click, negative and wow sounds are left unchanged.
				this.positive.setVolume(2f);
			} catch (final IllegalStateException e) {
			} catch (final IOException e) {
			}
	
		if (facePowder == null)
			try {
				this.facePowder = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), context, "facehit.ogg");
				this.facePowder.setVolume(2f);
			} catch (final IllegalStateException e) {
			} catch (final IOException e) {
			}
		
		if (lipStick == null)
			try {
				this.lipStick = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), context, "lipstick.ogg");
				this.lipStick.setVolume(2f);
			} catch (final IllegalStateException e) {
			} catch (final IOException e) {
			}
	}

}
