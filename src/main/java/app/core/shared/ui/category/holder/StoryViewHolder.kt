/*
 * Holds the two text views of a story row, looked up once when the holder is created so that
 * binding does not search the view tree again.
 */
package app.core.shared.ui.category.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishstories.R
import com.lt.englishstories.common.customview.CustomTextView

/**
 * A numbered row of item_simple.
 */
class StoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: CustomTextView = view.findViewById(R.id.tv_word)
    val numberView: CustomTextView = view.findViewById(R.id.tv_alpha)
}
