/*
 * Converts domain promo pages into BannerModel items, turning the destination type string into an
 * enum and the id strings into integers.
 */
package app.mapper

import android.text.TextUtils
import app.domain.model.BannersResult
import banner.BannerModel

class BannerMapper {

    /**
     * Matching is exact and case-sensitive; null or any other string gives UNDEFINED.
     */
    fun toDestinationType(destinationType: String?) = when (destinationType) {
        "product" -> BannerModel.DestinationType.PRODUCT
        "category" -> BannerModel.DestinationType.CATEGORY
        "page" -> BannerModel.DestinationType.PAGE
        "show_bonus_card" -> BannerModel.DestinationType.BONUS_CARD
        else -> BannerModel.DestinationType.UNDEFINED
    }

    private fun toBanner(banner: BannersResult.PromoPage): BannerModel {
        val destinationType = toDestinationType(banner.destinationType)
        // TextUtils.isEmpty treats null and "" alike and gives -1. Other text is parsed with
        // toInt, which throws NumberFormatException when it is not a whole number, so one such
        // banner makes mapBanners throw.
        val destinationId = if (TextUtils.isEmpty(banner.destinationId)) -1 else banner.destinationId!!.toInt()
        val productIdOrCategoryId =
            if (TextUtils.isEmpty(banner.productIdOrCategoryId)) -1 else banner.productIdOrCategoryId!!.toInt()
        // destinationId fills categoryId and productIdOrCategoryId fills productId.
        return BannerModel(
            id = banner.id,
            title = banner.title,
            text = banner.description,
            imageUrl = banner.imageUrl,
            bannerType = banner.bannerType,
            color = banner.background,
            destinationType = destinationType,
            categoryId = destinationId,
            productId = productIdOrCategoryId,
            url = banner.link,
        )
    }

    fun mapBanners(banners: List<BannersResult.PromoPage>?): List<BannerModel> {
        if (banners == null) return ArrayList(0)
        val result = ArrayList<BannerModel>(banners.size)
        banners.forEach { result.add(toBanner(it)) }
        return result
    }
}
