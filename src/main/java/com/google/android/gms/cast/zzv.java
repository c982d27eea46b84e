package com.google.android.gms.cast;

/**
 * Delayed check queued from onCreate. If the service was never started by then, it stops itself.
 */
final class zzv implements Runnable {
    private CastRemoteDisplayLocalService zza;

    zzv(CastRemoteDisplayLocalService service) {
        this.zza = service;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService castRemoteDisplayLocalService = this.zza;
        boolean started = this.zza.zzr;
        CastRemoteDisplayLocalService.access$3500(castRemoteDisplayLocalService, new StringBuilder(59).append("onCreate after delay. The local service been started: ").append(started).toString());
        // Re-reads the flag rather than reusing the logged value.
        if (!this.zza.zzr) {
            CastRemoteDisplayLocalService.access$4100(this.zza, "The local service has not been been started, stopping it");
            this.zza.stopSelf();
        }
    }
}
