/*
 * Holds a category row's single text view, found once when the holder is created.
 */
package app.ui.category.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishstories.R
import com.lt.englishstories.common.customview.CustomTextView

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val categoryView: CustomTextView = view.findViewById(R.id.tv_category)
}
