/*
 * Keeps app state and user data across launches in SharedPreferences. Most values live in one
 * plain store, the auth token goes to an encrypted store when the API level allows it, and modal
 * ids go to a separate push store. Objects are written as Gson JSON and read back with any parse
 * failure turned into null, while absent primitives fall back to fixed sentinels such as -1 or 0.
 * Every write uses apply(), so the in-memory value changes at once and the disk write happens in
 * the background.
 */
package ru.obterel.android.data.cache

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.data.Chat
import com.google.gson.Gson
import java.util.Date
import java.util.concurrent.TimeUnit
import app.domain.model.Address as AddressGson
import kotlin.math.ceil
import dto.PaymentDto
import payment.PaymentModel
import order.AdditionalInfo as PaymentTypeAdditionally
import dto.BookingDto as UserGson
import settings.ColorPalette

class AppCache(private val context: Context) {

    companion object {

        private const val APP_CACHE = "app_cache"
        private const val APP_CACHE_SECURE = "app_cache_secure"
        private const val APP_CACHE_MODALS = "app_cache_main_modals"
        private const val PUSH_CACHE_NAME = "push_cache"

        /**
         * Each key keeps one value type. Storing a different type under an existing key makes the
         * matching typed getter throw ClassCastException on old data.
         */
        private const val KEY_TOKEN = "token"
        private const val KEY_TEMP_NAME = "temp_name"
        private const val KEY_TEMP_PHONE = "temp_phone"
        private const val KEY_CART_TOKEN = "cart_token"
        private const val KEY_USER = "user"
        private const val KEY_CART_ADDRESS = "cart_address"
        private const val KEY_CART_EMAIL = "cart_email"
        private const val KEY_CART_FLAGS = "cart_flags"
        private const val KEY_CART_PAY_TYPE = "cart_pay_type"
        private const val KEY_CART_PAY_CHANGE = "cart_pay_change"
        private const val KEY_HORIZONTAL_CATALOG = "horizontal_catalog"
        private const val KEY_CATALOG_SHOWN = "catalog_shown"
        private const val KEY_TUTORIAL = "tutorial"
        private const val KEY_CITY = "key_city"
        private const val KEY_DELIVERY_TYPE = "key_delivery_type"
        private const val KEY_ADDITIONAL_MAP = "additional_map"
        private const val KEY_PAYMENT_TYPE_ADDITIONALLY = "key_payment_type_additionally"
        private const val KEY_PAYMENT_TYPE_ADDITIONALLY_ID = "key_payment_type_additionally_id"
        private const val KEY_PUSH_TOKEN = "push_token"
        private const val KEY_SCREEN_HEIGHT = "screen_height"
        private const val KEY_SCREEN_WIDTH = "screen_width"
        private const val KEY_ROCKET_CHAT = "rocket_chat"
        private const val KEY_COLOR_PALETTE = "key_color_palette"
        private const val KEY_UUID_JM = "key_uuid_jm"
        private const val KEY_PAYMENT_MODEL = "key_spb_payment_model"
        private const val KEY_IS_NOTIFICATION_ENABLED = "key_is_notification_enabled"
        private const val KEY_IS_SHOW_PERMISSION = "key_is_show_permission"
        private const val KEY_DATE_UPDATE_MODAL_SHOWN = "key_date_update_modal_shown"
        private const val KEY_POSSIBLE_SHOW_NOTIFICATION = "key_possible_show_notification"
        private const val KEY_SHOW_NOTIFICATION_DAY = "key_show_notification_day"
        private const val KEY_APP_RATE_CHECKED = "app_rate_click"
    }

    // Only ever set; nothing in this class reads it.
    private var isMarked = false

