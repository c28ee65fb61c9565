/*
 * Authorization channels, each with a lowercase identifier string.
 */
package analytics

enum class MessengerType(val type: String) {
    TELEGRAM("telegram"),
    PHONE("call"),
    SMS("sms"),
    WHATSAPP("whatsapp"),
    WHATSAPP_SMS("whatsapp_sms")
}
