/*
 * Base for sprites that follow a Box2D body: subclasses fill the animation's frames and set width
 * and height, update() advances the animation and draw() places the current frame around the
 * body's position.
 */
package com.renlanix.devil.jumpmaster.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.renlanix.devil.jumpmaster.JumpMasterGame;
import com.renlanix.devil.jumpmaster.core.FrameAnimation;

// Animated sprite centred on a physics body, body position converted from meters to pixels
public class BodySprite {
    protected float width;
    protected float height;
    protected FrameAnimation animation;
    protected Body body;

    public BodySprite(Body body) {
        this.body = body;
        this.animation = new FrameAnimation();
    }

    public void update(float delta) {
        animation.update(delta);
    }

    public void draw(SpriteBatch batch) {
        batch.begin();
        // Converts meters to pixels and subtracts half the size to centre the frame; only y is
        // truncated to a whole pixel. E.g. at 40 px/m, a body at y = 3 with height 32 gives y =
        // 104.
        batch.draw(animation.getCurrentFrame(), body.getPosition().x * JumpMasterGame.pixelsPerMeter - width / 2.0f, (int) (body.getPosition().y * JumpMasterGame.pixelsPerMeter -  height / 2.0f) );
        batch.end();
    }
}
