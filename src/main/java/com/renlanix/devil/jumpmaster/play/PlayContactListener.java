/*
 * Turns Box2D contact events in the play screen's world into landing flags, sounds and dust,
 * writing straight into shared PlayScreen fields. beginContact marks the player grounded and sets
 * landingPending only for a player/"p2" pair whose player x lies over that platform;
 * PlayScreen.render later reads that flag to start scrolling. endContact clears both flags on any
 * contact end.
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

class PlayContactListener implements ContactListener {

	final PlayScreen playScreen;

	PlayContactListener(PlayScreen playScreen) {
		this.playScreen = playScreen;
	}

	@Override
	public void beginContact(Contact contact) {
		playScreen.playerAnimator.setState("land");
		playScreen.grounded = true;

		long millis = System.currentTimeMillis();
		// Contacts that begin within 200 ms of the previous one stay silent, and the timestamp is
		// renewed on every contact, so a rapid burst of touches plays the sounds once.
		if (millis - playScreen.lastLandTime > 200) {
			playScreen.sfx.playLand();
			playScreen.sfx.playDrag();
		}
		playScreen.lastLandTime = millis;
		playScreen.checkContacts();
		if (contact.getFixtureA().getUserData() == "player" && contact.getFixtureB().getUserData() == "p2") {
			// Over-platform test with p = player x, c = platform x, hw = lastPlatformHalfWidth: p
			// + 0.5 > c - hw and p < c + hw; for c = 3, hw = 2 the player's x must lie in (0.5,
			// 5).
			if ((contact.getFixtureA().getBody().getPosition().x + 0.5f > contact.getFixtureB().getBody()
			        .getPosition().x - playScreen.lastPlatformHalfWidth)
			        && contact.getFixtureA().getBody().getPosition().x < contact.getFixtureB().getBody()
			                .getPosition().x + playScreen.lastPlatformHalfWidth) {
				System.out.println("colliding..." + (contact.getFixtureB().getBody().getPosition().x - playScreen.lastPlatformHalfWidth) + ">"
				        + contact.getFixtureA().getBody().getPosition().x + "<" + (contact.getFixtureB().getBody().getPosition().x + playScreen.lastPlatformHalfWidth));
				playScreen.landingPending = true;
			}

		} else if (contact.getFixtureA().getUserData() == "p2" && contact.getFixtureB().getUserData() == "player") {
			// Mirror of the branch above with fixtures A and B swapped, since Box2D gives no fixed
			// order.
			if ((contact.getFixtureB().getBody().getPosition().x + 0.5f > contact.getFixtureA().getBody()
			        .getPosition().x - playScreen.lastPlatformHalfWidth)
			        && contact.getFixtureB().getBody().getPosition().x < contact.getFixtureA().getBody()
			                .getPosition().x + playScreen.lastPlatformHalfWidth) {
				System.out.println("colliding..." + (contact.getFixtureA().getBody().getPosition().x - playScreen.lastPlatformHalfWidth) + ">"
				        + contact.getFixtureB().getBody().getPosition().x + "<" + (contact.getFixtureA().getBody().getPosition().x + playScreen.lastPlatformHalfWidth));
				playScreen.landingPending = true;
			}

		}

	}

	@Override
	public void endContact(Contact contact) {
		playScreen.landingPending = false;
		playScreen.grounded = false;

		playScreen.sfx.stopDrag();
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

}
