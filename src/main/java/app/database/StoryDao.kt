/*
 * Runs SQL on the copied stories database; each call opens its own connection, closes it through
 * use, and blocks the calling thread until it is done.
 */
package app.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.lt.englishstories.model.Story
import com.lt.englishstories.model.Type

/**
 * Reads the bundled stories database that AssetDatabaseOpener copied. Status 0 marks a favourite,
 * 1 (the default) a story that is not.
 */
class StoryDao(private val context: Context) {
    /**
     * Opens read-write because updateStatus writes; it fails if AssetDatabaseOpener has not yet
     * created the file.
     */
    private fun open() = SQLiteDatabase.openDatabase(
        context.getDatabasePath(AssetDatabaseOpener.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READWRITE
    )

    fun loadTypes(): List<Type> = open().use { db ->
        db.rawQuery("SELECT id, name FROM types ORDER BY id", null).use { cursor ->
            val types = ArrayList<Type>()
            while (cursor.moveToNext()) types.add(Type(cursor.getInt(0), cursor.getString(1)))
            types
        }
    }

    /**
     * Returns the stories of one type in their sub_id order; an unknown type gives an empty list.
     */
    fun loadStoriesByType(typeId: Int) = loadStories("type_id = ? ORDER BY sub_id", typeId)

    fun loadPendingStories() = loadStories("status = ? ORDER BY id", 0)

    fun updateStatus(id: Int, status: Int) {
        open().use { db ->
            val values = ContentValues()
            values.put("status", status)
            // Only the row with that id changes; an unknown id updates nothing and raises no
            // error.
            db.update("stories", values, "id = ?", arrayOf(id.toString()))
        }
    }

    /**
     * The where text is inserted as SQL and value is bound to its single question mark; the column
     * order in the SELECT matches the Story constructor arguments.
     */
    private fun loadStories(where: String, value: Int): ArrayList<Story> = open().use { db ->
        db.rawQuery(
            "SELECT id, type_id, sub_id, name, content, status FROM stories WHERE $where", arrayOf(value.toString())
        ).use { cursor ->
            val stories = ArrayList<Story>()
            while (cursor.moveToNext()) {
                stories.add(
                    Story(
                        cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getString(3), cursor.getString(4), cursor.getInt(5)
                    )
                )
            }
            stories
        }
    }
}
