/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here
 * serves: the payment result as JSON text. It travels in a result intent as a string extra, which
 * getFromIntent() reads back (AutoResolveHelper writes it).
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    static final String EXTRA_JSON = "com.google.android.gms.wallet.PaymentData.json";

    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    /** The payment data carried by {@code data}, or null when it carries none. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_JSON);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }

    void writeToIntent(Intent intent) {
        intent.putExtra(EXTRA_JSON, json);
    }
}
