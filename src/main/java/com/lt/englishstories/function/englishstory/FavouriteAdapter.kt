/*
 * Shows stories as numbered rows with a favourite button, and reports taps as positions to a
 * StoryActionListener, which owns the list and decides what each tap does.
 */
package com.lt.englishstories.function.englishstory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishstories.R
import com.lt.englishstories.common.customview.CustomTextView
import com.lt.englishstories.model.Story

/**
 * The list is held by reference, so removals the caller makes on that same list show up here after
 * a notify call.
 */
class FavouriteAdapter(private var stories: List<Story>, private var listener: StoryActionListener) : RecyclerView.Adapter<FavouriteAdapter.StoryViewHolder>() {
    override fun getItemCount(): Int {
        // Read on every layout, so it reflects the shared list's current size.
        return stories.size
    }
    /**
     * Both calls come from the main thread with the position from the row's last bind.
     */
    interface StoryActionListener {
        fun onStoryClick(pos:Int)
        fun onStoryFavoriteToggle(pos: Int)
    }
    /**
     * Looks up the row's views once, when RecyclerView creates the holder.
     */
    class StoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: CustomTextView = itemView.findViewById<CustomTextView>(R.id.tv_word)
        val numberView: CustomTextView = itemView.findViewById<CustomTextView>(R.id.tv_alpha)
        val favoriteButton: ImageView = itemView.findViewById<ImageView>(R.id.btnFavorite)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        // Passing parent supplies the layout params, while false lets RecyclerView attach the row
        // itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_en_favourite, parent, false)
        return StoryViewHolder(view)
    }

    /**
     * Both listeners get the adapter position, not a story id; the receiver indexes its own list
     * with it.
     */
    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        // The click lambdas below keep this position until the row is bound again.
        val story = stories[position]
        holder.titleView.text = story.name
        holder.itemView.setOnClickListener {
            listener.onStoryClick(position)
        }
        // Row numbers are 1-based: position 0 shows "1".
        holder.numberView.text = (position+1).toString()
        holder.favoriteButton.setOnClickListener {
            listener.onStoryFavoriteToggle(position)
        }
    }
}
