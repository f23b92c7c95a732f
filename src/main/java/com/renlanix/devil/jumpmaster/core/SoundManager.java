/*
 * Plays and stops the shared sounds held in Assets, and every call does nothing when sound was off
 * at construction. The flag is only set in the constructor, so the sound setting in force is the
 * one passed when the instance was made.
 */
package com.renlanix.devil.jumpmaster.core;

public class SoundManager {
	private boolean enabled;

	public SoundManager(boolean soundOn) {
		enabled = soundOn;
	}

	public void playNext(int level) {
		if(enabled){
			// Level 5 has its own sound; every other level shares the default one.
			if (level == 5) {
				Assets.nextIgnatiusSound.play();
			} else {
				Assets.nextSound.play();
			}
		}
	}

	public void playJump(int level) {
		if(enabled){
			if (level == 5) {
				Assets.jumpIgnatiusSound.play();
			} else {
				Assets.jumpSound.play();
			}
		}
	}

	public void playLand() {
		if(enabled){
			Assets.landSound.play();
		}
	}

	public void playDrag() {
		if(enabled){
			Assets.dragSound.play();
		}
	}
	
	public void stopDrag() {
		if(enabled){
			Assets.dragSound.stop();
		}
	}

	public void stopAll() {
		if(enabled){
			Assets.jumpSound.stop();
			Assets.landSound.stop();
			Assets.dragSound.stop();
		}
	}

}
