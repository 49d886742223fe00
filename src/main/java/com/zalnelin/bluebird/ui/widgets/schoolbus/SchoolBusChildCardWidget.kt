/*
 * Shows one school-bus order as a card. onCreate inflates the binding layout, and onBind then
 * fills in the child's name and a "class • school" line and connects the change button to the
 * action callback. The binding adapter lets layouts pass an order through the
 * widget_schoolbus_child_card_data attribute.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.BindingAdapter

import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.databinding.SchoolBusChildCardWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget

class SchoolBusChildCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<SchoolBusChildCardWidget, SchoolBusOrder, SchoolBusChildCardAction>(context, attrs) {

    lateinit var binding: SchoolBusChildCardWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // The layout is inflated without attaching it, then added once as this widget's child.
        binding = SchoolBusChildCardWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: SchoolBusOrder): SchoolBusChildCardWidget {
        binding.childName.text = widgetData.takeMemberName()
        binding.schoolName.text = "${widgetData.takeMemberClass()} • ${widgetData.takeSchoolName()}"

        // action is read when the button is tapped, so a callback set after binding still gets the
        // click. If action is null, a tap does nothing.
        binding.btnChangeChild.setOnClickListener { action?.onChangeClick(widgetData) }
        return this
    }

    object WidgetBindingAdapter {

        @JvmStatic
        @BindingAdapter("widget_schoolbus_child_card_data")
        fun initialize(view: SchoolBusChildCardWidget, order: SchoolBusOrder?) {
            // A null order leaves the card's current text and listener as they were.
            if (order != null) view.onBind(order)
        }

    }

}
