package com.google.android.gms.cast;

/**
 * Defers access$3400 with the notification settings captured at construction, so a later call runs
 * with them.
 */
final class zzy implements Runnable {
    private CastRemoteDisplayLocalService zzb;
    private CastRemoteDisplayLocalService.NotificationSettings zza;

    zzy(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings settings) {
        this.zzb = service;
        this.zza = settings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$3400(this.zzb, this.zza);
    }
}
