/*
 * Menu screen where the player picks a level before play. The constructor builds a stage of
 * buttons over an invisible full-screen touch area, hands input to that stage, and either shows or
 * loads an interstitial. Each frame, render advances the stage, prompt and level sprite, and
 * update draws the scrolling parallax, platform, speed gauge and label, then the sprite and stage.
 * Arrow clicks call nextLevel and previousLevel, which set levelIndex and levelUnlocked;
 * StartListener reads levelUnlocked before switching state.
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.renlanix.devil.jumpmaster.JumpMasterGame;
import com.renlanix.devil.jumpmaster.entities.AnimatedSprite;
import com.renlanix.devil.jumpmaster.entities.PlayPrompt;
import com.renlanix.devil.jumpmaster.entities.ScoreLabel;
import com.renlanix.devil.jumpmaster.core.Assets;
import com.renlanix.devil.jumpmaster.core.GameConstants;
import com.renlanix.devil.jumpmaster.core.StateStack;
import com.renlanix.devil.jumpmaster.parallax.ParallaxGroup;
import com.renlanix.devil.jumpmaster.parallax.ParallaxLayer;
import com.renlanix.devil.jumpmaster.parallax.Utils;

public class MenuScreen extends BaseScreen {

	/**
	 * The level being shown, 1 to 5. It can differ from the stored player level while a locked
	 * level is shown. It also keys SPEED_MULTIPLIERS for the gauge.
	 */
	private int levelIndex;
	private ParallaxGroup background;
	private ScoreLabel hud;
	private Stage stage;
	private ImageButton rightButton;
	private ImageButton leftButton;
	private ImageButton badgeButton;
	private ImageButton shareButton;
	private ImageButton exitButton;
	private ImageButton soundButton;
	private Button touchArea;
	/**
	 * An 800x400 view used only for the parallax, separate from the shared screen camera. render
	 * moves it right each frame so the layers scroll.
	 */
	private OrthographicCamera backgroundCamera;
	/**
	 * The top 128x32 of the drag bar texture, drawn as the gauge frame.
	 */
	private TextureRegion gaugeFrameRegion;
	/**
	 * A one-pixel-high strip just below the frame, stretched to form the gauge fill.
	 */
	private TextureRegion gaugeRegion;
	private PlayPrompt progressPanel;
	/**
	 * Package-visible so StartListener can read it. It is false only after an arrow steps onto a
	 * level that the high score does not reach.
	 */
	boolean levelUnlocked = true;
	private AnimatedSprite levelView;

	/**
	 * Static, so every menu instance shares it. A finished game sets it; it gates showInterstitial().
	 */
	public static boolean gamePlayed = false;

	public MenuScreen(StateStack stateStack) {
		super(stateStack);
		// Starts on the stored player level, which is why levelUnlocked begins true.
		levelIndex = game.gameState.getPlayer();
		levelView = new AnimatedSprite(levelIndex);
		backgroundCamera = new OrthographicCamera(800, 400);
		stage = new Stage();
		hud = new ScoreLabel();
		hud.setScore(game.gameState.getHighScore());

		progressPanel = new PlayPrompt();

		stage.addActor(hud);
		stage.addActor(progressPanel);

		hud.reset();
		gaugeFrameRegion = new TextureRegion(Assets.dragBarTexture, 0, 0, 128, 32);
		gaugeRegion = new TextureRegion(Assets.dragBarTexture, 0, 32, 128, 1);

		buildParallax();

		TextureRegionDrawable rightDrawable = new TextureRegionDrawable(
				new TextureRegion(Assets.iconsTexture, 0, 48, 16, 16));
		rightButton = new ImageButton(rightDrawable);
		// Buttons are sized by scaleH on both axes so they stay square. Positions use scaleW for x
		// and scaleH for y.
		rightButton.setWidth(64 * JumpMasterGame.scaleH);
		rightButton.setHeight(64 * JumpMasterGame.scaleH);
		rightButton.setPosition(JumpMasterGame.screenWidth / 2f + 120
				* JumpMasterGame.scaleW, JumpMasterGame.screenHeight / 2f
				- 0 * JumpMasterGame.scaleH);
		// Expanding and filling the image cell stretches the 16x16 icon across the whole button.
		rightButton.getImageCell().expandX().fillX();
		rightButton.getImageCell().expandY().fillY();
		rightButton.addListener(new NextLevelListener(this));

		TextureRegionDrawable leftDrawable = new TextureRegionDrawable(
				new TextureRegion(Assets.iconsTexture, 0, 64, 16, 16));
		leftButton = new ImageButton(leftDrawable);
		leftButton.getImageCell().expandX().fillX();
		leftButton.getImageCell().expandY().fillY();
		leftButton.setWidth(64 * JumpMasterGame.scaleH);
		leftButton.setHeight(64 * JumpMasterGame.scaleH);
		leftButton.setPosition(JumpMasterGame.screenWidth / 2f - 184
				* JumpMasterGame.scaleW, JumpMasterGame.screenHeight / 2f
				- 0 * JumpMasterGame.scaleH);
		leftButton.addListener(new PreviousLevelListener(this));

		TextureRegionDrawable shareDrawable = new TextureRegionDrawable(
				new TextureRegion(Assets.shareTexture));
		shareButton = new ImageButton(shareDrawable);
		shareButton.getImageCell().expandX().fillX();
		shareButton.getImageCell().expandY().fillY();
		shareButton.setWidth(128 * JumpMasterGame.scaleH);
		shareButton.setHeight(128 * JumpMasterGame.scaleH);
		shareButton.setPosition(JumpMasterGame.screenWidth / 2f + 250
				* JumpMasterGame.scaleW, JumpMasterGame.screenHeight - 150
				* JumpMasterGame.scaleH);
		shareButton.addListener(new ShareListener(this));

		// The badge image comes from the LEVELS entry for the key updateBadge() returns. If that
		// key is missing, get yields null and reading description throws.
		TextureRegionDrawable badgeDrawable = new TextureRegionDrawable(
				new TextureRegion(Assets.findBadgeRegion(GameConstants.LEVELS
						.get(game.gameState.updateBadge()).description)));
		badgeButton = new ImageButton(badgeDrawable);
		badgeButton.getImageCell().expandX().fillX();
		badgeButton.getImageCell().expandY().fillY();
		badgeButton.setWidth(128 * JumpMasterGame.scaleH);
		badgeButton.setHeight(128 * JumpMasterGame.scaleH);
		badgeButton.setPosition(JumpMasterGame.screenWidth / 2f - 378
				* JumpMasterGame.scaleW, JumpMasterGame.screenHeight - 150
				* JumpMasterGame.scaleH);
		badgeButton.addListener(new BadgesListener(this));

		TextureRegionDrawable exitDrawable = new TextureRegionDrawable(
				new TextureRegion(Assets.iconsTexture, 0, 0, 16, 16));
		exitButton = new ImageButton(exitDrawable);
		exitButton.getImageCell().expandX().fillX();
		exitButton.getImageCell().expandY().fillY();
		exitButton.setWidth(64 * JumpMasterGame.scaleH);
		exitButton.setHeight(64 * JumpMasterGame.scaleH);
		exitButton.setPosition(JumpMasterGame.screenWidth / 2f + 300
				* JumpMasterGame.scaleW, 70 * JumpMasterGame.scaleH);
		exitButton.addListener(new ExitListener(this));

		TextureRegionDrawable soundButtonBackground = new TextureRegionDrawable(
				new TextureRegion(Assets.iconsTexture, 0, 16, 16, 16));
		TextureRegionDrawable soundButtonUnchecked = new TextureRegionDrawable(
				new TextureRegion(Assets.iconsTexture, 0, 32, 16, 16));
		// The third drawable is shown while the button is checked.
		soundButton = new ImageButton(soundButtonBackground, soundButtonUnchecked,
				soundButtonUnchecked);
		soundButton.getImageCell().expandX().fillX();
		soundButton.getImageCell().expandY().fillY();
		soundButton.setWidth(64 * JumpMasterGame.scaleH);
		soundButton.setHeight(64 * JumpMasterGame.scaleH);
		soundButton.setPosition(JumpMasterGame.screenWidth / 2f - 364
				* JumpMasterGame.scaleW, 70 * JumpMasterGame.scaleH);
		// The button is checked when sound is off, so the icon shows the saved setting when the
		// menu opens.
		soundButton.setChecked(!game.gameState.isSoundOn());
		soundButton.addListener(new SoundToggleListener(this));

		// invisible full-screen button behind the others
		touchArea = new Button(exitDrawable);
		// A fully transparent tint hides the reused exit icon while the button still receives
		// clicks.
		touchArea.setColor(0, 0, 0, 0);
		touchArea.setWidth(JumpMasterGame.screenWidth);
		touchArea.setHeight(JumpMasterGame.screenHeight);
		touchArea.setPosition(0, 0);
		touchArea.addListener(new StartListener(this));

		// Added first, so it lies under every button that follows; where they overlap, the buttons
		// receive the hit.
		stage.addActor(touchArea);
		stage.addActor(shareButton);
		stage.addActor(badgeButton);
		stage.addActor(exitButton);
		stage.addActor(soundButton);
		stage.addActor(rightButton);
		stage.addActor(leftButton);

		// From here the stage takes the input, not this screen's own InputAdapter methods.
		Gdx.input.setInputProcessor(stage);
		// Non-short-circuit &, so the modulo always runs. The interstitial is shown only on play counts
		// divisible by 4, such as 0, 4 or 8.
		if (gamePlayed
				& (game.gameState.getGamesPlayed() % 4 == 0)) {
			game.platformServices.showInterstitial();
		} else {
			// When no interstitial is shown, one is only loaded.
			game.platformServices.loadInterstitial();
		}
	}

	@Override
	public void render(float delta) {
		// Moves a fixed 0.1 units per frame, not scaled by delta, so the scroll speed follows the
		// frame rate.
		backgroundCamera.position.x += 0.1f;
		stage.act(delta);
		progressPanel.act(delta);
		levelView.update(delta);

	}

	@Override
	public void update() {
		// Two passes: the parallax in backgroundCamera's space, then the platform, gauge and text in
		// screen space. The batch must end before its projection changes.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		backgroundCamera.update();
		batch.setProjectionMatrix(backgroundCamera.combined);
		batch.begin();

		background.render(backgroundCamera, batch);

		batch.end();

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The platform spans the middle fifth of the screen width, from the bottom up to 0.4 of
		// the height. On an 800x480 screen that is x 320, width 160, height 192.
		batch.draw(Assets.getPlatformTexture(), JumpMasterGame.screenWidth / 2f
				- JumpMasterGame.screenWidth / 10f, 0,
				(JumpMasterGame.screenWidth * 2) / 10f,
				(JumpMasterGame.screenHeight / 2f)
						- (JumpMasterGame.screenHeight / 10f));

		// The fill shares the frame's left edge and y position (0.26 of the screen height), and
		// its width is scaled by the level's multiplier. On an 800-wide screen at level 3, 160
		// times 0.75 gives 120. levelIndex must be a key 1 to 5, because unboxing a missing key
		// throws.
		batch.draw(
				gaugeRegion,
				JumpMasterGame.screenWidth / 2f - JumpMasterGame.screenWidth
						/ 10f,
				JumpMasterGame.screenHeight / 2f - (JumpMasterGame.screenHeight
						* 2.4f) / 10,
				((JumpMasterGame.screenWidth * 2) / 10f)
						* GameConstants.SPEED_MULTIPLIERS.get(levelIndex),
				JumpMasterGame.screenHeight / 15f);

		// Drawn after the fill so the frame outline sits on top of it.
		batch.draw(gaugeFrameRegion, JumpMasterGame.screenWidth / 2f
				- JumpMasterGame.screenWidth / 10f,
				JumpMasterGame.screenHeight / 2f - (JumpMasterGame.screenHeight
						* 2.4f) / 10,
				(JumpMasterGame.screenWidth * 2) / 10f,
				JumpMasterGame.screenHeight / 15f);
		// The text is drawn twice: first black, shifted left and down as a shadow, then dark green
		// on top. The one layout width centers both.
		GlyphLayout bounds = new GlyphLayout(Assets.tinyFont, "friction");
		Assets.tinyFont.setColor(Color.BLACK);
		Assets.tinyFont.draw(batch, "friction", JumpMasterGame.screenWidth / 2f
				- bounds.width / 2 - 3 * JumpMasterGame.scaleW,
				JumpMasterGame.screenHeight / 4f - 1 * JumpMasterGame.scaleH);

		Assets.tinyFont.setColor(GameConstants.DARK_GREEN);
		Assets.tinyFont.draw(batch, "friction", JumpMasterGame.screenWidth / 2f
				- bounds.width / 2, JumpMasterGame.screenHeight / 4f);
		// The stage draws afterwards with its own batch, since new Stage() creates one.
		batch.end();

		levelView.draw(batch);
		stage.draw();

	}

	@Override
	public void dispose() {
		// Only the stage belongs to this screen; the textures and atlas come from Assets.
		stage.dispose();
	}

	/**
	 * Builds four layers from one atlas. All share width 800 and offsets -400 and -240, and they
	 * differ only in region and in the Vector2 x value, 0 to 3.
	 */
	private void buildParallax() {
		// The parallax background
		ParallaxLayer background1 = new ParallaxLayer(
				Assets.background1Atlas.findRegion("sky"), 800.0f,
				new Vector2(0, 0), Utils.WH.width);
		background1.setOffsetY(-240);
		background1.setOffsetX(-400);

		ParallaxLayer background2 = new ParallaxLayer(
				Assets.background1Atlas.findRegion("clouds1"), 800.0f,
				new Vector2(1, 0), Utils.WH.width);
		background2.setOffsetX(-400);
		background2.setOffsetY(-240);

		ParallaxLayer background3 = new ParallaxLayer(
				Assets.background1Atlas.findRegion("clouds2"), 800.0f,
				new Vector2(2, 0), Utils.WH.width);
		background3.setOffsetX(-400);
		background3.setOffsetY(-240);

		ParallaxLayer background4 = new ParallaxLayer(
				Assets.background1Atlas.findRegion("clouds3"), 800.0f,
				new Vector2(3, 0), Utils.WH.width);
		background4.setOffsetX(-400);
		background4.setOffsetY(-240);

		background = new ParallaxGroup();
		background.add(background1, background2, background3, background4);

	}

	/**
	 * Cycles through 1 to 5. If the score meets the target's threshold, the stored level is
	 * set to the target and re-read. Otherwise only the shown level moves and play is blocked. For
	 * example, score 10 moving to level 3 shows a need of 15.
	 */
	final void nextLevel() {
		// At level 5 the cycle wraps to level 1 and stores it without checking any score.
		if (levelIndex < 5) {
			if (game.gameState.getHighScore() >= GameConstants.LEVEL_SCORE_THRESHOLDS
					.get(levelIndex + 1)) {
				// Unlocked: the stored player is set and then read back, so levelIndex matches the
				// saved state.
				game.gameState.setPlayer(levelIndex + 1);
				levelIndex = game.gameState.getPlayer();
				levelView = new AnimatedSprite(levelIndex);
				levelUnlocked = true;
				progressPanel.showTapToPlay();
			} else {
				// Locked: only the shown index moves and the stored level keeps its last unlocked
				// value, so the next step counts from the shown level.
				levelIndex += 1;
				levelView = new AnimatedSprite(levelIndex);
				levelUnlocked = false;
				progressPanel.showNeedJumps(GameConstants.LEVEL_SCORE_THRESHOLDS
						.get(levelIndex));
			}
		} else {
			game.gameState.setPlayer(1);
			levelIndex = game.gameState.getPlayer();
			levelView = new AnimatedSprite(levelIndex);
			levelUnlocked = true;
			progressPanel.showTapToPlay();
		}
	}

	/**
	 * Mirrors nextLevel going down, but the wrap from 1 to 5 does check level 5's threshold. Since
	 * that threshold is 0, any high score of 0 or more passes.
	 */
	final void previousLevel() {
		if (levelIndex == 1) {
			if (game.gameState.getHighScore() >= GameConstants.LEVEL_SCORE_THRESHOLDS
					.get(5)) {
				game.gameState.setPlayer(5);
				levelIndex = game.gameState.getPlayer();
				levelView = new AnimatedSprite(levelIndex);
				levelUnlocked = true;
				progressPanel.showTapToPlay();
			} else {
				levelIndex = 5;
				levelView = new AnimatedSprite(levelIndex);
				levelUnlocked = false;
				progressPanel.showNeedJumps(GameConstants.LEVEL_SCORE_THRESHOLDS
						.get(levelIndex));
			}
		} else {
			// Checks the threshold of the level below. For example, from shown level 4 with high
			// score 10, level 3 needs 15, so levelIndex becomes 3, it is locked, and the prompt
			// shows 15.
			if (game.gameState.getHighScore() >= GameConstants.LEVEL_SCORE_THRESHOLDS
					.get(levelIndex - 1)) {
				game.gameState.setPlayer(levelIndex - 1);
				levelIndex = game.gameState.getPlayer();
				levelView = new AnimatedSprite(levelIndex);
				levelUnlocked = true;
				progressPanel.showTapToPlay();
			} else {
				levelIndex -= 1;
				levelView = new AnimatedSprite(levelIndex);
				levelUnlocked = false;
				progressPanel.showNeedJumps(GameConstants.LEVEL_SCORE_THRESHOLDS
						.get(levelIndex));
			}
		}
	}

}
