/*
 * Shows a list of strings as rows inflated from item_category, with centred text and a minimum
 * height tied to the screen. Each row's text is capitalised for display only, and a tap hands the
 * unchanged string to the OnCategoryClickListener.
 */
package app.ui.category.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishstories.R
import com.lt.englishstories.common.customview.CustomTextView
import app.ui.category.holder.CategoryViewHolder
import app.ui.util.AppUtils

class CategoryAdapter(
    arrItemMenus: MutableList<String>,
    mContext: Context,
    cateListener: OnCategoryClickListener,
    private val rcvCategory: RecyclerView
) : RecyclerView.Adapter<CategoryViewHolder>() {

    private val categories = arrItemMenus
    private val context = mContext
    private var listener = cateListener

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val category =
            LayoutInflater.from(context).inflate(R.layout.item_category, parent, false)
        // Integer division, e.g. a 1920 px tall screen gives rows at least 240 px high.
        category.minimumHeight =
            AppUtils.helper.getScreenHeight() / 8
        category.findViewById<CustomTextView>(R.id.tv_category).gravity = Gravity.CENTER
        return CategoryViewHolder(category)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        // Upper-cases only the first character, e.g. "animals" is shown as "Animals".
        holder.categoryView.text = "${category.substring(0, 1).toUpperCase()}${category.substring(1)}"
        // The listener receives the original string, not the capitalised text.
        holder.itemView.setOnClickListener { listener.onCategoryClick(category) }
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(category: String)
    }


}
