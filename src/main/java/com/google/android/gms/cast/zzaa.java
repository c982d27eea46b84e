/*
 * Handles the outcome of a task that stops the remote display. A message describing the outcome
 * goes to access$3500, and access$3900 is then called on the service with null whether the task
 * succeeded or not.
 */
package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzaa implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService service;

    zzaa(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            CastRemoteDisplayLocalService.access$3500(this.service, "remote display stopped");
        } else {
            CastRemoteDisplayLocalService.access$3500(this.service, "Unable to stop the remote display, result unsuccessful");
            // The failure Status is sent only when zzf currently holds a listener; otherwise only
            // the message is passed on.
            if (this.service.zzf.get() != null) {
                this.service.zzf.get().onRemoteDisplaySessionError(new Status(2202));
            }
        }
        CastRemoteDisplayLocalService.access$3900(this.service, null);
    }
}
