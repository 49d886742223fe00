/*
 * Hosts a snapping list of subplaces in which, whenever the list scrolls, the first completely
 * visible row becomes the selection: it is reported through the bind callback and highlighted in
 * the adapter. bind must run first, since it copies the models into listOfSubPlace and installs
 * the centering layout manager, a new adapter, a snap helper and the scroll listener.
 * selectSubplace finds a subplace by label and smooth-scrolls to it, and the resulting scroll
 * events then drive the selection.
 */
package com.zalnelin.bluebird.ui.widgets.subplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.zalnelin.bluebird.databinding.SubPlaceWidgetBinding

open class SubPlaceWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding: SubPlaceWidgetBinding
    var listOfSubPlace: MutableList<MPLSubplace> = mutableListOf()
    var indexFirstRv = 0

    init {
        // The layout is inflated without attaching and then added by hand as this widget's only
        // child.
        binding = SubPlaceWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(
        subPlaceModels: List<MPLSubplace>,
        onSelected: (MPLSubplace) -> Unit
    ): SubPlaceWidget {
        this.listOfSubPlace.clear()
        this.listOfSubPlace.addAll(subPlaceModels)

        binding.rvSubPlace.apply {
            layoutManager = CenterLayoutManager(this@SubPlaceWidget.context)
            // The adapter receives the same list instance as listOfSubPlace, so both see the
            // cleared and refilled contents.
            val adapter = SubPlaceAdapter(listOfSubPlace, this@SubPlaceWidget.context)
            binding.rvSubPlace.adapter = adapter
            // An earlier bind's snap helper and selection listener go, so only this bind's fire.
            clearOnScrollListeners()

            LinearSnapHelper().apply {
                // This clears the RecyclerView's fling listener, because attachToRecyclerView
                // throws when a different fling listener is already set.
                onFlingListener = null
                attachToRecyclerView(binding.rvSubPlace)
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Selection updates on every scroll callback, including scrolls started by
                    // selectSubplace.
                    handleOnScrolled(recyclerView, adapter, onSelected)
                }
            })
        }

        return this@SubPlaceWidget
    }

    fun handleOnScrolled(
        recyclerView: RecyclerView, adapter: SubPlaceAdapter,
        onSelected: (MPLSubplace) -> Unit) {
        try {
            val layoutManager = recyclerView.layoutManager
            val centerManager = if (layoutManager is CenterLayoutManager) {
                layoutManager
            } else {
                null
            }
            // If the layout manager is not a CenterLayoutManager, the !! throws and the catch
            // leaves the selection unchanged; when no row is fully visible the result is -1, which
            // the check below skips.
            indexFirstRv = centerManager
                ?.findFirstCompletelyVisibleItemPosition()!!

            if (indexFirstRv >= 0) {
                // The callback receives the subplace before the adapter restyles its rows.
                onSelected.invoke(listOfSubPlace[indexFirstRv])
                adapter.selectedItem(indexFirstRv)
            }
        } catch (e: Exception) {
        }
    }


    fun selectSubplace(
        currentSubplace: MPLSubplace? = null,
        onLabelSelected: (String) -> Unit = {}
    ) {
        selectSubplace(currentSubplace?.label) { label -> onLabelSelected.invoke(label) }
    }

    fun selectSubplace(
        label: String?,
        onLabelSelected: (String) -> Unit
    ) {
        // The callback fires for any non-null label, even one that matches no subplace.
        if (label != null) {
            onLabelSelected.invoke(label)
        }
        // A null or unknown label gives -1, which is still passed on to the scroll.
        val index = listOfSubPlace.indexOfFirst { label == it.label }
        smoothScrollToPositionByIndex(index)
    }

    fun smoothScrollToPositionByIndex(index: Int) {
        try {
            binding.rvSubPlace.apply {
                // Once bind has run, this reaches CenterLayoutManager, so the target row ends up
                // centered.
                smoothScrollToPosition(index)
            }
        } catch (e: Exception) {
        }
    }

}
