/*
 * Reads motivation.json from the assets and hands the parsed Motivation to the view; the parsing
 * happens on the calling thread.
 */
package app.presenter

import android.content.Context
import app.view.EssayView
import com.google.gson.Gson
import com.lt.englishstories.model.Motivation

class EssayPresenter(private val view: EssayView, context: Context) {
    fun loadMotivation(context: Context) {
        val json = context.assets.open("motivation.json").bufferedReader().use { it.readText() }
        view.showMotivation(Gson().fromJson(json, Motivation::class.java))
    }
}
