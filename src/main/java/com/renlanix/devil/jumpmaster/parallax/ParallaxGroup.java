/*
 * Keeps ParallaxLayers in an ordered Array and renders each one with the same camera and batch, so
 * a layer added later paints over the ones before it.
 */
package com.renlanix.devil.jumpmaster.parallax;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/**
 * Layers drawn back to front in the order they were added, between the batch's begin and end.
 */
public class ParallaxGroup {
	private Array<ParallaxLayer> layers = new Array<ParallaxLayer>();

	public void add(ParallaxLayer... layers) {
		this.layers.addAll(layers);
	}

	public void render(OrthographicCamera camera, SpriteBatch batch) {
		for (ParallaxLayer layer : layers) {
			layer.render(camera, batch);
		}
	}
}
