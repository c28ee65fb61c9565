package model

import com.google.gson.annotations.SerializedName
import dto.CommentDto

/**
 * The banners section (`info/banners`) or one promo page (`info/promoPage/{id}`, where only
 * banners is used).
 */
data class Banner(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("banners") val banners: List<PromoBanner>?,
    @SerializedName("tags") val tags: List<CommentDto>?,
) {
    /**
     * One banner. destinationType is "product", "category", "page" or "show_bonus_card";
     * destinationId and productIdOrCategoryId are numeric strings.
     */
    data class PromoBanner(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("background") val background: String?,
        @SerializedName("button_text") val buttonText: String?,
        @SerializedName("text_color") val textColor: String?,
        @SerializedName("sort") val sort: Int,
        @SerializedName("banner_type") val bannerType: String?,
        @SerializedName("destination_type") val destinationType: String?,
        @SerializedName("destination_id") val destinationId: String?,
        @SerializedName("product_id_or_category_id") val productIdOrCategoryId: String?,
    )
}
