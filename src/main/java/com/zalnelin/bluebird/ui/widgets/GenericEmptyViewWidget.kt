/*
 * Empty-state view with an image, a message and two styled action rows, primary and stroke. Only
 * one row is shown at a time. The static setContent fills it from resource ids. setViewWidget
 * instead hands styling to an MFDOrderEmptyWidget and uses the separate action button.
 * setOnActionTapListener connects one callback to every tappable action view.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.belnolin.my.sdk.foundation.feature.order.widget.orderEmpty.MFDOrderEmptyWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.databinding.GenericEmptyViewBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

open class GenericEmptyViewWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    var binding: GenericEmptyViewBinding? = null

    init {
        // Inflated with attachToRoot true, so the layout is added to this view here and needs no
        // addView. binding is set from here on.
        binding = GenericEmptyViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    companion object {
        @JvmStatic
        fun setContent(
            view: GenericEmptyViewWidget,
            emptyIconRes: Int,
            emptyTextRes: Int,
            primaryIconRes: Int,
            actionTextRes: Int,
            isPrimary: Boolean
        ) {
            // Both rows get the same text and icon, so switching isPrimary only changes which row
            // is visible.
            view.apply {
                binding?.apply {
                    imvGenericEmpty?.setImageResource(emptyIconRes)
                    tvGenericEmpty?.text = context.getString(emptyTextRes)
                    btnGenericEmptyPrimary?.text = context.getString(actionTextRes)
                    imageGenericEmptyPrimary?.setImageResource(primaryIconRes)
                    btnGenericEmptyStroke?.text = context.getString(actionTextRes)
                    imageGenericEmptyStroke?.setImageResource(primaryIconRes)
                    // Exactly one of the two rows is VISIBLE and the other is GONE.
                    llGenericEmptyPrimary?.visibility = if (isPrimary) View.VISIBLE else View.GONE
                    llGenericEmptyStroke?.visibility = if (!isPrimary) View.VISIBLE else View.GONE
                }
            }
        }
    }

    fun setViewWidget(widget: MFDOrderEmptyWidget) {
        binding?.run {
            // Both rows are hidden so that only btnAction remains as the action, styled by the
            // widget.
            llGenericEmptyStroke.isVisible = false
            llGenericEmptyPrimary.isVisible = false
            // The four lambdas let the widget style the root, image, message and action button
            // without access to the binding.
            widget.applyWidgetUI(
                { ui -> root.applyUI(ui) },
                { ui -> imvGenericEmpty.applyImageUI(ui) },
                { ui -> tvGenericEmpty.applyUI(ui) },
                { ui -> btnAction.applyUI(ui) }
            )
        }
    }

    /**
     * Each call replaces the click listeners earlier calls set on these five views.
     */
    fun setOnActionTapListener(listener: () -> Unit) {
        // The row and button of both variants, and the action button a widget shows (setViewWidget),
        // call the same listener, so a tap works on whichever one is visible.
        binding?.llGenericEmptyPrimary?.setOnClickListener { listener() }
        binding?.btnGenericEmptyPrimary?.setOnClickListener { listener() }
        binding?.btnGenericEmptyStroke?.setOnClickListener { listener() }
        binding?.llGenericEmptyStroke?.setOnClickListener { listener() }
        binding?.btnAction?.setOnClickListener { listener() }
    }
}
