/*
 * Click handler on the menu's exit button; it closes the application through libGDX's
 * Gdx.app.exit().
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitListener extends ClickListener {
	final MenuScreen screen;
	
	ExitListener(MenuScreen menuScreen) {
		this.screen = menuScreen;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Gdx.app.exit();
	}
	

}
