/*
 * Drives the real game through DesktopGame taps and posted calls, and reads private state by
 * reflection. It covers the menu, level select, sound, share, badges, exit, a scored jump, falling
 * off and saving. Each test gets a fresh preferences folder and its own DesktopGame, closed in
 * close(). start() sets the best score and rebuilds the menu before any tap, and play() starts a
 * game and waits for the player to settle. Game-side checks run inside call, so they read state
 * between frames.
 */
package com.renlanix.devil.jumpmaster.play;

import static com.renlanix.devil.jumpmaster.DesktopGame.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.renlanix.devil.jumpmaster.DesktopGame;
import com.renlanix.devil.jumpmaster.core.Assets;
import com.renlanix.devil.jumpmaster.core.GameProgress;
import com.renlanix.devil.jumpmaster.entities.PlayPrompt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.LinkedList;

/** The game's jobs, played through JumpMasterGame and its StateStack on the desktop backend. */
public class GameJobsTest {
    // Centres of the menu's buttons, y up from the bottom of the 800x480 screen.
    private static final int[] RIGHT = {552, 272}, LEFT = {248, 272}, SHARE = {714, 394}, BADGE = {86, 394},
            EXIT = {732, 102}, SOUND = {68, 102}, OPEN_SPACE = {400, 420};

