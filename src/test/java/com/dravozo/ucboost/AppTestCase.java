package com.dravozo.ucboost;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dravozo.ucboost.database.AppDatabase;
import com.dravozo.ucboost.server.BackendServer;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What every app test shares: the backend stand-in on the port that the app's server_url names,
 * a fresh database, and ways to let background work and the main thread finish.
 */
public abstract class AppTestCase {

    protected BackendServer server;

    /**
     * Opens the database in this test's app first: view models may still hold an earlier test's.
     */
    @Before
    public void startServer() {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        server = BackendServer.start(android.net.Uri.parse(url).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
    }

    /**
     * Runs the main thread until nothing is left to do now, giving background work time to post.
     */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread until the condition holds, or fails after five seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    /**
     * Moves the main thread's clock on, running what falls due.
     */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
