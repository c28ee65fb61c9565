/*
 * Resolves Android colors, letting string values in the cached map override the app's color
 * resources. Each lookup reads the map from the cache again, checks it by resource entry name or
 * plain name, and parses a non-empty value as a color. Otherwise it falls back to the resource
 * itself.
 */
package app.support

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import ru.obterel.android.data.cache.AppCache

class ColorResolver(private val cache: AppCache, private val context: Context) {

    /**
     * Getter with no backing field, so every access reads cache.extraHeaders anew and sees its
     * current value.
     */
    private val colorMap: Map<String, String>?
        get() = cache.extraHeaders

    /**
     * Values are map keys, not resource names; SWITCH_DISABLED_COLOR and BUTTON_DISABLED_COLOR
     * share one key, so they resolve alike.
     */
    enum class ColorKey private constructor(val value: String) {
        MAIN_COLOR("main_color"),
        CONTROL_COLOR_SECONDARY("control_color_secondary"),
        CONTROL_ON_COLOR_SECONDARY("control_on_color_secondary"),
        RADIO_DISABLED_COLOR("mono_600"),
        SWITCH_DISABLED_COLOR("mono_200"),
        BUTTON_DISABLED_COLOR("mono_200"),
        TEXT_DISABLED_COLOR("mono_400")
    }

    fun getColorByResId(color: Int): Int {
        val parseColor: Int
        // Key is the resource entry name, so an override stored under "main_color" replaces the
        // color resource of that name.
        if (!colorMap?.get(context.resources.getResourceEntryName(color)).isNullOrEmpty()) {
            parseColor = Color.parseColor(colorMap?.get(
                    context.resources.getResourceEntryName(color))
                    ?: "#ffffff")
        } else {
            parseColor = ContextCompat.getColor(context, color)
        }
        return parseColor
    }

    fun getColorByName(color: String): Int {
        if (!colorMap?.get(color).isNullOrEmpty()) {
            return Color.parseColor(colorMap?.get(color) ?: "#ffffff")
        } else {
            try {
                // getIdentifier gives 0 for an unknown name, getColor then throws, and the catch
                // below returns white.
                val colorId = context.resources.getIdentifier(color, "color", context.packageName)
                return ContextCompat.getColor(context, colorId)
            } catch (e: Exception) {
                return Color.parseColor("#ffffff")
            }

        }
    }


}