    /**
     * Opened when the cache is constructed. Every key except the token on API 23+ and the modal
     * ids lives here.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(APP_CACHE, Context.MODE_PRIVATE)

    /**
     * Lazy, so creating or loading the AES256-GCM master key in the Android Keystore and opening
     * the encrypted file happen on first token access. Below API 23 this is null, and both token
     * and setToken fall back to the plain store, which keeps reads and writes in the same file.
     */
    private val securePreferences by lazy {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
            val masterKeyAlias = MasterKeys.getOrCreate(keyGenParameterSpec)
            EncryptedSharedPreferences.create(
                APP_CACHE_SECURE,
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } else null
    }

    private val pushPreferences by lazy { context.getSharedPreferences(PUSH_CACHE_NAME, Context.MODE_PRIVATE) }
    private val modalPreferences by lazy { context.getSharedPreferences(APP_CACHE_MODALS, Context.MODE_PRIVATE) }

    /**
     * Plain Gson with default settings, so none of the custom adapters in this package apply to
     * values stored here.
     */
    private val gson by lazy { Gson() }

    /**
     * String concatenation turns a null result from Settings.Secure into the text "null", so this
     * never returns null.
     */
    @get:SuppressLint("HardwareIds")
    private val androidId: String
        get() = "" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Converts the display size from pixels to dp and rounds up. For example, 1080 px at density
     * 2.75 gives 392.7, which is stored as 393. Both sides are stored on each call, whichever one
     * was asked for.
     */
    private fun cacheScreenSize(isHeight: Boolean): Int {
        val displaymetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            .getMetrics(displaymetrics)

        val width: Int = ceil((displaymetrics.widthPixels / displaymetrics.density).toDouble()).toInt()
        val height = ceil((displaymetrics.heightPixels / displaymetrics.density).toDouble()).toInt()

        preferences.edit().putInt(KEY_SCREEN_HEIGHT, height).apply()
        preferences.edit().putInt(KEY_SCREEN_WIDTH, width).apply()

        return if (isHeight) height else width
    }

    val screenHeight: Int get() {
        // -1 marks an uncached value. After the first call the stored number is returned forever,
        // so the orientation at that first call decides which side counts as height.
        return preferences.getInt(KEY_SCREEN_HEIGHT, -1).takeIf { it != -1 } ?: cacheScreenSize(true)
    }

    val screenWidth: Int get() {
        return preferences.getInt(KEY_SCREEN_WIDTH, -1).takeIf { it != -1 } ?: cacheScreenSize(false)
    }

    /**
     * -1 when no city has been stored.
     */
    var city: Int
        get() = preferences.getInt(KEY_CITY, -1)
        set(value) {
            preferences.edit().putInt(KEY_CITY, value).apply()
        }

    // -2 is only returned when no city has been stored
    fun selectCity(id: Int) { city = id }

    /**
     * Uses a different default than city, so a stored -1 still counts as a chosen city.
     */
    val hasCity: Boolean
        get() = (preferences.getInt(KEY_CITY, -2) != -2)

    fun getModalValue(id: String?): Int? {
        with(pushPreferences) {
            // The contains check tells an absent id apart from a stored -1, which would otherwise
            // look the same.
            if (!contains(id))
                return null

            return getInt(id, -1)
        }
    }

    /**
     * notificationId must be non-null; a null throws NullPointerException before anything is
     * written.
     */
    fun setModalValue(id: String?, notificationId: Int?) {
        with(pushPreferences) {
            edit()
                .putInt(id, notificationId!!)
                .apply()
        }
    }

    fun setShowNotificationDay(showNotificationDay: Date) {
        with(preferences) {
            edit().putLong(KEY_SHOW_NOTIFICATION_DAY, showNotificationDay.time).apply()
        }
    }

    fun getShowNotificationDay(): Date? {
        with(preferences) {
            val timeMillis = getLong(KEY_SHOW_NOTIFICATION_DAY, 0L)
            // 0 is the absent marker, so a date at the epoch itself also reads as null.
            return if (timeMillis == 0L) null else Date(timeMillis)
        }
    }

    fun removeModalValue(id: String?) {
        with(pushPreferences) {
            edit()
                .remove(id)
                .apply()
        }
    }

