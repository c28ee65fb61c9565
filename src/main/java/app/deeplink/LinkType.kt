/*
 * Lists the four link forms from which SberPayLauncher builds its payment URI.
 */
package app.deeplink

enum class LinkType {
    DEEPLINK,
    UNIVERSAL_LINK,
    UNIVERSAL_ROOT_LINK,
    ANDROID_APP_LINK
}
