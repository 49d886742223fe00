/*
 * A view that inflates the contact-method list layout into itself when onCreate runs.
 */
package com.zalnelin.bluebird.ui.widgets.contactmethodlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnelin.bluebird.databinding.ContactMethodListWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData

open class ContactMethodListWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<ContactMethodListWidget, WidgetData<ContactMethodListParam>, Any>(context, attrs) {

    lateinit var binding: ContactMethodListWidgetBinding

    /**
     * binding is lateinit and set only here, so reading it before onCreate throws. Inflating with
     * attachToParent false and then calling addView attaches the root exactly once.
     */
    override fun onCreate(layoutInflater: LayoutInflater) {
        binding =
            ContactMethodListWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

}
