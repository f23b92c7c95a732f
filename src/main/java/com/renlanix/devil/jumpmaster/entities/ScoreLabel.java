/*
 * An actor that draws a score line centred at the top of the screen, with a black shadow under
 * green text. setScore() stores a value and shows it after "best: ", while incrementScore() adds
 * one and shows the bare number; the text starts as "0".
 */
package com.renlanix.devil.jumpmaster.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.renlanix.devil.jumpmaster.JumpMasterGame;
import com.renlanix.devil.jumpmaster.core.Assets;
import com.renlanix.devil.jumpmaster.core.GameConstants;

public class ScoreLabel  extends Actor {
	private int score = 0;
	private String text = String.valueOf(score);

	private GlyphLayout bounds = new GlyphLayout();



	public void setScore(int score) {
		this.score = score;

		text = "best: "+ String.valueOf(score);
	}
	
	public void incrementScore() {
		score++;
		// E.g. after setScore(5) the label reads "best: 5"; one incrementScore() then makes it
		// read "6".
		text = String.valueOf(score);
	}
	
	public void reset() {
		
	}

	public void draw (Batch batch, float parentAlpha) {

        bounds.setText(Assets.smallFont, text);
        Assets.smallFont.setColor(Color.BLACK);
		// The shadow sits 3 scaled pixels left of and lower than the main text, which is 20 scaled
		// pixels below the top; on 800x480 the shadow baseline is at y = 457 and the text at 460.
		Assets.smallFont.draw(batch, text,  JumpMasterGame.screenWidth/2.0f -bounds.width/2.0f - 3 * JumpMasterGame.scaleW, JumpMasterGame.screenHeight - 23 * JumpMasterGame.scaleH);
        Assets.smallFont.setColor(GameConstants.DARK_GREEN);
		Assets.smallFont.draw(batch, text,  JumpMasterGame.screenWidth/2.0f -bounds.width/2.0f, JumpMasterGame.screenHeight - 20 * JumpMasterGame.scaleH);
	}

}
