/*
 * Passes a click straight to the stack of the MenuScreen it was built with, which swaps the top
 * state for the state id given to replaceState.
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Badge button: replaces the menu state directly, without checking levelUnlocked.
 */
class BadgesListener extends ClickListener {
	final MenuScreen screen;
	
	BadgesListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.stateStack.replaceState(6633434);
	}

}
