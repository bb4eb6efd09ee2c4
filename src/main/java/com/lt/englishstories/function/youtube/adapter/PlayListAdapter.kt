/*
 * Binds PlayListEntity objects into item_play_list rows. Each row shows the title, a "Publish At:"
 * line built by formatDate, the description, the medium thumbnail and the playlist's item count.
 * Taps go to a PlayListItemClickListener that receives this adapter, the entity and the position.
 * As in ChannelListAdapter, the context is captured when a holder is created and then used during
 * binding.
 */
package com.lt.englishstories.function.youtube.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lt.englishstories.R
import com.lt.englishstories.common.baseclass.ItemClickListener
import com.lt.englishstories.common.customview.CustomTextView
import com.lt.englishstories.function.youtube.model.PlayListEntity
import java.text.MessageFormat

class PlayListAdapter(private val playLists: List<PlayListEntity>, listener: ItemClickListener) : RecyclerView.Adapter<PlayListAdapter.PlayListViewHolder>() {
    /**
     * Assigned in onCreateViewHolder and read in onBindViewHolder, which always runs after a
     * holder has been created.
     */
    private lateinit var context: Context
    var listener: ItemClickListener? = listener


    override fun getItemCount(): Int {
        return this.playLists.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder {
        context = parent.context
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_play_list, parent, false)
        return PlayListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PlayListViewHolder, position: Int) {
        val playList: PlayListEntity = playLists[position]
        holder.title.text = (playList.snippet.title)
        holder.publishedAt.text = ("Publish At: ${formatDate(playList.snippet.publishedAt)}")
        holder.description.text = playList.snippet.description
        // Unlike the channel rows, the load is always started, so when thumbnails or medium is
        // missing, Glide receives a null model.
        Glide.with(context).load(
            playList.snippet.thumbnails?.medium?.url
        ).into(holder.avatar)

        // MessageFormat formats a numeric argument with the default locale's grouping, so an
        // itemCount of 1500 shows as "1,500" in an English locale.
        holder.videoCount.text = MessageFormat.format(context.getString(R.string.label_number_video_play), playList.contentDetails.itemCount)

        // The listener receives the entity as well as the position, so it does not have to look
        // the playlist up again.
        holder.itemView.setOnClickListener(PlayListItemClickListener(this, playList, position))
    }

    class PlayListViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: CustomTextView = this.itemView.findViewById(R.id.tv_playlist_name)
        val publishedAt: CustomTextView = this.itemView.findViewById(R.id.tv_publish_at)
        val videoCount: CustomTextView = this.itemView.findViewById(R.id.tv_number_video)
        val description: CustomTextView = this.itemView.findViewById(R.id.tv_description)
        val avatar: ImageView = this.itemView.findViewById(R.id.img_playlist_avatar)
    }


}
