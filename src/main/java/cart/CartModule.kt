/*
 * Each call returns a new RemoteCartService over the shared api, or a new LocalCartStore.
 */
package cart

import app.api.ApiService2

class CartModule(
    private val api: ApiService2
) {

    fun createCartService(): CartService2 {
        return RemoteCartService(api)
    }

    fun createLocalCart(): CartStore {
        return LocalCartStore()
    }

}
