/*
 * Gives each activity its layout, its preferences and a back arrow that closes it.
 */
package com.lt.englishstories.common.baseclass

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.ui.util.AppPreferences

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var preferences: AppPreferences
    /**
     * This is the subclass's simple class name, since javaClass is the runtime class.
     */
    protected val logTag: String = javaClass.simpleName

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = AppPreferences(this).getInstance()
        setContentView(getLayoutId())
    }

    fun getStringById(id: Int): String = getString(id)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow finishes the activity instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