    /**
     * 0 means unset: storing 0 reads back as null, and null removes the key.
     */
    var paymentTypeAdditionallyId: Int?
        get() = preferences.getInt(KEY_PAYMENT_TYPE_ADDITIONALLY_ID, 0).takeIf { it != 0 }
        set(paymentTypeAdditionallyId) {
            if (paymentTypeAdditionallyId == null)
                preferences.edit().remove(KEY_PAYMENT_TYPE_ADDITIONALLY_ID).apply()
            else
                preferences.edit().putInt(KEY_PAYMENT_TYPE_ADDITIONALLY_ID, paymentTypeAdditionallyId).apply()
        }

    /**
     * Stored by constant name and rebuilt with valueOf, so renaming a constant makes a previously
     * stored name throw IllegalArgumentException here.
     */
    var paymentTypeAdditionally: PaymentTypeAdditionally?
        get() = preferences.getString(KEY_PAYMENT_TYPE_ADDITIONALLY, null)?.let(PaymentTypeAdditionally::valueOf)
        set(paymentTypeAdditionally) {
            if (paymentTypeAdditionally == null)
                preferences.edit().remove(KEY_PAYMENT_TYPE_ADDITIONALLY).apply()
            else
                preferences.edit().putString(KEY_PAYMENT_TYPE_ADDITIONALLY, paymentTypeAdditionally.name).apply()
        }

    /** Nothing stored reads as no extras chosen: an empty map (CartRepository sends it as it is). */
    fun getAdditionalMap(): MutableMap<Int, Int>? {
        val json = preferences.getString(KEY_ADDITIONAL_MAP, null) ?: return HashMap()
        return try {
            // Gson writes the Int keys as JSON strings, so {5=2} is stored as {"5":2} and parsed
            // back to Int keys through the TypeToken. Unreadable JSON yields null rather than an
            // empty map.
            gson.fromJson<MutableMap<Int, Int>>(json, object : com.google.gson.reflect.TypeToken<Map<Int, Int>>() {}.type)
        } catch (ex: Throwable) {
            null
        }
    }

    fun setAdditionalMap(additionalMap: Map<Int, Int>?) {
        // Null removes the key, after which getAdditionalMap returns an empty map again.
        if (additionalMap == null) {
            preferences.edit().remove(KEY_ADDITIONAL_MAP).apply()
        } else {
            val json = gson.toJson(additionalMap)
            preferences.edit().putString(KEY_ADDITIONAL_MAP, json).apply()
        }
    }

    fun setDeliveryType(deliveryType: String?) {
                // A null deliveryType removes the key, as putString with null does for every
                // string setter here.
                preferences.edit().putString(KEY_DELIVERY_TYPE, deliveryType).apply()
    }

    var pushToken: String?
        get() = preferences.getString(KEY_PUSH_TOKEN, null)
        set(pushToken) {
            preferences.edit().putString(KEY_PUSH_TOKEN, pushToken).apply()
        }

    /**
     * Always null; no extra headers are supplied.
     */
    val extraHeaders: Map<String, String>?
        get() = null

    /**
     * Must pick the same store as setToken; both choose the encrypted one whenever it exists.
     */
    val token: String?
        get() = (securePreferences ?: preferences).getString(KEY_TOKEN, null)

    val cartToken: String?
        get() = preferences.getString(KEY_CART_TOKEN, null)

    val user: UserGson?
        get() {
            val json = preferences.getString(KEY_USER, null) ?: return null
            return try {
                // Corrupt or mismatched JSON reads as no user instead of throwing.
                gson.fromJson(json, UserGson::class.java)
            } catch (ex: Throwable) {
                null
            }
        }

    fun setToken(token: String?) {
        (securePreferences ?: preferences).edit().putString(KEY_TOKEN, token).apply()
    }

    fun setTempName(tempName: String?) {
        preferences.edit().putString(KEY_TEMP_NAME, tempName).apply()
    }

