package com.lt.englishstories.function.youtube

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lt.englishstories.function.youtube.model.VideoEntity

/**
 * Plays the video in the YouTube app, which ListVideoActivity is only reached with.
 */
class PlayVideo : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = intent.getSerializableExtra("VIDEO") as VideoEntity
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + video.snippet.resourceId.videoId)))
        finish()
    }
}
