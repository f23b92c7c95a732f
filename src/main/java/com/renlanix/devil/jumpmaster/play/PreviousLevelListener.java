/*
 * Click handler on the menu's left arrow; it only forwards to previousLevel(), which holds all the
 * level and lock logic.
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PreviousLevelListener extends ClickListener {
	final MenuScreen screen;
	
	PreviousLevelListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.previousLevel();
	}	
}
