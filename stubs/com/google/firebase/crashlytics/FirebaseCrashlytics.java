/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no
 * registry here serves: recorded non-fatal exceptions are kept in memory and can be read back with
 * getRecordedExceptions(); nothing is sent.
 */
package com.google.firebase.crashlytics;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new CopyOnWriteArrayList<>();
    private volatile boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Keeps the throwable as a non-fatal; null is ignored. */
    public void recordException(Throwable throwable) {
        if (throwable != null) {
            recorded.add(throwable);
        }
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    // Read-back for tests (stand-in only).

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(recorded);
    }
}
