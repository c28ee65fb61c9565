/*
 * Stand-in for Play Core's missing-splits check (com.google.android.play:core), which no
 * registry here serves: creates the MissingSplitsManager for an app.
 */
package com.google.android.play.core.missingsplits;

import android.content.Context;

public final class MissingSplitsManagerFactory {
    private MissingSplitsManagerFactory() {
    }

    public static MissingSplitsManager create(Context context) {
        return new MissingSplitsManager(context);
    }
}
