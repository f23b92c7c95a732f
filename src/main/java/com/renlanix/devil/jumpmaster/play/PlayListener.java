package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Badge button: replaces the menu state directly, without checking levelStarted.
 */
class PlayListener extends ClickListener {
	final MenuScreen screen;
	
	PlayListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.stateStack.replaceState(6633434);
	}

}
