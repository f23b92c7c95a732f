/*
 * Loops a sequence of texture frames. setFrames loads the frames and a per-frame time and resets
 * the clock, and update moves the frame index forward by whole frame times, wrapping to 0 after
 * the last frame. setFrames must run before update or getCurrentFrame.
 */
package com.renlanix.devil.jumpmaster.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FrameAnimation{
    private TextureRegion[] frames;
    private float elapsed;
    private static float defaultFrameTime = 0.083333336F;
    private float frameTime;
    private int frameIndex;
    private int loopCount;

    public FrameAnimation() {
    }

    public void setFrames(TextureRegion frames[], float ft) {
        this.frames = frames;
        elapsed = 0.0F;
        frameIndex = 0;
        loopCount = 0;
        frameTime = ft;
    }

    public void update(float dt) {
        // A zero or negative frame time would never drain elapsed, so in that case the animation
        // stays on its current frame.
        if (frameTime <= 0.0F) {
            return;
        }
        // Several frames may pass in one call. With frameTime 0.1, elapsed 0.05 and dt 0.27, three
        // frames advance and 0.02 carries over.
        for (elapsed += dt; elapsed >= frameTime;) {
            advanceFrame();
        }

    }

    private void advanceFrame() {
        elapsed -= frameTime;
        frameIndex++;
        if (frameIndex == frames.length) {
            frameIndex = 0;
            loopCount++;
        }
    }

    public TextureRegion getCurrentFrame() {
        return frames[frameIndex];
    }

}
