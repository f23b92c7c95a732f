package com.renlanix.devil.jumpmaster.core;

/**
 * Sounds play only while the flag given at construction is true; otherwise every method, including
 * the stop calls, does nothing.
 */
public class SoundManager {
	private boolean enabled;

	public SoundManager(boolean soundOn) {
		enabled = soundOn;
	}

	public void playJump(int i) {
		if(enabled){
			// Level 5 uses the special variant of the sound.
			if (i == 5) {
				Assets.nextIgnatiusSound.play();
			} else {
				Assets.nextSound.play();
			}
		}
	}

	public void playLand(int level) {
		if(enabled){
			if (level == 5) {
				Assets.jumpIgnatiusSound.play();
			} else {
				Assets.jumpSound.play();
			}
		}
	}

	public void playAmbience() {
		if(enabled){
			Assets.landSound.play();
		}
	}

	public void playEffect() {
		if(enabled){
			Assets.dragSound.play();
		}
	}
	
	public void stopEffect() {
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
