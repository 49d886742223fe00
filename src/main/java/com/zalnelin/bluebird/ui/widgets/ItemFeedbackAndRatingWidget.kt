/*
 * A vertical LinearLayout that inflates its item binding as its only child and maps a selected
 * flag to a background drawable and a text color resource for that item.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ItemFeebackAndRatingViewBinding

class ItemFeedbackAndRatingWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null) :
    LinearLayout(context, attrs) {
    var binding: ItemFeebackAndRatingViewBinding

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToParent false and then calling addView adds the root exactly once.
        binding = ItemFeebackAndRatingViewBinding.inflate(inflater,this, false)
        addView(binding.root)
    }


    private fun setTextColor(isSelect: Boolean){
        binding.tvItem.setTextColor(ContextCompat.getColor(context, getTextColorSelected((isSelect))))
    }

    private fun setBackgroundResource(isSelect: Boolean) {
        binding.vContainer.setBackgroundResource(getBackgroundSelected(isSelect))
    }

    fun getBackgroundSelected(isSelected: Boolean) : Int{
        return if (isSelected) {
            R.drawable.bg_item_list_feedback_selected
        } else {
            R.drawable.bg_item_list_feedback_unselected
        }
    }

    /**
     * Returns a color resource id, not a color, which setTextColor resolves through
     * ContextCompat.getColor.
     */
    fun getTextColorSelected(isSelected: Boolean) : Int{
        return if (isSelected) {
            R.color.cerulean
        } else {
            R.color.slate
        }
    }
}
