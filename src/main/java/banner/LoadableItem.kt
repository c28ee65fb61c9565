/*
 * Pairs an item id with a load status that can change in place.
 */
package banner

class LoadableItem(
    val id: Int,
    var status: LoadStatus
) {
    enum class LoadStatus {
        LOADING,
        FAILED,
        SUCCESS
    }}
