/*
 * Writes debug lines to logcat, under a given tag or under the fixed tag Logger.
 */
package app.ui.util

import android.util.Log

object Logger {
    val instance: Logger
        get() = this

    fun logTaggedContent(tag: String, content: String) {
        Log.d(tag, content)
    }

    fun logContent(content: String) {
        Log.d("Logger", content)
    }
}
