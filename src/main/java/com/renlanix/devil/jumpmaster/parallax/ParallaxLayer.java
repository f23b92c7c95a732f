/*
 * Works out where one layer's repeated copies fall for a given camera and draws just enough of
 * them to span the view horizontally. The constructor fixes the drawn size from one given side and
 * the region's aspect. render places the copies; vertically it draws a single row at a position
 * set by the camera and the offset, with no repeat.
 */
package com.renlanix.devil.jumpmaster.parallax;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * One background region, repeated side by side. It moves on screen by the camera's position times
 * its ratio, so a ratio of 0 stays fixed and 3 scrolls three times as fast as 1.
 */
public class ParallaxLayer {
	private TextureRegion region;
	private Vector2 parallaxRatio;
	private float width, height;
	private float offsetX, offsetY;

	public ParallaxLayer(TextureRegion region, float length, Vector2 parallaxRatio, Utils.WH side) {
		this.region = region;
		this.parallaxRatio = parallaxRatio;
		if (side == Utils.WH.width) {
			width = length;
			// The region's pixel size sets the other side: length 800 on a 200x120 region gives a
			// height of 800*120/200 = 480.
			height = length * region.getRegionHeight() / region.getRegionWidth();
		} else {
			height = length;
			width = length * region.getRegionWidth() / region.getRegionHeight();
		}
	}

	/**
	 * Offsets place the layer from the camera's centre: -400, -240 is the bottom left of an 800x480
	 * view.
	 */
	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	void render(OrthographicCamera camera, SpriteBatch batch) {
		float left = camera.position.x - camera.viewportWidth / 2f;
		float right = camera.position.x + camera.viewportWidth / 2f;
		// The origin is the camera centre plus the offset, pulled back by the camera position
		// times the ratio: at camera x 1000 with offset -400, ratio 1 gives -400 and ratio 3 gives
		// -2400.
		float x = camera.position.x + offsetX - camera.position.x * parallaxRatio.x;
		float y = camera.position.y + offsetY - camera.position.y * parallaxRatio.y;
		// Moves the first copy back so that it covers the camera's left edge.
		x -= (float) Math.ceil((x - left) / width) * width;
		for (; x < right; x += width) {
			batch.draw(region, x, y, width, height);
		}
	}
}
