/*
 * Binds a list of ChannelEntity objects into item_chanel_view rows. Each row shows the channel
 * title, the view and subscriber counts grouped by thousands, and the medium thumbnail loaded with
 * Glide. Row taps go to a ChannelItemClickListener built with this adapter and the row position.
 * The context captured in onCreateViewHolder is reused in onBindViewHolder, which RecyclerView
 * only calls on holders it has already created.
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
import com.lt.englishstories.function.youtube.model.ChannelEntity
import java.text.DecimalFormat
import java.text.MessageFormat

class ChannelListAdapter(private val channels: List<ChannelEntity>, listener: ItemClickListener) : RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder>() {
    /**
     * Set by the first onCreateViewHolder call; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    var listener: ItemClickListener? = listener


    override fun getItemCount(): Int {
        return this.channels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        context = parent.context
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_chanel_view, parent, false)
        return ChannelViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel: ChannelEntity = channels[position]
        holder.nameText.text = channel.snippet.title
        holder.viewCountText.text = MessageFormat.format(context.getString(R.string.label_number_view), formatNumber(channel.statistics.viewCount))
        holder.subscriberText.text = MessageFormat.format(context.getString(R.string.label_number_sub), formatNumber(channel.statistics.subscriberCount))
        // url get
        var url = channel.snippet.thumbnails?.let { channel.snippet.thumbnails!!.medium?.url }
        // using glide
        if (url != null) {
            Glide.with(context).load(url).into(holder.avatar)
        }
        // A new listener is attached on every bind, so it carries the position of the current
        // binding.
        holder.itemView.setOnClickListener(ChannelItemClickListener(this, position))
    }

    /**
     * Parses the text as a Double and formats it with thousands grouping and no fraction digits,
     * so "1234567" becomes "1,234,567" and "12.6" becomes "13". Text that is not a number throws
     * NumberFormatException.
     */
    fun formatNumber(number: String): String {
        val numberFormat = DecimalFormat("#,###,###,###")
        return numberFormat.format(java.lang.Double.valueOf(number))
    }

    /**
     * Each view is looked up once, when the holder is created, and then reused on every rebind.
     */
    class ChannelViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: CustomTextView = this.itemView.findViewById(R.id.tv_chanel_name)
        val subscriberText: CustomTextView = this.itemView.findViewById(R.id.tv_chanel_sub)
        val viewCountText: CustomTextView = this.itemView.findViewById(R.id.tv_chanel_view)
        val avatar: ImageView = this.itemView.findViewById(R.id.img_chanel_avatar)
    }


}
