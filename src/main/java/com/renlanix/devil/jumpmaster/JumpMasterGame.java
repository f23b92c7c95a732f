/*
 * Sets up the game's shared rendering context and runs each frame by handing it to a state stack.
 * create() fixes the window size on non-Android platforms, then works out static screen metrics
 * (size, scale factors, pixels per meter) that other classes read directly, so these statics hold
 * real values only after create() has run. It then builds the font, sprite batch and camera,
 * initialises Assets and only then constructs the StateStack, which receives this game object.
 * render() updates the state stack with the frame delta and then renders it, and dispose()
 * releases Assets, the batch and the font.
 */
package com.renlanix.devil.jumpmaster;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.renlanix.devil.jumpmaster.core.Assets;
import com.renlanix.devil.jumpmaster.core.GameProgress;
import com.renlanix.devil.jumpmaster.core.PlatformServices;
import com.renlanix.devil.jumpmaster.core.StateStack;

public class JumpMasterGame extends ApplicationAdapter {
	private static final int V_WIDTH = 800;
	private static final int V_HEIGHT = 480;
	private static final float V_METER_SCREEN = 20f;
	private static final float STEP = 1 / 60f;

	private SpriteBatch batch;
	private OrthographicCamera camera;
	private StateStack stateStack;

	public static int screenWidth;
	public static int screenHeight;
	public static float scale;
	public static float scaleW;
	public static float scaleH;
	public static float pixelsPerMeter;
    public BitmapFont font;
    public GameProgress gameState;
    public boolean running = true;
    public PlatformServices platformServices;
	public JumpMasterGame(PlatformServices platformServices) {
        this.platformServices = platformServices;
	}

	@Override
	public void create() {
        if(!Gdx.app.getType().equals(Application.ApplicationType.Android)){
            Gdx.graphics.setWindowedMode(V_WIDTH, V_HEIGHT);
        }
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
        scale = 0.6f;
        // Scale factors compare the real screen with the 800x480 virtual size; e.g. a 1600x960
        // screen gives scaleW = scaleH = 2.
        scaleW = screenWidth / (float) V_WIDTH;
        scaleH = screenHeight / (float) V_HEIGHT;
		// The screen width is treated as 20 meters, so an 800-pixel-wide window gives 40 pixels
		// per meter.
		pixelsPerMeter = screenWidth / V_METER_SCREEN;

		System.out.println(" ********** PPM = " + pixelsPerMeter);
		Gdx.app.log("Info", "\n V_WIDTH "+String.valueOf(V_WIDTH)+" V_HEIGH "+String.valueOf(V_HEIGHT)+
				"\n R_WIDTH "+String.valueOf(screenWidth)+" R_HEIGH "+String.valueOf(screenHeight)+
				"\n SCALE "+String.valueOf(scale)+
				"\n SCALE_W "+String.valueOf(scaleW)+
				"\n SCALE_H "+String.valueOf(scaleH) );
        Gdx.app.log("Info", " STEP    "+String.valueOf(STEP));
        Gdx.app.log("Info", " DENSITY "+Gdx.graphics.getDensity());

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/emulogic.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        font = generator.generateFont(parameter);
        generator.dispose();
        font.setColor(Color.WHITE);
        font.getData().setScale(Gdx.graphics.getDensity(),Gdx.graphics.getDensity());
        // This second setScale replaces the density-based one, so the final font size follows
        // scaleW alone; at scaleW = 2 glyphs are drawn at 3x.
        font.getData().setScale(scaleW * 1.5f, scaleW * 1.5f);

		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, screenWidth, screenHeight);

        Assets.initialize();
		stateStack = new StateStack(this);

		// gameState is assigned after the StateStack is constructed, so it is still null while the
		// StateStack constructor runs.
		gameState = new GameProgress();
	}

	@Override
	public void render() {

		// Passes the real frame delta rather than the fixed STEP, which here is only logged.
		stateStack.update(Gdx.graphics.getDeltaTime());
		stateStack.render();

	}

	@Override
	public void dispose() {
		Gdx.app.log("Info", " Game.dispose...");
        Assets.dispose();
		batch.dispose();
		font.dispose();
	}

	public SpriteBatch getBatch() {
		return batch;
	}

	public OrthographicCamera getCamera() {
		return camera;
	}

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
