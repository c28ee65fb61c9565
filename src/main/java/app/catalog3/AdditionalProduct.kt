/*
 * Holds one row of a grouped list: its Type, its own id and title, its group's id, title, optional
 * free count and extra price, and how many are selected.
 */
package app.catalog3

data class AdditionalProduct(
    val type: Type,
    val id: Int,
    val title: String,
    val groupId: String,
    val groupTitle: String,
    val groupFreeCount: Int?,
    val groupAddPrice: Float,
    val selectedCount: Int
) {
    enum class Type {
        TITLE, PRODUCT, FREE_COUNT, PAID_COUNT
    }

    /**
     * Logged text is labelled AdditionalProductAdapterModel rather than with the class name.
     */
    override fun toString(): String {
        return "AdditionalProductAdapterModel(type=$type, id=$id, title=$title, groupId=$groupId, " +
                "groupTitle=$groupTitle, groupFreeCount=$groupFreeCount, groupAddPrice=$groupAddPrice, " +
                "selectedCount=$selectedCount)"
    }
}
