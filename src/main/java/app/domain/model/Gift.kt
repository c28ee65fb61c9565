package app.domain.model

/**
 * The gifts a promo event lets the customer choose from.
 */
data class Gift(
    val id: Int,
    val choices: List<ChoiceModel>,
) {
    /**
     * One gift (or discounted dish). name carries the product id as the server sends it.
     */
    data class ChoiceModel(
        val name: String,
        val sortOrder: Int,
        val title: String?,
        val description: String?,
        val quantity: Int,
        val price: Int,
        val imageUrl: String? = null,
    ) {
        /**
         * The product id from name; 0 when name is not a number.
         */
        val id: Int
            get() = name.toIntOrNull() ?: 0
    }
}
