/*
 * Wraps one private SharedPreferences file for the premium, dark mode and large font flags; each
 * flag is false until it is set.
 */
package app.ui.util

import android.content.Context

class AppPreferences(context: Context) {
    /**
     * The application context keeps an activity from being held by this object.
     */
    private val prefs = context.applicationContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /**
     * Returns this same object; it does not share one instance across callers.
     */
    fun getInstance() = this

    fun isPremium() = prefs.getBoolean(PREMIUM, false)

    fun setPremium(premium: Boolean) = prefs.edit().putBoolean(PREMIUM, premium).apply()

    fun isDarkMode() = prefs.getBoolean(DARK_MODE, false)

    fun setDarkMode(darkMode: Boolean) = prefs.edit().putBoolean(DARK_MODE, darkMode).apply()

    fun isFontEnabled() = prefs.getBoolean(LARGE_FONT, false)

    fun setFontEnabled(enabled: Boolean) = prefs.edit().putBoolean(LARGE_FONT, enabled).apply()

    companion object {
        private const val PREMIUM = "premium"
        private const val DARK_MODE = "dark_mode"
        private const val LARGE_FONT = "large_font"
    }
}
