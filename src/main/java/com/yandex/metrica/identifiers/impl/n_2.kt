/*
 * Turns a binder into a YandexAdvIdInterface through the Stub's asInterface conversion.
 */
package com.yandex.metrica.identifiers.impl

import android.os.IBinder

internal object n_2 : (IBinder) -> YandexAdvIdInterface {

    override operator fun invoke(binder: IBinder): YandexAdvIdInterface {
        return YandexAdvIdInterface.Stub.asInterface(binder)
    }
}
