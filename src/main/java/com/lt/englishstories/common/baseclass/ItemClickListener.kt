/*
 * Row click callbacks with empty defaults; onItemClicked passes -1, RecyclerView.NO_POSITION, for
 * a row that is no longer in the adapter.
 */
package com.lt.englishstories.common.baseclass

import androidx.recyclerview.widget.RecyclerView

interface ItemClickListener {
    fun onItemClick(position: Int) {}

    fun onVideoClick(position: Int) {}

    /**
     * Reads the position when the row is clicked, so it stays right after the list changes.
     */
    fun onItemClicked(holder: RecyclerView.ViewHolder) = onItemClick(holder.adapterPosition)
}