    fun setUser(user: UserGson?) {
        if (user == null)
            preferences.edit().remove(KEY_USER).apply()
        else {
            val userJson = gson.toJson(user)
            preferences.edit().putString(KEY_USER, userJson).apply()
        }
    }

    val address: AddressGson?
        get() {
            val json = preferences.getString(KEY_CART_ADDRESS, null) ?: return null
            return try {
                gson.fromJson<AddressGson>(json, object : com.google.gson.reflect.TypeToken<AddressGson>() {}.type)
            } catch (ex: Throwable) {
                null
            }
        }

    fun setCartAddress(address: AddressGson?) {
        if (address == null)
            preferences.edit().remove(KEY_CART_ADDRESS).apply()
        else {
            // Gson by default refuses to serialize NaN doubles, so either coordinate being NaN
            // resets both to 0.0. This changes the caller's object itself.
            if (address.lat.isNaN() || address.lng.isNaN()) {
                address.lat = 0.0
                address.lng = 0.0
            }

            val addressJson = gson.toJson(address)
            preferences.edit().putString(KEY_CART_ADDRESS, addressJson).apply()
        }
    }

    val email: String?
        get() = preferences.getString(KEY_CART_EMAIL, null)

    fun setCartEmail(email: String?) {
        preferences.edit().putString(KEY_CART_EMAIL, email).apply()
    }

    fun setPaymentModel(paymentModel: PaymentModel) {
        with(gson.toJson(paymentModel)) {
            preferences.edit().putString(KEY_PAYMENT_MODEL, this).apply()
        }
    }

    /**
     * Reads back the JSON that setPaymentModel wrote under the same key; runCatching turns a parse
     * failure into null.
     */
    fun getSbpBank(): PaymentModel? {
        with(preferences.getString(KEY_PAYMENT_MODEL, null) ?: return null) {
            return runCatching { gson.fromJson(this, PaymentModel::class.java) }.getOrNull()
        }
    }

    val flags: List<Int>?
        get() {
            try {
                val json = preferences.getString(KEY_CART_FLAGS, null) ?: return null
                // The TypeToken keeps the element type, so the numbers come back as Int instead of
                // Gson's default Double.
                return gson.fromJson<List<Int>>(json, object : com.google.gson.reflect.TypeToken<List<Int>>() {}.type)
            } catch (ex: Throwable) {
                return null
            }

        }

    fun setCartFlags(flags: List<Int>?) {
        if (flags == null)
            preferences.edit().remove(KEY_CART_FLAGS).apply()
        else {
            val flagsJson = gson.toJson(flags)
            preferences.edit().putString(KEY_CART_FLAGS, flagsJson).apply()
        }
    }

    val uuid: String
        get() {
            // The first read copies the device's ANDROID_ID and stores it. Later reads return the
            // stored copy, and clearUserData leaves it in place.
            var uuid = preferences.getString(KEY_UUID_JM, null)
            if (uuid == null) {
                uuid = androidId
                preferences.edit().putString(KEY_UUID_JM, uuid).apply()
            }

            return uuid
        }

    val isUpdateModalDue: Boolean
        get() {
            // -1 as the default makes the duration roughly the whole epoch, so a never-shown modal
            // is due. toDays truncates, so 7.9 days since showing gives 7 and false, while a full
            // 8 days gives true. A clock set back gives a negative duration and false.
            val lastShown = preferences.getLong(KEY_DATE_UPDATE_MODAL_SHOWN, -1)
            val now = Date().time
            val duration = now - lastShown

            return TimeUnit.MILLISECONDS.toDays(duration) > 7
        }

    fun markUpdateModalShown() {
        preferences.edit().putLong(KEY_DATE_UPDATE_MODAL_SHOWN, Date().time).apply()
    }

    fun disableNotificationPrompt() {
        // isPossibleShowNotification defaults to true and this turns it off; nothing in this class
        // turns it back on.
        preferences.edit().putBoolean(KEY_POSSIBLE_SHOW_NOTIFICATION, false).apply()
    }

