/*
 * Inflates an empty-state layout into this ConstraintLayout, and setView fills its icon, title,
 * description and optional button in one call.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalnelin.bluebird.databinding.PromoListEmptyBinding

class PromoListEmptyWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    lateinit var binding: PromoListEmptyBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, and the binding
        // is stored in init so setView can use it any time after construction.
        val binding = PromoListEmptyBinding.inflate(LayoutInflater.from(context), this, false)
        this.binding = binding
        this.addView(binding.root)
    }

    fun setView(iconRes: Int?, title: String, description: String, isButtonVisible: Boolean, titleButton: String, actionButton: () -> Unit) {
        binding.apply {
            // A null iconRes leaves whatever image is already set; it does not clear it.
            iconRes?.let {
                imvPromoEmpty.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            }
            tvTitlePromoEmpty.text = title
            tvSubtitlePromoEmpty.text = description
            // GONE also takes the button out of the layout; its text and click listener are still
            // set while it is hidden.
            btnChangeFilter.visibility = if (isButtonVisible)  View.VISIBLE else View.GONE
            btnChangeFilter.text = titleButton
            btnChangeFilter.setOnClickListener { actionButton() }
        }
    }
}
