package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Patterns
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

object AppUtils {
    /** The object itself, for the callers that reach it as AppUtils.instance. */
    val instance: AppUtils get() = this

    /**
     * Convert drawable vector item to bitmap
     *
     * @param context Context
     * @param vectorDrawableResourceId Id of vector resource
     * @return Bitmap of vector item
     */
    fun getBitmapFromVector(context: Context?, @DrawableRes vectorDrawableResourceId: Int): Bitmap {
        // Throws on a null context or on a resource id that yields no drawable.
        val vectorDrawable = ContextCompat.getDrawable(context!!, vectorDrawableResourceId)!!
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        // Bitmap.createBitmap throws if the drawable has no positive intrinsic width and height.
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }

    private const val TWO_THOUSAND_NOTE = 2000
    private const val FIVE_THOUSAND_NOTE = 5000
    private const val ONE_THOUSAND_NOTE = 1000
    private const val FIVE_HUNDRED_NOTE = 500
    private const val TWO_HUNDRED_NOTE = 200
    private const val ONE_HUNDRED_NOTE = 100
    private const val FIFTY_NOTE = 50

    /**
     * Get banknote combinations for some sum
     *
     * @param sum Target sum
     * @param denominations Banknote denominations to use
     * @return Sorted list of banknote sums
     */
    fun getBanknoteCombinations(sum: Int, denominations: List<Int>? = null): List<Int> {
        if (sum <= 0) return emptyList()

        // Every denomination must be non-zero, or sum / note throws. An empty list gives an empty
        // result.
        val moderateNotes = denominations ?: listOf(
            FIVE_THOUSAND_NOTE,
            TWO_THOUSAND_NOTE,
            ONE_THOUSAND_NOTE,
            FIVE_HUNDRED_NOTE,
            TWO_HUNDRED_NOTE,
            ONE_HUNDRED_NOTE,
            FIFTY_NOTE
        )
        // A set, so the same total reached through different note pairs is listed once.
        val notes = mutableSetOf<Int>()

        // For each note, keep as many of it as fit strictly below sum, top up with lowerNote until
        // sum is covered, then shed notes of the first kind while the total still covers sum. For
        // 1230 with the defaults the result is 1250, 1300, 1400, 1500, 2000, 5000.
        moderateNotes.forEach { note ->
            var mostModerateSum = sum / note
            var mostModerateMoney = mostModerateSum * note
            // When note divides sum exactly, one note is dropped so the start stays below sum. For
            // sum 1000 and note 1000 the start is zero.
            if (mostModerateMoney == sum) {
                mostModerateMoney -= note
                mostModerateSum--
            }
            moderateNotes.forEachIndexed { index, lowerNote ->
                var alternativeMostModerateMoney = mostModerateMoney + lowerNote
                while (alternativeMostModerateMoney < sum) alternativeMostModerateMoney += lowerNote
                // Уменьшаем кол-во купюр в цикле до первого совпадения с изначальной суммой
                for (i in mostModerateSum downTo 1) {
                    if (alternativeMostModerateMoney - note >= sum)
                        alternativeMostModerateMoney -= note
                    else
                        break
                }
                // Totals equal to sum are excluded, so an exact payment never appears.
                if (alternativeMostModerateMoney > sum)
                    notes.add(alternativeMostModerateMoney)
            }
        }

        return notes.toList().sorted()
    }

    /**
     * Format quantity
     *
     * @param quantity Target quantity
     * @param isCountable Flag for products counted in pieces
     * @param isShowCountableUnit Flag to show the countable unit
     * @return String representation
     */
    fun formatQuantity(quantity: Double, isCountable: Boolean, isShowCountableUnit: Boolean = true): String {
        // Countable quantities are truncated toward zero, so 2.9 gives "2". Non-countable values
        // below 1 are scaled by 1000 and truncated, so 0.25 gives "250". From 1 up,
        // Double.toString is used, so 2.0 gives "2.0".
        return if (isCountable && isShowCountableUnit) String.format("%d", quantity.toLong())
        else if (isCountable) String.format("%d", quantity.toLong())
        else if (quantity >= 1) String.format("%s", quantity.toString())
        else String.format("%d", (quantity * 1000).toLong())
    }

    /**
     * Format quantity as Int
     *
     * @param quantity Target quantity
     * @param isCountable Flag for products counted in pieces
     * @param isShowCountableUnit Flag to show the countable unit
     * @return String representation
     */
    fun formatQuantityInt(quantity: Double, isCountable: Boolean, isShowCountableUnit: Boolean = true): String {
        // Same as formatQuantity, except that non-countable quantities of 1 or more are truncated
        // to Int, so 1.9 gives "1".
        return if (isCountable && isShowCountableUnit) String.format("%d", quantity.toLong())
        else if (isCountable) String.format("%d", quantity.toLong())
        else if (quantity >= 1) String.format("%s", quantity.toInt().toString())
        else String.format("%d", (quantity * 1000).toLong())
    }

    /**
     * Create slots for phone input by template: +7 (ddd) ddd-dd-dd
     */
    fun createPhoneMaskSlots(): Array<Slot> {
        // Ten digit slots after a fixed +7 prefix. Only the separators after the area code carry
        // TAG_DECORATION; the "+7 (" prefix slots do not.
        return arrayOf(
            PredefinedSlots.hardcodedSlot('+'),
            PredefinedSlots.hardcodedSlot('7'),
            PredefinedSlots.hardcodedSlot(' '),
            PredefinedSlots.hardcodedSlot('('),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(')').withTags(Slot.TAG_DECORATION),
            PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('-').withTags(Slot.TAG_DECORATION),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('-').withTags(Slot.TAG_DECORATION),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
        )
    }

    /**
     * Create MaskSlots of credit card validity date
     */
    fun createExpiryMaskSlots(): Array<Slot> {
        // Four digits around a fixed slash. Month and year are not range-checked here.
        return arrayOf(
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('/'),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
        )
    }

    /**
     * Check if email is valid
     *
     * @param email email
     * @return Validation result
     */
    fun isValidEmail(email: String?): Boolean {
        // matches() requires the whole string to be an address, not just to contain one.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Load image-url into ImageView
     *
     * @param target View to load image in
     * @param url Image URL
     */
    fun loadImage(target: ImageView, url: String?) {
        // A null or empty url loads the placeholder resource directly. Otherwise the same drawable
        // serves as both placeholder and error image.
        if (url.isNullOrEmpty()) Glide.with(target.context)
            .load(ru.dvfx.upsushi.R.drawable.placeholder_rectangle)
            .into(target)
        else {
           Glide.with(target.context)
                .load(url)
                .placeholder(ru.dvfx.upsushi.R.drawable.placeholder_rectangle)
                .error(ru.dvfx.upsushi.R.drawable.placeholder_rectangle)
                .into(target)
        }
    }

    /**
     * Load image-url into ImageView
     *
     * @param target View to load image in
     * @param url Image URL
     */
    fun loadRoundedImage(target: ImageView, url: String?) {
        // Same fallback as loadImage, with animation turned off in both branches and an extra
        // transform on the url branch.
        if (url.isNullOrEmpty()) Glide.with(target.context)
            .load(ru.dvfx.upsushi.R.drawable.placeholder_rectangle)
            .dontAnimate()
            .into(target)
        else Glide.with(target.context)
            .load(url)
            .placeholder(ru.dvfx.upsushi.R.drawable.placeholder_rectangle)
            .error(ru.dvfx.upsushi.R.drawable.placeholder_rectangle)
            .dontAnimate()
            .transition(DrawableTransitionOptions.withCrossFade(200))
            .into(target)
    }
}
