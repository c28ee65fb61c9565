/*
 * Stand-in for the CloudTips SDK (ru.cloudtips.sdk), which no registry here serves. A payment
 * SDK is not rebuilt here: start() records the configuration and request code and opens nothing,
 * so no tip is ever paid. The app reads no result back from it.
 */
package ru.cloudtips.sdk;

import androidx.appcompat.app.AppCompatActivity;

public final class CloudTipsSDK {
    private static final CloudTipsSDK INSTANCE = new CloudTipsSDK();

    private volatile TipsConfiguration lastConfiguration;
    private volatile int lastRequestCode = -1;

    private CloudTipsSDK() {
    }

    public static CloudTipsSDK getInstance() {
        return INSTANCE;
    }

    /** Records the request; no screen is opened and no payment is made. */
    public void start(TipsConfiguration configuration, AppCompatActivity activity, int requestCode) {
        lastConfiguration = configuration;
        lastRequestCode = requestCode;
    }

    // Read-back for tests (stand-in only).

    public TipsConfiguration getLastConfiguration() {
        return lastConfiguration;
    }

    public int getLastRequestCode() {
        return lastRequestCode;
    }
}
