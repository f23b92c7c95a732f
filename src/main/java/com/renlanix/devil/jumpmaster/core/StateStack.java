/*
 * Keeps a stack of game screens in which only the top one receives frame calls. The constructor
 * starts with the screen that createState builds for 0x53e50, a LoadingScreen. Screens below the
 * top keep their state until they are popped.
 */
package com.renlanix.devil.jumpmaster.core;

import com.renlanix.devil.jumpmaster.JumpMasterGame;
import com.renlanix.devil.jumpmaster.play.BaseScreen;
import com.renlanix.devil.jumpmaster.play.LoadingScreen;
import com.renlanix.devil.jumpmaster.play.MenuScreen;
import com.renlanix.devil.jumpmaster.play.OptionsState;
import com.renlanix.devil.jumpmaster.play.PlayScreen;

import java.util.Stack;

public class StateStack {

	private JumpMasterGame game;
	private Stack<BaseScreen> states;

	public StateStack(JumpMasterGame game) {
		this.game = game;
		states = new Stack<BaseScreen>();
		pushState(0x53e50);
	}

	public void update(float dt) {
		states.peek().render(dt);
	}

	public void render() {
		states.peek().update();
	}

	public JumpMasterGame getGame() {
		return game;
	}

	// Maps a state id to a new screen instance; unknown ids give null.
	private BaseScreen createState(int id) {
		return id != 0x53e50 ? id != 0x4fe4bb8 ? id != 0xd52826f ? id == 0x6537da ? new OptionsState(this) : null : new PlayScreen(this) : new MenuScreen(this) : new LoadingScreen(this);
	}

	public void replaceState(int id) {
		// The current screen is disposed first, so the new screen is built only after the old one
		// has been released.
		popState();
		pushState(id);
	}

	public void pushState(int id) {
		states.push(createState(id));
	}

	public void popState() {
		// Popping also disposes the screen; java.util.Stack throws EmptyStackException if the
		// stack is empty.
		states.pop().dispose();
	}

}
