package com.lt.englishstories.function.youtube.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishstories.R
import com.lt.englishstories.common.customview.CustomTextView

class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	/**
	 * The item layout must contain all three ids; a missing view throws NullPointerException when
	 * the holder is constructed.
	 */
	private val titleView: CustomTextView = view.findViewById(R.id.txtTitle)
	private val publishedAtView: CustomTextView = view.findViewById(R.id.tv_publish_at)
	private val thumbnailView: ImageView = view.findViewById(R.id.imageView)

	val title: CustomTextView
		get() = titleView

	val publishedAt: CustomTextView
		get() = publishedAtView

	val thumbnail: ImageView
		get() = thumbnailView
}
