/*
 * Test harness that starts the game on its own thread, where the Lwjgl3Application constructor
 * runs the loop until the app exits. The constructor blocks until the top state is a MenuScreen.
 * call posts each task with postRunnable and waits on a CompletableFuture, so tests read and
 * change game state only between frames. waitFor polls through call, and screen reads the private
 * state stack by reflection. The PlatformServices methods append strings to platformCalls, which
 * tests compare as a list. That list is written on the game thread and read on the test thread.
 */
package com.renlanix.devil.jumpmaster;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.renlanix.devil.jumpmaster.core.PlatformServices;
import com.renlanix.devil.jumpmaster.play.MenuScreen;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Runs JumpMasterGame in an 800x480 window on the desktop backend, on its own thread, with its
 * preferences in the given folder, and records what the game asks of the platform.
 */
public class DesktopGame implements PlatformServices {
    public final List<String> platformCalls = new CopyOnWriteArrayList<String>();
    public final JumpMasterGame game = new JumpMasterGame(this);
    private final Thread thread;

    public DesktopGame(File preferencesFolder) {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(800, 480);
        // An absolute path with a trailing slash keeps each instance's preferences in the given
        // folder. A fresh folder starts from empty progress, and a reused one reloads what was
        // saved there.
        config.setPreferencesConfig(preferencesFolder.getPath() + "/", Files.FileType.Absolute);
        // The constructor returns only when the app exits, so the thread is alive exactly as long
        // as the game; ended and close rely on this.
        thread = new Thread(() -> new Lwjgl3Application(game, config));
        thread.start();
        waitFor(() -> screen() instanceof MenuScreen);
    }

    /** Runs the task on the game's thread, between frames, and returns its result. */
    public <T> T call(Callable<T> task) {
        // On the game thread the task runs at once, because posting it and then waiting would
        // block the very thread that runs posted tasks.
        if (Thread.currentThread() == thread) {
            try {
                return task.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        long end = System.currentTimeMillis() + 20000;
        // Posting needs Gdx.app, and tasks expect gameState. The loop fails if the thread has died
        // or 20 seconds pass first.
        while (Gdx.app == null || game.gameState == null) {
            assertTrue("the game did not start", thread.isAlive() && System.currentTimeMillis() < end);
            sleep();
        }
        CompletableFuture<T> result = new CompletableFuture<T>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(task.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            // A task's own exception reaches here wrapped in an ExecutionException; it and any
            // timeout become an AssertionError.
            return result.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        // Each check is a separate posted task, so the condition is read between frames, with 20
        // ms of sleep between checks and a failure after 20 seconds.
        while (!call(condition)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            sleep();
        }
    }

    public Object screen() {
        // Peeks at the top of the stack without removing it.
        return call(() -> ((Stack<?>) field(field(game, "stateStack"), "states")).peek());
    }

    /** A tap at x, y in the game's coordinates, y up from the bottom. */
    public void tap(int x, int y) {
        call(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            // Flips y for the input's top-left origin: tap(400, 420) sends y 60. This holds only
            // for the 480-high window set above.
            input.touchDown(x, 480 - y, 0, 0);
            // Only touchUp's result is returned; touchDown's is dropped.
            return input.touchUp(x, 480 - y, 0, 0);
        });
    }

    public boolean ended(long millis) throws InterruptedException {
        thread.join(millis);
        // True once the loop has returned, or false if it is still running after the given wait.
        return !thread.isAlive();
    }

    public void close() throws InterruptedException {
        // exit is posted only while the loop is running; the join then waits up to 20 seconds for
        // the thread to end.
        if (thread.isAlive()) call(() -> {
            Gdx.app.exit();
            return null;
        });
        thread.join(20000);
    }

    /**
     * Walks from the object's own class up through its superclasses, so a field in a subclass
     * hides one with the same name further up. It throws NoSuchFieldException when no class in the
     * chain declares the name.
     */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void showInterstitial() {
        platformCalls.add("show");
    }

    @Override
    public void shareScore(int score) {
        platformCalls.add("share " + score);
    }

    @Override
    public void loadInterstitial() {
        platformCalls.add("load");
    }
}
