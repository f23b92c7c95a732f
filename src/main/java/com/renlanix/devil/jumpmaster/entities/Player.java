/*
 * A body-bound character sprite whose animation is picked by a named state. The constructor starts
 * with six "idle" frames. setState() loads every region Assets returns for the character and
 * state, resets the animation with them at 8 frames per second, and sets idle to true only for the
 * exact string "idle". draw() replaces the base placement with a fixed 2x2 quad around the raw
 * body position.
 */
package com.renlanix.devil.jumpmaster.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.renlanix.devil.jumpmaster.core.Assets;

public class Player extends BodySprite {
    private int characterId;
    private float startX, startY;
    private boolean idle;
    private float frameDuration;
    private String state;
    TextureRegion[] frames;
    private static float size = 2.0f;


    public Player(int characterId,Body b, float startX, float startY) {
        super(b);
        idle = true;
        frameDuration = 1 / 8f;
        this.characterId = characterId;
        this.startX = startX;
        this.startY = startY;
        frames = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            frames[i] = Assets.findStageRegions(characterId,"idle").get(i);
        }
        animation.setFrames(frames, frameDuration);
        state = "idle";
        width = frames[0].getRegionWidth();
        height = frames[0].getRegionHeight();

    }

    @Override
    public void draw(SpriteBatch batch) {
        batch.begin();
        // No pixelsPerMeter conversion is applied here, and the quad is always size by size, so
        // the frame's own width and height do not change the drawn size.
        batch.draw(animation.getCurrentFrame(), body.getPosition().x - size / 2.0f, body.getPosition().y - size / 2.0f, size, size);
        batch.end();
    }


    public void setState(String state) {
        this.state = state;
        // A null state counts as not idle.
        if ("idle".equals(state)){
            idle = true;
        } else {
            idle = false;
        }
        // The array length follows the returned list, so a state with any number of frames fits;
        // an empty list gives an empty frame array.
        TextureRegion[] regions = new TextureRegion[Assets.findStageRegions(characterId,state).size];
        System.out.println(state);
        System.out.println(regions.length);
        for (int i = 0; i < regions.length; i++){
            regions[i] = Assets.findStageRegions(characterId,state).get(i);
        }
        animation.setFrames(regions, frameDuration);
    }

    public boolean isIdle() {
        return idle;
    }

    public String getState() {
        return state;
    }
}
