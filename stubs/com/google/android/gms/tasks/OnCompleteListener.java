package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

/**
 * Stand-in for the Play services listener told when a task completes.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
