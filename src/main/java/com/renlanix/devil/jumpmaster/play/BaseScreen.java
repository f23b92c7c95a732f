/*
 * Base for screens driven by a StateStack: the constructor takes the game from the stack and then
 * the game's shared SpriteBatch and camera, so subclasses draw with those. Subclasses supply
 * update, render and dispose, and as an InputAdapter a screen can also receive input events.
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renlanix.devil.jumpmaster.JumpMasterGame;
import com.renlanix.devil.jumpmaster.core.StateStack;

public abstract class BaseScreen extends InputAdapter {
	protected SpriteBatch batch;
	protected OrthographicCamera camera;
	protected StateStack stateStack;
	protected JumpMasterGame game;

	protected BaseScreen(StateStack stateStack) {
		this.stateStack = stateStack;
		this.game = stateStack.getGame();
		this.batch = game.getBatch();
		this.camera = game.getCamera();
	}

	public abstract void update();

	public abstract void render(float delta);

	public abstract void dispose();
}
