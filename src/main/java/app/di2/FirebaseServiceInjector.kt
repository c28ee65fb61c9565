/*
 * Declares a single method that injects dependencies into the FireBaseMessagingService instance
 * passed to it.
 */
package app.di2

import ru.obterel.android.firebase.FireBaseMessagingService

interface FirebaseServiceInjector {
    fun injectService(service: FireBaseMessagingService)
}
