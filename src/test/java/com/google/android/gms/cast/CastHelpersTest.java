/*
 * Robolectric tests that call the helpers zzaa, zzv, zzx and zzy directly on a real
 * CastRemoteDisplayLocalService, then check the service fields or shadow state they should change.
 * The class lives in the service's package so it can reach the package-private fields and
 * constructors.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CastHelpersTest {
    /**
     * JUnit creates a fresh test instance for each test method, so every test gets its own
     * service.
     */
    private final CastRemoteDisplayLocalService service = newService();
    /**
     * Collects each Status passed to the callbacks, so its size counts the failures reported.
     */
    private final List<Status> errors = new ArrayList<>();
    /** Held here: the service keeps only a weak reference to it. */
    private final CastRemoteDisplayLocalService.Callbacks callbacks = errors::add;

    private static CastRemoteDisplayLocalService newService() {
        // create() runs onCreate through Robolectric, giving the service a context and a shadow
        // the tests can query.
        return Robolectric.buildService(CastRemoteDisplayLocalService.class).create().get();
    }

    /**
     * Sets reference to a non-null value, completes a zzaa with a Task whose isSuccessful returns
     * the given flag, and asserts that reference was cleared either way.
     */
    private void stop(boolean successful) {
        service.reference = "display";
        new zzaa(service).onComplete(new Task<Void>() {
            @Override
            public boolean isSuccessful() {
                return successful;
            }
        });
        assertNull(service.reference);
    }

    @Test
    public void aStopReportsOnlyAFailureToTheCallbacksAndAlwaysReleasesTheReference() {
        service.zzf = new WeakReference<>(callbacks);

        // A failed stop reports one Status with code 2202. The successful stop that follows adds
        // none, so the count stays at 1.
        stop(false);
        assertEquals(1, errors.size());
        assertEquals(2202, errors.get(0).getStatusCode());
        stop(true);
        assertEquals(1, errors.size());
        // With the weak reference emptied, a failure has no callbacks to reach. The stop must
        // still complete and clear reference, and errors stays at 1.
        service.zzf = new WeakReference<>(null);
        stop(false);
        assertEquals(1, errors.size());
    }

    @Test
    public void theDelayedCheckStopsOnlyAServiceThatWasNeverStarted() {
        // The fresh service has zzr false, so running zzv must make it stop itself; Robolectric's
        // shadow records that.
        new zzv(service).run();
        assertTrue(shadowOf(service).isStoppedBySelf());

        CastRemoteDisplayLocalService started = newService();
        // With zzr set to true, the same check must leave the service running.
        started.zzr = true;
        new zzv(started).run();
        assertFalse(shadowOf(started).isStoppedBySelf());
    }

    @Test
    public void theDeferredRunnablesHandOnTheirValue() {
        CastRemoteDisplayLocalService.NotificationSettings settings = new CastRemoteDisplayLocalService.NotificationSettings();
        // assertSame confirms that the service stores the very settings object zzy was given.
        new zzy(service, settings).run();
        assertSame(settings, service.notificationSettings);
        new zzx(service, true).run();
        assertTrue(service.enabled);
    }
}
