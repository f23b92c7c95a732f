/*
 * On click, reads the saved high score rather than the score of a game in progress and passes it
 * to platformServices.shareScore.
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Share button: passes the current score to the platform services' share call.
 */
class ShareListener extends ClickListener {
	final MenuScreen screen;
	
	ShareListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.game.platformServices.shareScore(screen.game.gameState.getHighScore());
	}
}
