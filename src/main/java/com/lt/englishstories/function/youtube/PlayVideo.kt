/*
 * Shows no screen of its own: it opens the video's YouTube link and closes at once.
 */
package com.lt.englishstories.function.youtube

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lt.englishstories.function.youtube.model.VideoEntity

/**
 * Hands the video to the YouTube app: ListVideoActivity only opens when that app is installed.
 */
class PlayVideo : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrong extra makes this cast throw.
        val video = intent.getSerializableExtra("VIDEO") as VideoEntity
        // Example: videoId vid00000002 gives vnd.youtube:vid00000002.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + video.snippet.resourceId.videoId)))
        finish()
    }
}
