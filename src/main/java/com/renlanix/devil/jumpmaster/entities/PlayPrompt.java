/*
 * A scene2d actor that shows a centred, blinking status line near the bottom of the screen. Its
 * text and colour switch between a green "tap to play" prompt and a red count of needed jumps, and
 * each switch restarts the blink cycle. act() schedules a new cycle whenever the actor has no
 * actions left, so the blink repeats for as long as the actor keeps acting.
 */
package com.renlanix.devil.jumpmaster.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.renlanix.devil.jumpmaster.JumpMasterGame;
import com.renlanix.devil.jumpmaster.core.Assets;
import com.renlanix.devil.jumpmaster.core.GameConstants;

public class PlayPrompt extends Actor {
    private GlyphLayout bounds = new GlyphLayout();
	private String message;
    private Color color;

	/** Current blink animation state */
	private SequenceAction blinkAction;
	
	public PlayPrompt() {
        message = "tap to play";
        color = GameConstants.DARK_GREEN;
        scheduleBlink();
	}
	
	public void showTapToPlay() {
		message = "tap to play";
        color = GameConstants.DARK_GREEN;
        scheduleBlink();		
	}

    public void showNeedJumps(int neededJumps) {
        message = "need " + String.valueOf(neededJumps) + " jumps";
        color = Color.RED;
        scheduleBlink();
    }
	
	/**
	 * Clearing first keeps only one blink sequence on the actor; each cycle stays visible for 1.8
	 * s, hides for 0.3 s, then shows again.
	 */
	private void scheduleBlink() {		
		clearActions();
		blinkAction = new SequenceAction();
		blinkAction.addAction(Actions.delay(1.8f));
		blinkAction.addAction(Actions.hide());
		blinkAction.addAction(Actions.delay(0.3f));
		blinkAction.addAction(Actions.show());
		addAction(blinkAction);
	}
	
	public void act(float delta) {
		super.act(delta);
		// When the sequence finishes the actor has no actions left, which starts the next cycle;
		// any other action still on the actor holds this back.
		if (getActions().size == 0) {
			scheduleBlink();
		}
	}
	
	public void draw (Batch batch, float parentAlpha) {
        bounds.setText(Assets.smallFont, message);
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a);
        Assets.smallFont.setColor(Color.BLACK);
        // The text is drawn twice: a black copy shifted 3 scaled pixels left and down forms a
        // shadow, then the coloured text goes on top, centred by its measured width at one sixth
        // of the screen height.
        Assets.smallFont.draw(batch,message, JumpMasterGame.screenWidth/2.0f - bounds.width/2.0f - 3 * JumpMasterGame.scaleW, JumpMasterGame.screenHeight/6.0f - 3 * JumpMasterGame.scaleH);
        Assets.smallFont.setColor(color);
        Assets.smallFont.draw(batch,message, JumpMasterGame.screenWidth/2.0f - bounds.width/2.0f, JumpMasterGame.screenHeight/6.0f);
	}
}
