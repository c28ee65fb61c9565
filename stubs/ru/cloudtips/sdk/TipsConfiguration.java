/*
 * Stand-in for the CloudTips SDK (ru.cloudtips.sdk), which no registry here serves: the tip
 * data and the boolean option the app passes with it, kept as given.
 */
package ru.cloudtips.sdk;

public final class TipsConfiguration {
    private final TipsData tipsData;
    private final boolean option;

    public TipsConfiguration(TipsData tipsData, boolean option) {
        this.tipsData = tipsData;
        this.option = option;
    }
}
