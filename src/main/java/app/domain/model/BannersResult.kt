package app.domain.model

/**
 * The banners section of the home screen: its banners (shown as stories) and comments.
 */
data class BannersResult(
    val id: Int,
    val title: String?,
    val type: String?,
    val subsection: List<PromoPage>?,
    val tags: MutableList<CartComment>?,
    val chatId: Int? = null,
) {
    /**
     * The banners as story cards; null when the section has no banner list.
     */
    val stories: List<app.domain.model.PromoPage>?
        get() = subsection?.map { app.domain.model.PromoPage(it.id, it.imageUrl, it.title.orEmpty()) }

    /**
     * One banner. destinationType says what a tap opens ("product", "category", "page",
     * "show_bonus_card"); destinationId and productIdOrCategoryId are numeric strings.
     */
    data class PromoPage(
        val id: Int,
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val imageUrl: String?,
        val link: String?,
        val background: String?,
        val buttonText: String?,
        val textColor: String?,
        val sort: Int,
        val bannerType: String?,
        val destinationType: String?,
        val destinationId: String?,
        val productIdOrCategoryId: String?,
    )
}
