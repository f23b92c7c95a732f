/*
 * Holds shared static tables and colors that the menu and sound code read by level number. Each
 * table is filled in a static block when the class first loads. The LinkedHashMaps keep insertion
 * order, so iterating them follows keys from 1 upward.
 */
package com.renlanix.devil.jumpmaster.core;

import com.badlogic.gdx.graphics.Color;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class GameConstants {
	public static final Color DARK_GREEN = new Color(0f, 0.6f, 0f, 1f);
	public static final Color BRIGHT_GREEN = new Color(0.14f, 0.9f, 0, 1f);

	/**
	 * Keys 1 to 5 are the level indexes the menu cycles through. The menu multiplies the gauge
	 * width by the value, so level 2 fills half of the gauge frame.
	 */
	public static final LinkedHashMap<Integer, Float> SPEED_MULTIPLIERS = new LinkedHashMap<Integer, Float>();
	static {
		SPEED_MULTIPLIERS.put(1, 0.25f);
		SPEED_MULTIPLIERS.put(2, 0.5f);
		SPEED_MULTIPLIERS.put(3, 0.75f);
		SPEED_MULTIPLIERS.put(4, 1.0f);
		SPEED_MULTIPLIERS.put(5, 0.25f);
	}

	/**
	 * Minimum high score needed to select each level, compared with getHighScore() as at least.
	 * For example, a score of 10 meets level 2 (5) but not level 3 (15).
	 */
	public static final HashMap<Integer, Integer> LEVEL_SCORE_THRESHOLDS = new HashMap<Integer, Integer>();
	static {
		LEVEL_SCORE_THRESHOLDS.put(1, 0);
		LEVEL_SCORE_THRESHOLDS.put(2, 5);
		LEVEL_SCORE_THRESHOLDS.put(3, 15);
		LEVEL_SCORE_THRESHOLDS.put(4, 30);
		LEVEL_SCORE_THRESHOLDS.put(5, 0);
	}

	/**
	 * Badge entries keyed 1 to 8; the menu looks up the key that updateBadge() returns and uses
	 * that entry's description field to find the badge image.
	 */
	public static LinkedHashMap<Integer, BadgeInfo> LEVELS = new LinkedHashMap<Integer, BadgeInfo>();
	static {
		LEVELS.put(1, new BadgeInfo("AMATEUR", 0, 0, 0, "lvl1"));
		LEVELS.put(2, new BadgeInfo("NOVICE", 0, 5, 0, "lvl2"));
		LEVELS.put(3, new BadgeInfo("JUNIOR", 0, 10, 0, "lvl3"));
		LEVELS.put(4, new BadgeInfo("SENIOR", 0, 15, 0, "lvl4"));
		LEVELS.put(5, new BadgeInfo("MASTER", 0, 20, 0, "lvl5"));
		LEVELS.put(6, new BadgeInfo("GRANDMASTER", 0, 30, 0, "lvl6"));
		LEVELS.put(7, new BadgeInfo("LEGEND", 0, 40, 0, "lvl7"));
		LEVELS.put(8, new BadgeInfo("GOD", 0, 50, 0, "lvl8"));
	}

}
