/*
 * Declares injection for a WelcomeFragment, the MessagesFragment and an ImageViewDialog, with one
 * method for each.
 */
package app.di2

import app.feature.dialogs.ImageViewDialog
import app.login.WelcomeFragment
import ru.obterel.android.view.fragment.MessagesFragment

interface MessagesInjector {
    fun injectMessagesActivity(act: WelcomeFragment)

    fun injectMessages(frg: MessagesFragment)

    fun injectChat(frg: ImageViewDialog)
}
