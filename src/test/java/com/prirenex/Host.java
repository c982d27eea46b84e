package com.prirenex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import musicapi.MusicApiServer;

/** The host's part for the start and the tests: the stand-in API server, and waiting on the main looper. */
final class Host {
    static MusicApiServer server;

    /** Starts the stand-in server once and points ApiClient's api.url at it. */
    static MusicApiServer server() throws IOException {
        // Started once per JVM and shared by every test class; api.url stays set afterwards.
        if (server == null) {
            server = new MusicApiServer();
            System.setProperty("api.url", server.url());
        }
        return server;
    }

    /** Runs the main looper, Picasso's batch delay included, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds, then an AssertionError, which Start catches.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs only posted work; the short sleep gives background threads time to post
            // theirs.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
