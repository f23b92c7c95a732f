/*
 * Holds WH, which ParallaxLayer's constructor reads to pick the side that its length fixes.
 */
package com.renlanix.devil.jumpmaster.parallax;

public class Utils {

	/**
	 * The side of a layer that its given length sets; the other side keeps the region's proportion.
	 */
	public enum WH {
		width, height
	}
}
