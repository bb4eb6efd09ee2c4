/*
 * Shows a list of Type entries as tappable rows, one inflated row per entry, each with centered
 * text and a minimum height tied to the screen. Taps pass the entry's id and name to the listener.
 */
package com.lt.englishstories.function.englishstory

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishstories.R
import com.lt.englishstories.common.customview.CustomTextView
import com.lt.englishstories.model.Type
import app.ui.category.holder.CategoryViewHolder
import app.ui.util.AppUtils

class CategoryAdapter(
    private var arrCategory:List<Type>,
    private var mContext: Context,
    private var listener: CategoryListener,
    private var rcvCategory: RecyclerView
) : RecyclerView.Adapter<CategoryViewHolder>() {


    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface CategoryListener {
        fun onCategoryClick(id: Int, name: String)
    }
    override fun getItemCount(): Int {
        return arrCategory.size
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_story, parent, false)
        // Integer division truncates, so a 1600-pixel screen gives each row at least 200 pixels.
        view.minimumHeight = AppUtils.getScreenHeight() / 8
        view.findViewById<CustomTextView>(R.id.tv_category).gravity = Gravity.CENTER

        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val type = arrCategory[position]
        holder.categoryView.text = type.name
        // A recycled holder gets a new click listener on every bind, so a tap reports the entry
        // now shown.
        holder.itemView.setOnClickListener {
            listener.onCategoryClick(type.id, type.name)
        }
    }
}
