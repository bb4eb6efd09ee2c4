/*
 * An EditText that replaces its font with a Lato typeface from TypefaceCache, picked from the
 * android:textStyle value in the layout XML. Views built in code get the regular face, and views
 * inflated from XML pass their attributes to applyTextStyle.
 */
package com.lt.englishstories.common.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.EditText

class CustomEditText: EditText {

    val ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android"

    constructor(context: Context) : super(context) {
        // Style id 0 maps to the regular file, and unlike applyTextStyle this passes the cache
        // result on even when it is null.
        setTypeface(TypefaceCache[context, 0])
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyTextStyle(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        applyTextStyle(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        applyTextStyle(context, attrs)
    }

    private fun applyTextStyle(context: Context, attrs: AttributeSet) {
        // textStyle is a flag attribute with bold at 1 and italic at 2, so bold|italic gives 3 and
        // falls to the regular face; a missing attribute reads as 0.
        val styleId = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0)
        val typeface: Typeface? = TypefaceCache[context, styleId]
        // When the asset cannot be loaded, the typeface chosen by the superclass constructor stays
        // in place.
        if (typeface != null) setTypeface(typeface)
    }

}
