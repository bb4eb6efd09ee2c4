/*
 * Flips one story's favourite flag, writes it to the database on the main thread and confirms the
 * change with a toast.
 */
package com.lt.englishstories.function.englishstory

import android.view.View
import android.widget.Toast
import app.database.StoryDao
import com.lt.englishstories.model.Story

class FavoriteListener(private val activity: DetailEnStoryActivity, private val story: Story) : View.OnClickListener {
    override fun onClick(view: View) {
        // Status 0 is a favourite, 1 is not.
        story.status = if (story.status == 0) 1 else 0
        StoryDao(activity).updateStatus(story.id, story.status)
        // Example: status 0 becomes 1, and the toast reads Removed from favourites.
        val message = if (story.status == 0) "Added to favourites" else "Removed from favourites"
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
