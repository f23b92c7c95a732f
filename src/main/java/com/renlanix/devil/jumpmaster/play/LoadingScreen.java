/*
 * Shows a progress bar while Assets.assetManager loads. Each update call steps the manager; once
 * it reports done, it runs Assets.loadAssets() and asks the state stack to replace this screen. It
 * then clears the frame, slides the bar by progress times the bar width and draws the stage. All
 * drawing happens in update, while render does nothing.
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.renlanix.devil.jumpmaster.JumpMasterGame;
import com.renlanix.devil.jumpmaster.core.Assets;
import com.renlanix.devil.jumpmaster.core.StateStack;

public class LoadingScreen extends BaseScreen {
	private float progress;
	private Stage stage = new Stage();
	private Image background = new Image(new Texture(
			Gdx.files.internal("images/loading.png")));
	/**
	 * A 1x1 region of the same image stretched to bar size, so the bar is a solid fill of that
	 * image's first pixel.
	 */
	private Image progressBar = new Image(new TextureRegion(new Texture(
			Gdx.files.internal("images/loading.png")), 0, 0, 1, 1));

	public LoadingScreen(StateStack stateStack) {
		super(stateStack);
		background.setSize(700 * JumpMasterGame.scaleW, 64
				* JumpMasterGame.scaleH);
		progressBar.setSize(700 * JumpMasterGame.scaleW, 64
				* JumpMasterGame.scaleH);
		// Both images start centered on the screen, and update moves the bar rightward from this
		// spot.
		progressBar.setX(JumpMasterGame.screenWidth / 2
				- progressBar.getWidth() / 2);
		progressBar.setY(JumpMasterGame.screenHeight / 2
				- progressBar.getHeight() / 2);
		background
				.setX(JumpMasterGame.screenWidth / 2 - background.getWidth() / 2);
		background.setY(JumpMasterGame.screenHeight / 2
				- background.getHeight() / 2);
		stage.addActor(background);
		stage.addActor(progressBar);
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void update() {
		// update() returns true once every queued asset has finished loading, and only then are
		// loadAssets() and the state switch run.
		if (Assets.assetManager.update()) {
			Assets.loadAssets();
			stateStack.replaceState(83774392);
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1, 1, 1, 1);
		progress = Assets.assetManager.getProgress();
		// The bar slides right over the background as progress goes from 0 to 1. At 0.5 with
		// scaleW 1 it sits 350 pixels right of center; at 1 its left edge reaches the background's
		// right edge.
		progressBar
				.setX(JumpMasterGame.screenWidth / 2
						- progressBar.getWidth() / 2
						+ (700 * JumpMasterGame.scaleW) * progress);

		stage.draw();
	}

	@Override
	public void dispose() {
		// Each Image wraps its own Texture loaded from the same file, so both textures are
		// disposed along with the stage.
		stage.dispose();
		((TextureRegionDrawable) background.getDrawable()).getRegion().getTexture().dispose();
		((TextureRegionDrawable) progressBar.getDrawable()).getRegion().getTexture().dispose();
	}

}
