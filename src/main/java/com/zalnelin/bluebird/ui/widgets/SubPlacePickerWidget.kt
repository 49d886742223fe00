/*
 * A vertical LinearLayout that inflates its layout once, at construction, and keeps a list of
 * subplaces next to it.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.zalnelin.bluebird.databinding.SubPlacePickerWidgetBinding

open class SubPlacePickerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var binding: SubPlacePickerWidgetBinding

    init {
        orientation = VERTICAL
        binding = SubPlacePickerWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Starts as an empty list. Assigning a new list only replaces the reference; no view in this
     * class is updated.
     */
    var listOfSubPlace: List<MPLSubplace> = arrayListOf()


}
