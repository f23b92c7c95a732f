/*
 * Checks GameProgress on one DesktopGame that is started before the first test and closed after
 * the last. Every test therefore shares the same saved progress, and a high score set in one test
 * is still there in the next. Calls run on the test thread directly against game.gameState.
 */
package com.renlanix.devil.jumpmaster.core;

import static org.junit.Assert.assertEquals;

import com.renlanix.devil.jumpmaster.DesktopGame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules of the saved progress, on the game's own GameProgress. */
public class GameProgressTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static DesktopGame desktop;

    @BeforeClass
    public static void start() {
        desktop = new DesktopGame(folder.getRoot());
    }

    @AfterClass
    public static void close() throws InterruptedException {
        desktop.close();
    }

    private static GameProgress progress() {
        return desktop.game.gameState;
    }

    @Test
    public void onlyAHigherScoreIsKept() {
        progress().updateHighScore(8);
        progress().updateHighScore(3);
        assertEquals(8, progress().getHighScore());
    }

    @Test
    public void thePlayerCyclesFromOneToFive() {
        // 4 goes to 5, 5 wraps to 1, and an out-of-range 7 also goes to 1.
        progress().setPlayer(4);
        assertEquals(5, progress().advancePlayer());
        assertEquals(1, progress().advancePlayer());
        progress().setPlayer(7);
        assertEquals(1, progress().advancePlayer());
    }

    @Test
    public void theBadgeFollowsTheBestScoreAndIgnoresLevelsPastTheList() {
        progress().updateHighScore(35);
        // A best score of 35 gives badge 6, which is also written to the preferences under
        // "badge".
        assertEquals(6, progress().updateBadge());
        assertEquals(6, progress().getPrefs().getInteger("badge"));
        // A level past the end of LEVELS leaves the stored badge unchanged.
        progress().setBadge(GameConstants.LEVELS.size() + 1);
        assertEquals(6, progress().getPrefs().getInteger("badge"));
    }
}
