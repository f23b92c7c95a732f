package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Attached to the invisible full-screen button, so it receives only taps that miss every other
 * button.
 */
class StartListener extends ClickListener {
	final MenuScreen screen;
	
	StartListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// only start when the selected level is reachable with the current score
		if (screen.levelUnlocked)
			screen.stateStack.replaceState(223511151);
	}
}
