/*
 * Loads Lato font files from assets/fonts once and returns the same Typeface object on later
 * requests, keyed by file name. Callers pass a style id, which styleFileName turns into the file
 * name.
 */
package com.lt.englishstories.common.customview

import android.content.Context
import android.graphics.Typeface

object TypefaceCache {
    private val typefaceCache = HashMap<String, Typeface?>()

    operator fun get(ctx: Context, styleId: Int) = loadTypeface(ctx, styleFileName(styleId))

    private fun loadTypeface(ctx: Context, typefaceName: String): Typeface? {
        var typeface = typefaceCache[typefaceName]
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(ctx.assets, "fonts/$typefaceName")
            } catch (e: Exception) {
                // A failed load is not stored, so every later request for the same file tries the
                // asset again.
                return null
            }
            typefaceCache[typefaceName] = typeface
        }
        return typeface
    }

    /**
     * Only ids 1 and 2 have their own files, and any other id, including 0 and 3, gets the regular
     * face.
     */
    private fun styleFileName(styleId: Int) = when(styleId) {
        1 -> "Lato-Bold.ttf"
        2 -> "Lato-Italic.ttf"
        else -> "Lato.ttf"
    }
}