    fun mark() {
        isMarked = true
    }

    /**
     * Stored as Gson JSON. Null removes it, and a stored value that no longer parses reads as
     * null.
     */
    var rocketChat: Chat?
        get() {
            val json = preferences.getString(KEY_ROCKET_CHAT, null) ?: return null
            return runCatching { gson.fromJson(json, Chat::class.java) }.getOrNull()
        }
        set(chat) {
            if (chat == null)
                preferences.edit().remove(KEY_ROCKET_CHAT).apply()
            else {
                preferences.edit().putString(KEY_ROCKET_CHAT, gson.toJson(chat)).apply()
            }
        }

    fun setColorPalette(theme: ColorPalette?) {
        // Null removes the stored palette; otherwise it is kept as Gson JSON.
        if (theme == null)
            preferences.edit().remove(KEY_COLOR_PALETTE).apply()
        else {
            preferences.edit().putString(KEY_COLOR_PALETTE, gson.toJson(theme)).apply()
        }
    }

    var isShowPermission: Boolean
        get() = preferences.getBoolean(KEY_IS_SHOW_PERMISSION, false)
        set(value) = preferences.edit().putBoolean(KEY_IS_SHOW_PERMISSION, value).apply()

    val isPossibleShowNotification: Boolean
        get() = preferences.getBoolean(KEY_POSSIBLE_SHOW_NOTIFICATION, true)

    var isNotificationEnabled: Boolean
        get() = preferences.getBoolean(KEY_IS_NOTIFICATION_ENABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_IS_NOTIFICATION_ENABLED, value).apply()

    /**
     * True until rateAppClicked stores the flag; nothing here clears it.
     */
    val isAppRateNeeded: Boolean
        get() = !preferences.getBoolean(KEY_APP_RATE_CHECKED, false)

    fun setTempPhone(tempPhone: String?) {
        preferences.edit().putString(KEY_TEMP_PHONE, tempPhone).apply()
    }

    var isHorizontalCatalog: Boolean
        get() = preferences.getBoolean(KEY_HORIZONTAL_CATALOG, false)
        set(value) = preferences.edit().putBoolean(KEY_HORIZONTAL_CATALOG, value).apply()

    fun isCatalogShown(): Boolean =
        preferences.getBoolean(KEY_CATALOG_SHOWN, false)

    fun markCatalogShown() {
        preferences.edit().putBoolean(KEY_CATALOG_SHOWN, true).apply()
    }

    val isTutorialShown: Boolean
        get() = preferences.getBoolean(KEY_TUTORIAL, false)

    fun markTutorialShown() {
        preferences.edit().putBoolean(KEY_TUTORIAL, true).apply()
    }

    var cartPayChange: Int
        get() = preferences.getInt(KEY_CART_PAY_CHANGE, 0)
        set(value) = preferences.edit().putInt(KEY_CART_PAY_CHANGE, value).apply()

    val cartPayType: PaymentDto?
        get() {
            val json = preferences.getString(KEY_CART_PAY_TYPE, null) ?: return null
            try {
                return gson.fromJson(json, PaymentDto::class.java)
            } catch (ex: Throwable) {
                return null
            }
        }

    /**
     * Unlike the other object setters, this one has no null case and always writes.
     */
    fun setCartPayType(cartPayType: PaymentDto) {
        val type = gson.toJson(cartPayType)
        preferences.edit().putString(KEY_CART_PAY_TYPE, type).apply()
    }

    fun rateAppClicked() {
        preferences.edit().putBoolean(KEY_APP_RATE_CHECKED, true).apply()
    }

    fun clearUserData() {
        // Clears the signed-in identity only: the user, the token in whichever store setToken
        // uses, the temporary name and phone, and the chat. Cart address, email, flags, payment
        // choices, city, uuid and push token stay stored.
        setUser(null)
        setToken(null)
        setTempPhone(null)
        setTempName(null)
        rocketChat = null
    }
}
