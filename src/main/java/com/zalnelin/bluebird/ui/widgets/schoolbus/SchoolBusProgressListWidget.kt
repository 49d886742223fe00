/*
 * Hosts a vertical RecyclerView with nested scrolling off that lists an order's tracking through
 * SchoolBusProgressAdapter. Each bind call builds a fresh layout manager and adapter from the
 * param, so the rows follow the latest param's order. The "data" binding attribute drives bind
 * from layouts and ignores a null param.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.databinding.SchoolBusProgressListWidgetBinding

class SchoolBusProgressListWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private lateinit var listAdapter: SchoolBusProgressAdapter

    var binding: SchoolBusProgressListWidgetBinding

    init {
        orientation = VERTICAL
        // attachToParent is false since addView on the next line performs the attach.
        binding = SchoolBusProgressListWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(param: ProgressListWidgetParam) {
        binding.recyclerView.run {
            val layoutManager = LinearLayoutManager(context)
            listAdapter = SchoolBusProgressAdapter(
                param.order
            )
            this.layoutManager = layoutManager
            adapter = listAdapter
            isNestedScrollingEnabled = false
            // Simple mode passes false to enableVerticalScroll; other modes pass true.
            enableVerticalScroll(!param.isSimpleMode)
        }
    }

    data class ProgressListWidgetParam(
        val isLoading: Boolean,
        val order: SchoolBusOrder?,
        val isSimpleMode: Boolean
    )

    object WidgetBindingAdapter {
        @BindingAdapter("data")
        @JvmStatic
        fun bindWidget(view: SchoolBusProgressListWidget, param: ProgressListWidgetParam?) {
            // A null param leaves the list with whatever the previous bind set up.
            param?.also {
                view.bind(param)
            }
        }
    }
}
