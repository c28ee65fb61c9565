/*
 * Stand-in for Play Core's missing-splits check (com.google.android.play:core), which no
 * registry here serves. A split is missing only when the installed manifest says the app needs
 * its splits (meta-data com.android.vending.splits.required = true, written by the Play bundle
 * tooling) and no split APK is installed. This build declares no required splits, so it answers
 * that nothing is missing. It never disables or kills the app.
 */
package com.google.android.play.core.missingsplits;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

public final class MissingSplitsManager {
    private final Context context;

    MissingSplitsManager(Context context) {
        this.context = context;
    }

    /** True only when required splits are declared and none is installed. */
    public boolean disableAppIfMissingRequiredSplits() {
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
        Bundle metaData = info.metaData;
        boolean required = metaData != null
                && metaData.getBoolean("com.android.vending.splits.required", false);
        if (!required || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        return info.splitNames == null || info.splitNames.length == 0;
    }
}
