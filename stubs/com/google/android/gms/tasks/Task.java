package com.google.android.gms.tasks;

/**
 * Stand-in for the Play services task: an operation that completed, successfully or not.
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();
}
