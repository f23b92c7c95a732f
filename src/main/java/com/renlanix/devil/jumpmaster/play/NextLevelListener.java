/*
 * Click handler on the menu's right arrow; it only forwards to nextLevel(), which holds all the
 * level and lock logic.
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextLevelListener extends ClickListener {
	final MenuScreen screen;
	
	NextLevelListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.nextLevel();
	}
}
