/*
 * Plays a looping six-frame "idle" animation for one character and draws it at a fixed place in
 * the middle of the screen. The frames come from Assets for the given character id and advance at
 * 8 per second through update(). draw() opens and closes its own batch, so it must not be called
 * between an outer begin() and end().
 */
package com.renlanix.devil.jumpmaster.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renlanix.devil.jumpmaster.JumpMasterGame;
import com.renlanix.devil.jumpmaster.core.Assets;
import com.renlanix.devil.jumpmaster.core.FrameAnimation;

public class AnimatedSprite {
    protected float frameWidth;
    protected float frameHeight;
    protected FrameAnimation animation;
    private boolean looping;
    private float frameDuration;
    private String currentState;
    TextureRegion[] frames;
    private int characterId;

    public AnimatedSprite(int characterId) {
        looping = true;
        frameDuration = 1/8f;
        this.characterId = characterId;
        animation = new FrameAnimation();
        frames = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            // Looks the region list up on each pass and expects at least six entries; with fewer,
            // get(i) fails.
            frames[i] = Assets.findStageRegions(characterId,"idle").get(i);
        }
        animation.setFrames(frames, frameDuration);
        currentState = "idle";
        frameWidth = frames[0].getRegionWidth();
        frameHeight = frames[0].getRegionHeight();
    }

    public void update(float delta) {
        animation.update(delta);
    }

    public void draw(SpriteBatch batch) {
        batch.begin();
        // The quad is square, 20% of the screen width on each side, with its corner offset left
        // and down by a tenth of the screen; on 800x480 that is a 160x160 square at (320, 192).
        batch.draw(animation.getCurrentFrame(), JumpMasterGame.screenWidth / 2.0f - JumpMasterGame.screenWidth / 10.0f, JumpMasterGame.screenHeight / 2.0f - JumpMasterGame.screenHeight / 10.0f, JumpMasterGame.screenWidth * 2 / 10.0f, JumpMasterGame.screenWidth * 2 / 10.0f);
        batch.end();
    }
}
