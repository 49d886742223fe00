/*
 * A view that inflates the contact-method error layout in onCreate and lets a caller react to taps
 * on its action container.
 */
package com.zalnelin.bluebird.ui.widgets.contactmethodlisterrorwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnelin.bluebird.databinding.ContactMethodListErrorWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData

open class ContactMethodListErrorWidget @JvmOverloads constructor(context: Context,
                                                                  attrs: AttributeSet? = null
) : BaseWidget<ContactMethodListErrorWidget, WidgetData<ContactMethodListErrorParam>, Any>(context, attrs) {

    lateinit var binding: ContactMethodListErrorWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding =
            ContactMethodListErrorWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    /**
     * Uses binding, so call it only after onCreate. Each call replaces the earlier click listener,
     * and apply returns this widget so calls can be chained.
     */
    fun setOnRefreshListener(onTapListener: () -> Unit) = apply {
        binding.actionContainer.setOnClickListener { onTapListener() }
    }
}
