/*
 * ConstraintLayout that inflates its trip-detail layout and adds the root as its child; the
 * binding is public so callers fill the views themselves, since no bind method exists here.
 */
package com.zalnelin.bluebird.ui.widgets.tripdetailwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.databinding.TripDetailWidgetBinding

class TripDetailWidget : ConstraintLayout {

    var binding: TripDetailWidgetBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = TripDetailWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

}
