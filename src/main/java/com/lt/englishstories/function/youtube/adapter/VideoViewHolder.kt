/*
 * Looks up the title, publish-date and thumbnail views once per inflated row, so VideoAdapter can
 * fill them on every bind without repeated lookups.
 */
package com.lt.englishstories.function.youtube.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishstories.R
import com.lt.englishstories.common.customview.CustomTextView

class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	val title: CustomTextView = view.findViewById(R.id.txtTitle)
	val publishedAt: CustomTextView = view.findViewById(R.id.tv_publish_at)
	val thumbnail: ImageView = view.findViewById(R.id.imageView)
}
