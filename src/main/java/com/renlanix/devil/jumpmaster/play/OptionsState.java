/*
 * Draws a read-only summary in update and leaves render empty. The constructor reads the best
 * score and the total jumps from game.gameState once, so the figures stay as they were when the
 * screen was made. The same best score decides, badge by badge, whether each one is earned and so
 * how it is tinted. The constructor also makes the screen the input processor, which is what lets
 * touchUp receive the tap that replaces the state.
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.renlanix.devil.jumpmaster.JumpMasterGame;
import com.renlanix.devil.jumpmaster.core.Assets;
import com.renlanix.devil.jumpmaster.core.BadgeInfo;
import com.renlanix.devil.jumpmaster.core.GameConstants;
import com.renlanix.devil.jumpmaster.core.StateStack;

/**
 * Badges screen: every badge in two rows of four, the ones the best score has earned in full
 * colour and the others dimmed, then the best score and the total jumps. A tap goes back to the
 * menu.
 */
public class OptionsState extends BaseScreen {
	private static final Color DIMMED = new Color(0.3f, 0.3f, 0.3f, 1f);

	private int bestScore;
	private int totalJumps;
	private GlyphLayout bounds = new GlyphLayout();

	public OptionsState(StateStack stateStack) {
		super(stateStack);
		bestScore = game.gameState.getHighScore();
		totalJumps = game.gameState.getTotalJumps();
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void update() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		int i = 0;
		for (BadgeInfo badge : GameConstants.LEVELS.values()) {
			// A requiredScore of 0 always counts as earned.
			boolean earned = bestScore >= badge.requiredScore;
			// Four columns, 200 base units apart starting at 100, and rows 180 apart starting 130
			// below the top, all scaled. Badge 5 sits in column 1 of row 1, at x 300*scaleW and y
			// screenHeight - 310*scaleH. A ninth badge would start a third row.
			float centreX = (100 + (i % 4) * 200) * JumpMasterGame.scaleW;
			float y = JumpMasterGame.screenHeight - (130 + (i / 4) * 180) * JumpMasterGame.scaleH;
			float size = 96 * JumpMasterGame.scaleH;
			batch.setColor(earned ? Color.WHITE : DIMMED);
			batch.draw(Assets.findBadgeRegion(badge.description), centreX - size / 2, y, size, size);
			Color textColor = earned ? GameConstants.DARK_GREEN : DIMMED;
			drawText(Assets.tinyFont, badge.title, centreX, y - 8 * JumpMasterGame.scaleH, textColor);
			drawText(Assets.tinyFont, String.valueOf(badge.requiredScore), centreX,
					y - 32 * JumpMasterGame.scaleH, textColor);
			i++;
		}
		// The per-badge tint stays on the batch, so it is reset here before the footer and any
		// later draws.
		batch.setColor(Color.WHITE);
		drawText(Assets.smallFont, "best: " + bestScore, JumpMasterGame.screenWidth / 4f,
				40 * JumpMasterGame.scaleH, GameConstants.DARK_GREEN);
		drawText(Assets.smallFont, "jumps: " + totalJumps, JumpMasterGame.screenWidth * 3 / 4f,
				40 * JumpMasterGame.scaleH, GameConstants.DARK_GREEN);
		batch.end();
	}

	// Centred text over a black shadow, as on the menu.
	private void drawText(BitmapFont font, String text, float centreX, float y, Color color) {
		// The text is measured so it can be centred; the one layout field is reused for every
		// call.
		bounds.setText(font, text);
		font.setColor(Color.BLACK);
		font.draw(batch, text, centreX - bounds.width / 2 - 3 * JumpMasterGame.scaleW, y - 3 * JumpMasterGame.scaleH);
		font.setColor(color);
		font.draw(batch, text, centreX - bounds.width / 2, y);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Any finished touch, anywhere on the screen, leaves this state; returning true marks the
		// event as handled.
		stateStack.replaceState(83774392);
		return true;
	}

	@Override
	public void dispose() {
	}
}
