/*
 * Copies the bundled database from the assets into the app's database path on first run, and
 * leaves an existing copy untouched.
 */
package app.database

import android.content.Context

/**
 * The stories ship as a SQLite file in the assets; it is copied to the app's database path once,
 * so that favourites saved there last.
 */
class AssetDatabaseOpener(private val context: Context) {
    fun openDatabase() {
        val file = context.getDatabasePath(DATABASE_NAME)
        if (file.exists()) return
        // The databases folder may not exist yet on a fresh install, and the copy would fail
        // without it.
        file.parentFile!!.mkdirs()
        context.assets.open(DATABASE_NAME).use { input -> file.outputStream().use { input.copyTo(it) } }
    }

    companion object {
        const val DATABASE_NAME = "stories.db"
    }
}
