/*
 * Click handler on the sound button that flips the saved sound setting in gameState. The button
 * switches its own checked look when clicked.
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundToggleListener extends ClickListener {
	final MenuScreen screen;
	
	SoundToggleListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.game.gameState.toggleSound();
	}
}
