/*
 * Displays an image with a title and a bottom block that holds a car-number caption and value.
 * Each setter writes one bound view and returns the widget for chaining, and
 * setVisibilityBottomInfo shows or hides the whole bottom block.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zalnelin.bluebird.databinding.ImageModalCarNumberWidgetBinding

open class ImageCarNumberWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs){

    val binding: ImageModalCarNumberWidgetBinding

    init {
        binding = ImageModalCarNumberWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setImage(imageRes: Int) = apply {
        // Exceptions thrown while setting the resource are caught and discarded, so the chained
        // call still returns the widget.
        try {
            binding.image.setImageResource(imageRes)
        }catch (e: Exception){}
    }

    fun setTitle(title: String) = apply {
        binding.textTitleImage.text = title
    }
    fun setTitleCarNumber(titleCarNumber: String) = apply {
        binding.titleCarNumber.text = titleCarNumber
    }

    fun setCarNumber(carNumber: String) = apply {
        binding.textCarNumber.text = carNumber
    }

    fun setVisibilityBottomInfo(isVisible: Boolean) = apply {
        binding.containerBottom.isVisible = isVisible
    }
}
