/*
 * Loads and hands out the game's sounds, textures, texture atlases and FreeType fonts, all owned
 * by one libGDX AssetManager and exposed as public static fields. Use has two phases: initialize
 * creates the manager and queues every file, and the manager must finish loading before loadAssets
 * copies each loaded asset into its field. The lookup helpers read those fields, so before
 * loadAssets they meet nulls. dispose releases everything through the manager in one call.
 */
package com.renlanix.devil.jumpmaster.core;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.utils.Array;
import com.renlanix.devil.jumpmaster.JumpMasterGame;

import java.util.Random;

public class Assets {
    /**
     * Created by initialize; every other method here dereferences it, so initialize must run
     * first.
     */
    public static AssetManager assetManager;

    /**
     * Null until loadAssets runs.
     */
    public static BitmapFont tinyFont;
    public static BitmapFont smallFont;
    public static BitmapFont mediumFont;
    public static BitmapFont largeFont;
    public static BitmapFont hugeFont;

    /**
     * Shared source for the random background and platform picks.
     */
    private static Random random = new Random();
    
    /**
     * The four candidates for randomPlatformTexture.
     */
    public static Texture platformTexture1;
    public static Texture platformTexture2;
    public static Texture platformTexture3;
    public static Texture platformTexture4;

    /**
     * Stage atlases 1 to 4 and the items atlas are the five sources findStageRegions chooses
     * between.
     */
    public static TextureAtlas stage1Atlas;
    public static TextureAtlas stage2Atlas;
    public static TextureAtlas stage3Atlas;
    public static TextureAtlas stage4Atlas;
    public static TextureAtlas itemsAtlas;
    
    /**
     * The three candidates for randomBackgroundAtlas.
     */
    public static TextureAtlas background1Atlas;
    public static TextureAtlas background2Atlas;
    public static TextureAtlas background3Atlas;

    public static TextureAtlas badgeAtlas;

    public static Sound jumpSound;
    public static Sound landSound;
    public static Sound dragSound;
    public static Sound nextSound;
    public static Sound nextIgnatiusSound;
    public static Sound jumpIgnatiusSound;
    
    public static Texture iconsTexture;
    public static Texture arrowTexture;
    public static Texture shareTexture;
    public static Texture dragBarTexture;

    /**
     * Must run after JumpMasterGame.scaleW holds its final value, because the font sizes are
     * computed from it while queueing.
     */
    public static void initialize() {
        assetManager = new AssetManager();
        queueAssets();
    }

