/*
 * Groups a nullable socket string with nullable app and web channel strings for Telegram and
 * WhatsApp.
 */
package account

data class AuthSocket(
    val socket: String?,
    val telegramAppChanel: String?,
    val telegramWebChanel: String?,
    val whatsappAppChanel: String?,
    val whatsappWebChanel: String?,
)
