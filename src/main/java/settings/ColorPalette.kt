package settings

/**
 * The colour theme the server may send: colours ("#rrggbb") keyed by the name of the colour
 * resource they replace, such as main_color or mono_200. It is kept as JSON by the app cache.
 */
class ColorPalette : HashMap<String, String>()
