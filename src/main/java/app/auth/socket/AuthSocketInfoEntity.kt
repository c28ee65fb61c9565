/*
 * Holds an optional socket value alongside optional app and web channel values.
 */
package app.auth.socket

data class AuthSocketInfoEntity(
    val socket: String?,
    val telegramAppChanel: String?,
    val telegramWebChanel: String?,
    val whatsappAppChanel: String?,
    val whatsappWebChanel: String?
)
