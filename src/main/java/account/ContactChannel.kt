/*
 * Maps each contact channel to its API string; the reverse lookup scans the values and returns
 * null when no string matches.
 */
package account

enum class ContactChannel(val apiValue: String) {
    SMS("sms"),
    WhatsApp("whatsapp"),
    WhatsAppSms("whatsapp_sms"),
    Telegram("telegram"),
    Call("call");

    companion object {
        fun findByApiValue(value: String): ContactChannel? {
            return values().firstOrNull { it.apiValue == value }
        }
    }
}
