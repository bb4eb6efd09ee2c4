/*
 * Sends a channel row click with its bound position; when no listener is set, nothing happens.
 */
package com.lt.englishstories.function.youtube.adapter

import android.view.View

class ChannelItemClickListener(private val adapter: ChannelListAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onItemClick(position)
    }
}
