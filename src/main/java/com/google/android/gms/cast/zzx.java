package com.google.android.gms.cast;

/**
 * Defers access$3600 with the flag captured at construction.
 */
final class zzx implements Runnable {
    private CastRemoteDisplayLocalService zzb;
    private boolean zza;

    zzx(CastRemoteDisplayLocalService service, boolean enabled) {
        this.zzb = service;
        this.zza = enabled;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$3600(this.zzb, this.zza);
    }
}