    /**
     * A new folder for each test, so no saved progress carries from one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DesktopGame desktop;

    @After
    public void close() throws InterruptedException {
        desktop.close();
    }

    private void start(int bestScore) {
        desktop = new DesktopGame(folder.getRoot());
        // The score is set before the state is replaced, so the rebuilt menu reads it.
        desktop.call(() -> {
            desktop.game.gameState.updateHighScore(bestScore);
            // a new menu shows the score
            ((MenuScreen) desktop.screen()).stateStack.replaceState(83774392);
            return null;
        });
    }

    private void tap(int[] place) {
        desktop.tap(place[0], place[1]);
    }

    private Object menu(String name) throws ReflectiveOperationException {
        return field(desktop.screen(), name);
    }

    private String prompt() throws ReflectiveOperationException {
        // The prompt text currently on the menu's progress panel.
        return (String) field(menu("progressPanel"), "message");
    }

    @Test
    public void loadingOpensTheMenu() {
        desktop = new DesktopGame(folder.getRoot());
        // The asset manager is fully loaded by the time the menu is on top.
        assertEquals(1f, Assets.assetManager.getProgress(), 0f);
        assertTrue(desktop.screen() instanceof MenuScreen);
    }

    @Test
    public void menuShowsBestScoreCharacterBadgePromptAndDriftingSky() throws Exception {
        start(12);
        assertEquals("best: 12", field(menu("hud"), "text"));
        assertSame(Assets.stage1Atlas.getTextures().first(),
                desktop.call(() -> ((TextureRegion[]) field(menu("levelView"), "frames"))[0].getTexture()));
        ImageButton badge = (ImageButton) menu("badgeButton");
        // A best score of 12 shows the lvl3 badge region; texture and region x together identify
        // the region.
        assertSame(Assets.findBadgeRegion("lvl3").getTexture(),
                ((TextureRegionDrawable) badge.getStyle().imageUp).getRegion().getTexture());
        assertEquals(Assets.findBadgeRegion("lvl3").getRegionX(),
                ((TextureRegionDrawable) badge.getStyle().imageUp).getRegion().getRegionX());
        PlayPrompt panel = (PlayPrompt) menu("progressPanel");
        assertEquals("tap to play", prompt());
        // After 1.91 s of act, the prompt panel is hidden.
        assertFalse(desktop.call(() -> {
            panel.act(1.9f);
            panel.act(0.01f);
            return panel.isVisible();
        }));
        OrthographicCamera sky = (OrthographicCamera) menu("backgroundCamera");
        float x = desktop.call(() -> sky.position.x);
        // The sky camera moves on its own, with no input, by more than half a unit.
        desktop.waitFor(() -> sky.position.x > x + 0.5f);
    }

    @Test
    public void levelSelectCyclesAndBlocksUnmetThresholds() throws Exception {
        start(5);
        GameProgress progress = desktop.game.gameState;
        tap(RIGHT);
        assertEquals(2, progress.getPlayer());
        assertEquals("tap to play", prompt());
        // From level 2 the next level needs 15 jumps, which a best of 5 lacks. The prompt turns
        // red and the stored player stays 2.
        tap(RIGHT);
        assertEquals("need 15 jumps", prompt());
        assertEquals(Color.RED, field(menu("progressPanel"), "color"));
        assertEquals(2, progress.getPlayer());
        // Tapping while a locked level is shown keeps the menu instead of starting a game.
        tap(OPEN_SPACE);
        assertTrue(desktop.screen() instanceof MenuScreen);
        // Two steps back from the shown level 3 reach 1, and one more wraps to 5.
        tap(LEFT);
        tap(LEFT);
        assertEquals(1, progress.getPlayer());
        tap(LEFT);
        assertEquals(5, progress.getPlayer());
        tap(RIGHT);
        assertEquals(1, progress.getPlayer());
        assertEquals("tap to play", prompt());
        // on through 2 and the locked 3 and 4: level 5 (threshold 0) is stored as 5
        tap(RIGHT);
        tap(RIGHT);
        tap(RIGHT);
        tap(RIGHT);
        assertEquals(5, progress.getPlayer());
    }

    @Test
    public void soundButtonFlipsAndSavesTheSetting() throws Exception {
        start(0);
        tap(SOUND);
        assertFalse(desktop.game.gameState.isSoundOn());
        assertTrue(((ImageButton) menu("soundButton")).isChecked());
        // The third tap turns sound off again before the game starts, and the new play screen's
        // sfx is disabled.
        tap(SOUND);
        assertTrue(desktop.game.gameState.isSoundOn());
        tap(SOUND);
        tap(OPEN_SPACE);
        assertFalse((Boolean) field(field(desktop.screen(), "sfx"), "enabled"));
    }

    @Test
    public void shareHandsOnTheBestScore() {
        start(7);
        tap(SHARE);
        // The last recorded platform call carries the best score.
        assertEquals("share 7", desktop.platformCalls.get(desktop.platformCalls.size() - 1));
    }

    @Test
    public void badgeButtonOpensTheBadgesAndATapReturns() {
        start(0);
        tap(BADGE);
        assertTrue(desktop.screen() instanceof OptionsState);
        desktop.tap(400, 240);
        assertTrue(desktop.screen() instanceof MenuScreen);
    }

    @Test
    public void exitQuits() throws InterruptedException {
        start(0);
        tap(EXIT);
        // The game thread ends within 10 seconds.
        assertTrue(desktop.ended(10000));
    }

    private PlayScreen play() {
        tap(OPEN_SPACE);
        PlayScreen play = (PlayScreen) desktop.screen();
        // at rest: asleep on the first platform
        desktop.waitFor(() -> play.grounded && !body(play, "playerBody").isAwake());
        return play;
    }

    private static Body body(PlayScreen play, String name) throws ReflectiveOperationException {
        return (Body) field(play, name);
    }

    @Test
    public void aimAndJumpScoresALandingOnTheNextPlatform() throws Exception {
        start(0);
        PlayScreen play = play();
        Body player = body(play, "playerBody");
        // drag left and down from the resting player: the arrow shows, and the release pushes right and up
        desktop.call(() -> play.touchDown(100, 300, 0, 0) && play.touchDragged(40, 340, 0));
        assertTrue((Boolean) field(play, "aiming"));
        // a frame drawn while aiming leaves the batch untinted
        desktop.call(() -> null);
        assertEquals(Color.WHITE, desktop.call(() -> desktop.game.getBatch().getColor().cpy()));
        desktop.call(() -> play.touchUp(40, 340, 0, 0));
        desktop.waitFor(() -> player.getLinearVelocity().x > 0 && player.getLinearVelocity().y > 0);
        // set the player down on the next platform
        desktop.call(() -> {
            Body next = body(play, "leadingPlatform");
            // Sets the player 5 units above the next platform with no velocity, so it lands there.
            player.setTransform(next.getPosition().x, next.getPosition().y + 5, 0);
            player.setLinearVelocity(0, 0);
            return null;
        });
        desktop.waitFor(() -> (Integer) field(play, "score") == 1);
        desktop.waitFor(() -> !(Boolean) field(play, "scrolling"));
        // Once scrolling stops, the player sits back near x -7, two platforms remain and the
        // leading one is at nextPlatformX.
        assertEquals(-7f, player.getPosition().x, 0.5f);
        assertEquals(2, ((LinkedList<?>) field(play, "platforms")).size());
        assertEquals(play.nextPlatformX, body(play, "leadingPlatform").getPosition().x, 0.5f);
    }

    private void fallOff(int score) throws Exception {
        PlayScreen play = play();
        desktop.call(() -> {
            // score has no setter, so it is written by reflection.
            java.lang.reflect.Field field = PlayScreen.class.getDeclaredField("score");
            field.setAccessible(true);
            field.setInt(play, score);
            // Moves the player far below the platforms, which ends the game and returns to the
            // menu.
            body(play, "playerBody").setTransform(-7, -20, 0);
            return null;
        });
        desktop.waitFor(() -> desktop.screen() instanceof MenuScreen);
    }

    @Test
    public void fallingOffRecordsTheGameAndShowsAnAdEveryFourthGame() throws Exception {
        start(4);
        // Startup calls are cleared, so only the four games below are counted.
        desktop.platformCalls.clear();
        fallOff(6);
        GameProgress progress = desktop.game.gameState;
        assertEquals(1, progress.getGamesPlayed());
        assertEquals(6, progress.getTotalJumps());
        assertEquals(6, progress.getHighScore());
        fallOff(2);
        fallOff(0);
        fallOff(0);
        // The later games (2, 0, 0) add 2 to the total jumps but leave the best at 6.
        assertEquals(6, progress.getHighScore());
        assertEquals(8, progress.getTotalJumps());
        // The first three games each load an ad and the fourth shows one.
        assertEquals("[load, load, load, show]", desktop.platformCalls.toString());
    }

    @Test
    public void progressSurvivesARestart() throws Exception {
        start(9);
        tap(RIGHT);
        tap(SOUND);
        desktop.close();
        // The same folder, so the new game reloads what was saved before close.
        desktop = new DesktopGame(folder.getRoot());
        // Built on the game thread, it reads the stored best 9, player 2 and sound off, and
        // "badge" 2 in the "jumptilldeath" preferences.
        GameProgress progress = desktop.call(() -> new GameProgress());
        assertEquals(9, progress.getHighScore());
        assertEquals(2, progress.getPlayer());
        assertFalse(progress.isSoundOn());
        assertEquals(2, desktop.call(() -> Gdx.app.getPreferences("jumptilldeath").getInteger("badge")).intValue());
    }
}
