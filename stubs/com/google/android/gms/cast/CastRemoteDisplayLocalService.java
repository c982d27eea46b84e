package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Cast remote display service, with just what zzaa, zzv, zzx and zzy use. No Cast
 * device is reached.
 */
public class CastRemoteDisplayLocalService extends Service {
    private static final String TAG = "CastRemoteDisplayLocalService";

    /** The callbacks of the app that started the service. */
    WeakReference<Callbacks> zzf = new WeakReference<>(null);
    /** Whether the service was started. */
    boolean zzr;
    NotificationSettings notificationSettings;
    boolean enabled;
    Object reference;

    static void access$3400(CastRemoteDisplayLocalService service, NotificationSettings settings) {
        service.notificationSettings = settings;
    }

    static void access$3500(CastRemoteDisplayLocalService service, String message) {
        Log.d(TAG, message);
    }

    static void access$3600(CastRemoteDisplayLocalService service, boolean enabled) {
        service.enabled = enabled;
    }

    static void access$3900(CastRemoteDisplayLocalService service, Object reference) {
        service.reference = reference;
    }

    static void access$4100(CastRemoteDisplayLocalService service, String message) {
        Log.e(TAG, message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public interface Callbacks {
        void onRemoteDisplaySessionError(Status status);
    }

    public static final class NotificationSettings {
    }
}
