/*
 * Sends a playlist row click to the adapter's listener as onVideoClick, with the position fixed at
 * bind; when there is no listener, nothing happens.
 */
package com.lt.englishstories.function.youtube.adapter

import android.view.View
import com.lt.englishstories.function.youtube.model.PlayListEntity

class PlayListItemClickListener(
    private val adapter: PlayListAdapter,
    private val playList: PlayListEntity,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onVideoClick(position)
    }
}
