/*
 * Checks how FrameAnimation turns elapsed time into a frame index.
 */
package com.renlanix.devil.jumpmaster.core;

import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

public class FrameAnimationTest {
    private final TextureRegion[] frames = {new TextureRegion(), new TextureRegion(), new TextureRegion()};
    private final FrameAnimation animation = new FrameAnimation();

    @Test
    public void stepsByFrameTimeKeepsTheLeftoverAndLoops() {
        animation.setFrames(frames, 0.1f);
        animation.update(0.25f);
        assertSame(frames[2], animation.getCurrentFrame());
        animation.update(0.04f);
        assertSame(frames[2], animation.getCurrentFrame());
        animation.update(0.02f);
        assertSame(frames[0], animation.getCurrentFrame());
    }

    @Test
    public void aFrameTimeOfZeroFreezes() {
        animation.setFrames(frames, 0f);
        animation.update(5f);
        assertSame(frames[0], animation.getCurrentFrame());
    }
}
