package com.yandex.metrica.identifiers.impl

import android.os.IBinder
import android.os.IInterface

internal object q_2 : (IBinder) -> OpenDeviceIdentifierService? {

    override operator fun invoke(binder: IBinder): OpenDeviceIdentifierService? {
        // Use the local interface when available, otherwise wrap the binder in a proxy
        return if (binder == null) {
            null
        } else {
            val iInterface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
            // A matching descriptor alone is not enough; the local object must also implement
            // OpenDeviceIdentifierService, otherwise t_2 is used.
            if (iInterface != null && iInterface is OpenDeviceIdentifierService) {
                iInterface
            } else {
                t_2(binder)
            }
        }
    }
}
