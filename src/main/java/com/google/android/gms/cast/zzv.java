/*
 * A delayed check on a CastRemoteDisplayLocalService that reports whether zzr is set; if zzr is
 * still false, it passes a message to access$4100 and stops the service with stopSelf.
 */
package com.google.android.gms.cast;

final class zzv implements Runnable {
    private CastRemoteDisplayLocalService service;

    zzv(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        boolean started = this.service.zzr;
        CastRemoteDisplayLocalService.access$3500(this.service, "onCreate after delay. The local service been started: " + started);
        if (!this.service.zzr) {
            CastRemoteDisplayLocalService.access$4100(this.service, "The local service has not been been started, stopping it");
            this.service.stopSelf();
        }
    }
}
