package settings

import app.api.ApiService2

/**
 * Where SettingsRepository reads the app settings from: the server.
 */
class SettingsFactory(private val restApi: ApiService2) {
    fun remote(): ApiService2 = restApi
}
