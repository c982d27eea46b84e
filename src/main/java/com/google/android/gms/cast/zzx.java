/*
 * Runnable that captures a service and a boolean and, when run, passes that boolean to access$3600
 * on that service.
 */
package com.google.android.gms.cast;

final class zzx implements Runnable {
    private CastRemoteDisplayLocalService service;
    private boolean enabled;

    zzx(CastRemoteDisplayLocalService service, boolean enabled) {
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$3600(this.service, this.enabled);
    }
}
