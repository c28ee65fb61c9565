package app.domain.model

/**
 * One product of a group of extras. quantity is how many the user took; it is set again from the
 * locally kept quantities after every cart reply.
 */
data class CartEntry(
    val id: Int,
    val title: String? = null,
    val name: String?,
    val price: Float,
    var quantity: Int = 0,
    val freeCount: Int = 0,
    val groupId: String?
) {
    val count: Int
        get() = quantity

    val productGroupId: String?
        get() = groupId
}
