package com.lt.englishstories.function.youtube.adapter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDate(date: String): String {
    return toDisplayDate(date)
}

/**
 * parse from string to date
 *
 * @param date in string
 * @return Date object
 */
fun parseDate(date: String): Date? {
    // Only the leading yyyy-MM-dd part is read, since parse(String) ignores trailing text; a full
    // timestamp becomes that day at midnight, default time zone.
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    var dateObject: Date? = null
    try {
        dateObject = sdf.parse(date)
    } catch (e: ParseException) {
        // A ParseException is printed and swallowed, so the result is null.
        e.printStackTrace()
    }
    return dateObject
}

/**
 * format date
 * @param date in string
 * @return date with Format : dd/MM/yyyy
 */
private fun toDisplayDate(date: String): String {
    val formatDate = "dd/MM/yyyy"
    val sdf = SimpleDateFormat(formatDate, Locale.getDefault())
    val dateObject = parseDate(date)
    return sdf.format(dateObject)
}
