/*
 * Binds a list of VideoEntity items to RecyclerView rows. Each row shows the title, the publish
 * date passed through formatDate, and the medium thumbnail loaded with Glide. A tap on a row hands
 * its holder to the listener. The context is stored in onCreateViewHolder and read in
 * onBindViewHolder, so a row must be created before it is bound.
 */
package com.lt.englishstories.function.youtube.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lt.englishstories.R
import com.lt.englishstories.common.baseclass.ItemClickListener
import com.lt.englishstories.function.youtube.model.VideoEntity

class VideoAdapter(private val arrVideoEntity: List<VideoEntity>, private var listener: ItemClickListener) :
	RecyclerView.Adapter<VideoViewHolder>() {
	private lateinit var context: Context
	override fun getItemCount() = arrVideoEntity.size
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
		context = parent.context
		val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_ielts_video, parent, false)
		return VideoViewHolder(inflatedView)
	}

	override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
		val itemVideo = arrVideoEntity[position]

		holder.title.text = itemVideo.snippet.title
		// formatDate reads the start of the string as yyyy-MM-dd, so "2020-03-15" displays as
		// "15/03/2020".
		holder.publishedAt.text = formatDate(itemVideo.snippet.publishedAt)
		itemVideo.snippet.thumbnails?.let { itemVideo.snippet.thumbnails.medium?.url?.let {
			Glide.with(context).load(itemVideo.snippet.thumbnails.medium.url).into(
				holder.thumbnail
			)
		}}

		holder.itemView.setOnClickListener {
			listener.onItemClicked(holder)
		}
	}
}
