package app.interceptor

import android.content.res.ColorStateList
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.support.ColorResolver
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor
import ru.dvfx.upsushi.R

/**
 * Applies the server's colour palette to inflated views: text drawn in the bundled accent colour
 * (main_color) and progress spinners take the palette's accent instead. With no palette override
 * the resolver returns the bundled colour and nothing changes.
 */
class ColorPaletteInterceptor(private val palette: ColorResolver) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view ?: return result
        val bundled = ContextCompat.getColor(view.context, R.color.main_color)
        val accent = palette.getColorByResId(R.color.main_color)
        if (accent == bundled) return result

        when (view) {
            is TextView -> if (view.currentTextColor == bundled) view.setTextColor(accent)
            is ProgressBar -> view.indeterminateTintList = ColorStateList.valueOf(accent)
        }
        return result
    }
}
