/*
 * Stand-in for the CloudTips SDK (ru.cloudtips.sdk), which no registry here serves: who the tip
 * is for (phone, name, agent code), kept as given.
 */
package ru.cloudtips.sdk;

public final class TipsData {
    private final String phone;
    private final String name;
    private final String agentCode;

    public TipsData(String phone, String name, String agentCode) {
        this.phone = phone;
        this.name = name;
        this.agentCode = agentCode;
    }
}
