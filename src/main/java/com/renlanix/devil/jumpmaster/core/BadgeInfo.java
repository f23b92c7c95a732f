/*
 * Holds one badge level's title, tier, reward and description, plus requiredScore, the high score
 * GameProgress.updateBadge compares against to award the level.
 */
package com.renlanix.devil.jumpmaster.core;

public class BadgeInfo {
    public String title;
    public int tier;
    public int requiredScore;
    public int reward;
    public String description;

    public BadgeInfo(String title, int tier, int requiredScore, int reward, String description) {
        this.title = title;
        this.tier = tier;
        this.requiredScore = requiredScore;
        this.reward = reward;
        this.description = description;
    }
}