    private static void queueAssets(){
        // load only queues each file, and nothing is read until the manager is updated. The same
        // path string must be used again with get in loadAssets.
        assetManager.load("sounds/jump01.ogg", Sound.class);
        assetManager.load("sounds/land01.ogg", Sound.class);
        assetManager.load("sounds/drag01.ogg", Sound.class);
        assetManager.load("sounds/next01.ogg", Sound.class);
        assetManager.load("sounds/jump_ignatius.ogg", Sound.class);
        assetManager.load("sounds/next_ignatius.ogg", Sound.class);

        assetManager.load("images/icons.png", Texture.class);
        assetManager.load("images/arrow.png", Texture.class);
        assetManager.load("images/share.png", Texture.class);
        assetManager.load("images/dragbar.png", Texture.class);
        assetManager.load("images/ptf01.png", Texture.class);
        assetManager.load("images/ptf02.png", Texture.class);
        assetManager.load("images/ptf03.png", Texture.class);
        assetManager.load("images/ptf04.png", Texture.class);

        assetManager.load("atlas/s1.txt", TextureAtlas.class);
        assetManager.load("atlas/s2.txt", TextureAtlas.class);
        assetManager.load("atlas/s3.txt", TextureAtlas.class);
        assetManager.load("atlas/s4.txt", TextureAtlas.class);
        assetManager.load("atlas/i1.txt", TextureAtlas.class);
        
        assetManager.load("atlas/bg1.txt", TextureAtlas.class);
        assetManager.load("atlas/bg2.txt", TextureAtlas.class);
        assetManager.load("atlas/bg3.txt", TextureAtlas.class);

        assetManager.load("atlas/badges.txt", TextureAtlas.class);

        // Registered before the .ttf entries are queued. The ".ttf" suffix sends only names ending
        // in .ttf through FreetypeFontLoader, while other BitmapFont files keep the default
        // loader.
        FileHandleResolver resolver = new InternalFileHandleResolver();
        assetManager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        assetManager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));

        FreetypeFontLoader.FreeTypeFontLoaderParameter f0 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        f0.fontFileName = "fonts/emulogic.ttf";
        // Point size scales with JumpMasterGame.scaleW and is truncated. With scaleW 1.5, 18
        // becomes 27, 25 gives 37.5 and becomes 37, and 70 becomes 105.
        f0.fontParameters.size = (int)(18.0F * JumpMasterGame.scaleW);
        // f0.ttf is only the manager's key for this font; the file actually rasterized is
        // fontFileName, so all five keys share one TTF at different sizes.
        assetManager.load("f0.ttf", BitmapFont.class, f0);

        FreetypeFontLoader.FreeTypeFontLoaderParameter f1 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        f1.fontFileName = "fonts/emulogic.ttf";
        f1.fontParameters.size = (int)(25.0F * JumpMasterGame.scaleW);
        assetManager.load("f1.ttf", BitmapFont.class, f1);

        FreetypeFontLoader.FreeTypeFontLoaderParameter f2 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        f2.fontFileName = "fonts/emulogic.ttf";
        f2.fontParameters.size = (int)(32.0F * JumpMasterGame.scaleW);
        assetManager.load("f2.ttf", BitmapFont.class, f2);

        FreetypeFontLoader.FreeTypeFontLoaderParameter f3 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        f3.fontFileName = "fonts/emulogic.ttf";
        f3.fontParameters.size = (int)(40.0F * JumpMasterGame.scaleW);
        assetManager.load("f3.ttf", BitmapFont.class, f3);

        FreetypeFontLoader.FreeTypeFontLoaderParameter f4 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        f4.fontFileName = "fonts/emulogic.ttf";
        f4.fontParameters.size = (int)(70.0F * JumpMasterGame.scaleW);
        assetManager.load("f4.ttf", BitmapFont.class, f4);

    }

    /**
     * Must run only after the manager has finished loading everything queued, because
     * AssetManager.get throws for an asset that is not loaded yet.
     */
    public static void loadAssets(){
        jumpSound = assetManager.get("sounds/jump01.ogg", Sound.class);
        landSound = assetManager.get("sounds/land01.ogg", Sound.class);
        dragSound = assetManager.get("sounds/drag01.ogg", Sound.class);
        nextSound = assetManager.get("sounds/next01.ogg", Sound.class);
        jumpIgnatiusSound = assetManager.get("sounds/jump_ignatius.ogg", Sound.class);
        nextIgnatiusSound = assetManager.get("sounds/next_ignatius.ogg", Sound.class);

        iconsTexture = assetManager.get("images/icons.png", Texture.class);
        arrowTexture = assetManager.get("images/arrow.png", Texture.class);
        shareTexture = assetManager.get("images/share.png", Texture.class);
        dragBarTexture = assetManager.get("images/dragbar.png", Texture.class);
        platformTexture1 = assetManager.get("images/ptf01.png", Texture.class);
        platformTexture2 = assetManager.get("images/ptf02.png", Texture.class);
        platformTexture3 = assetManager.get("images/ptf03.png", Texture.class);
        platformTexture4 = assetManager.get("images/ptf04.png", Texture.class);

        stage1Atlas = assetManager.get("atlas/s1.txt", TextureAtlas.class);
        stage2Atlas = assetManager.get("atlas/s2.txt", TextureAtlas.class);
        stage3Atlas = assetManager.get("atlas/s3.txt", TextureAtlas.class);
        stage4Atlas = assetManager.get("atlas/s4.txt", TextureAtlas.class);
        itemsAtlas = assetManager.get("atlas/i1.txt", TextureAtlas.class);
        
        background1Atlas = assetManager.get("atlas/bg1.txt", TextureAtlas.class);
        background2Atlas = assetManager.get("atlas/bg2.txt", TextureAtlas.class);
        background3Atlas = assetManager.get("atlas/bg3.txt", TextureAtlas.class);

        badgeAtlas = assetManager.get("atlas/badges.txt", TextureAtlas.class);

        // Keys f0 to f4 hold sizes 18, 25, 32, 40 and 70 times scaleW, so tinyFont is the smallest
        // and hugeFont the largest.
        tinyFont = assetManager.get("f0.ttf", BitmapFont.class);
        smallFont = assetManager.get("f1.ttf", BitmapFont.class);
        mediumFont = assetManager.get("f2.ttf", BitmapFont.class);
        largeFont = assetManager.get("f3.ttf", BitmapFont.class);
        hugeFont = assetManager.get("f4.ttf", BitmapFont.class);
    }

    /**
     * Disposes every asset the manager loaded. The static fields still point at those objects, so
     * nothing may draw or play them again unless initialize and loadAssets run anew.
     */
    public static void dispose(){
        assetManager.dispose();
    }

    /**
     * Stages 1 to 4 read their own atlas and 5 reads the items atlas; any other number, such as 0
     * or 7, falls back to the stage 1 atlas. libGDX returns an empty Array, not null, when no
     * region has that name.
     */
    public static Array<TextureAtlas.AtlasRegion> findStageRegions(int stage, String regionName){
        Array<TextureAtlas.AtlasRegion> regions;
        switch(stage) {
            default:
                regions = stage1Atlas.findRegions(regionName);
                break;

            case 1:
                regions = stage1Atlas.findRegions(regionName);
                break;

            case 2:
                regions = stage2Atlas.findRegions(regionName);
                break;

            case 3:
                regions = stage3Atlas.findRegions(regionName);
                break;

            case 4:
                regions = stage4Atlas.findRegions(regionName);
                break;

            case 5:
                regions = itemsAtlas.findRegions(regionName);
                break;
        }
        return regions;
    }
    
    /**
     * nextInt(3) yields 0, 1 or 2, so each of the three background atlases is picked with an equal
     * one-in-three chance.
     */
    public static TextureAtlas randomBackgroundAtlas(){
        TextureAtlas atlas;
		final int choice = random.nextInt(3);
        switch (choice) {
            default:
                atlas = background1Atlas;
                break;

            case 0:
                atlas = background1Atlas;
                break;

            case 1:
                atlas = background2Atlas;
                break;

            case 2:
                atlas = background3Atlas;
                break;

        }
		return  atlas;
    }

    /**
     * Unlike randomPlatformTexture, this always returns the second platform texture.
     */
    public static Texture getPlatformTexture(){
        return platformTexture2;
    }
    
    /**
     * nextInt(4) yields 0 to 3, which map one to one onto the four platform textures, so each has
     * a one-in-four chance.
     */
    public static Texture randomPlatformTexture(){
        Texture texture;
		final int choice = random.nextInt(4);
        switch (choice) {
            default:
                texture = platformTexture2;
                break;

            case 0:
                texture = platformTexture1;
                break;

            case 1:
                texture = platformTexture2;
                break;

            case 2:
                texture = platformTexture3;
                break;

            case 3:
                texture = platformTexture4;
                break;
        }
		return  texture;
    }

    /**
     * Looks up a single badge region by name; libGDX returns null when the atlas has no region of
     * that name.
     */
    public static TextureAtlas.AtlasRegion findBadgeRegion(String level) {
        return badgeAtlas.findRegion(level);
    }

}
