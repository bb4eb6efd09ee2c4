/*
 * Binds a list of stories to item_simple rows that show each title with a 1-based number, and
 * reports taps to an OnItemClickListener by position.
 */
package com.lt.englishstories.function.englishstory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.ui.category.holder.StoryViewHolder
import com.lt.englishstories.R
import com.lt.englishstories.model.Story

class StoryAdapter(private val stories: List<Story>,
                   var listener: OnItemClickListener) : RecyclerView.Adapter<StoryViewHolder>() {
    override fun getItemCount() = stories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_simple, parent, false)
        return StoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val item = stories[position]
        holder.titleView.text = item.name
        // A new ItemClickListener holding the adapter and this position is set on every bind, so a
        // recycled row reports the position it was last bound to.
        holder.itemView.setOnClickListener(ItemClickListener(this, position))
        // Numbering starts at 1, so position 0 shows "1".
        holder.numberView.text = (position+1).toString()
    }

    /**
     * ListEnStoryActivity implements this and uses the position as an index into its own story
     * list.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

}
