/*
 * Binds a list of Motivation.Category items into a RecyclerView through the shared
 * StoryViewHolder, numbering rows from one and sending taps through a CategoryClickListener to the
 * adapter's listener. The listener field is public and is read by CategoryClickListener only when
 * a tap happens, so assigning a new listener later redirects taps on rows that are already bound.
 */
package com.lt.englishstories.function.motivation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.ui.category.holder.StoryViewHolder
import com.lt.englishstories.R
import com.lt.englishstories.model.Motivation

class CategoryAdapter(
    private var arrCategory: List<Motivation.Category>,
    private var mContext: Context,
    var listener: OnCategoryClickListener,
    private var rcvCategory: RecyclerView
) : RecyclerView.Adapter<StoryViewHolder>() {
    interface OnCategoryClickListener {
        fun onCategoryClick(id: String, title: String)
    }

    override fun getItemCount(): Int {
        return arrCategory.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): StoryViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_simple, parent, false)
        return StoryViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: StoryViewHolder,
        i: Int
    ) {
        val category = arrCategory[i]
        holder.titleView.text = category.title
        holder.itemView.setOnClickListener(CategoryClickListener(this, category))
        // Positions are zero-based, so the row at position 0 shows 1 and the row at position 4
        // shows 5.
        holder.numberView.text = (i + 1).toString()
    }
}
