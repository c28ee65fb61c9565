package span

import android.text.style.ClickableSpan

/**
 * A tappable stretch of text; the screen that sets it says what a tap does in onClick.
 * The text keeps the default link look (link colour, underlined).
 */
abstract class ClickableTextSpan : ClickableSpan()
