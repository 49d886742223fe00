/*
 * Shows feedback categories as rows in a RecyclerView and tracks one selected category. setData
 * replaces the list and redraws all rows. Each bind installs a click listener that updates the
 * shared selectedCategories, isSelected and countData state, then reports the tapped category with
 * a count of 1 or 0 to onItemSelectedListener. It then redraws every row so the highlight moves. A
 * row looks selected only when its id matches selectedCategories and isSelected is true, so on a
 * fresh adapter no row is highlighted until the first tap.
 */
package com.zalnelin.bluebird.ui.pages.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.feedback.models.FeedbackCategories
import com.zalnelin.bluebird.databinding.ItemFeedbackCategoriesBinding
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orZero

class FeedbackAdapter (
    private var selectedCategories: FeedbackCategories? = null,
    private var countData: Int? = null,
    private val onItemSelectedListener: (FeedbackCategories, Int) -> Unit,
): RecyclerView.Adapter<FeedbackAdapter.ViewHolder>() {

    val items: MutableList<FeedbackCategories> = ArrayList()
    private var isSelected = false
    /**
     * Copies the entries into the adapter's own list, so later structural changes to the caller's
     * list do not reach it, then rebinds every row.
     */
    fun setData(items: List<FeedbackCategories>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = ItemFeedbackCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemSelectedListener, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Both conditions must hold. For example, after row A is tapped twice its id still matches,
     * but isSelected is false, so A is drawn as unselected.
     */
    fun isSelectedFeedback(data: FeedbackCategories, selectedCategories: FeedbackCategories?, isSelected: Boolean): Boolean {
        return data.id == selectedCategories?.id && isSelected
    }

    /**
     * The color argument is a resource id, resolved to an actual color through ContextCompat
     * before it is applied to the text.
     */
    fun setDisplayCategories(
        binding: ItemFeedbackCategoriesBinding,
        backgroundRes: Int,
        textColorRes: Int,
        context: Context
    ) {
        binding.llBackgroundItemFeedback.setBackgroundResource(backgroundRes)
        binding.tvFeedback.setTextColor(ContextCompat.getColor(context, textColorRes))
    }
    inner class ViewHolder(private val binding: ItemFeedbackCategoriesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: FeedbackCategories, onItemSelectedListener: (FeedbackCategories, Int) -> Unit, position: Int) {
            // Fall back to the first category when nothing has been selected yet
            if (selectedCategories == null) {
                selectedCategories = items.firstOrNull()
            }

            binding.root.setOnClickListener {
                // isSelected is one flag for the whole adapter, not one per row, so a tap on the
                // current row flips it and a tap on another row turns it on.
                isSelected = data.id != selectedCategories?.id || !isSelected
                selectedCategories = data
                // 1 means the tapped category is now chosen and 0 means it was just deselected.
                // This becomes the listener's second argument.
                countData = if (isSelected) 1 else 0
                onItemSelectedListener(data, countData.orZero())
                // Every row is rebound because the row that was highlighted before also has to
                // switch back to the unselected style.
                notifyDataSetChanged()
            }

            isSelectedFeedback(data, selectedCategories, isSelected)

            if (isSelectedFeedback(data, selectedCategories, isSelected)) {
                setDisplayCategories(
                    binding,
                    R.drawable.bg_item_feedback_selected,
                    R.color.primary,
                    binding.root.context
                )
            } else {
                setDisplayCategories(
                    binding,
                    R.drawable.bg_item_feedback_unselect,
                    R.color.brownGrey,
                    binding.root.context
                )
            }
            // A null name becomes empty text, so a recycled view does not keep the previous row's
            // name.
            binding.tvFeedback.text = data.categoryName.orEmpty()
            binding.ivFeedback.loadImage(data.iconUrl)
        }
    }
}
