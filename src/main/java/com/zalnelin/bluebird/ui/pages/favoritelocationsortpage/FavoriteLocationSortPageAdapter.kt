/*
 * Shows saved locations in a drag-to-reorder list built on DragDropSwipeAdapter. Each
 * ReArrangeSavedLocation becomes a row with a favorite name, a two-part address line and an
 * optional divider. The address card is the touch target that starts a drag. Each drag start is
 * passed to the caller through onDragged after the library's own handling.
 */
package com.zalnelin.bluebird.ui.pages.favoritelocationsortpage

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.zalnelin.bluebird.domain.location.models.ReArrangeSavedLocation
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse

class FavoriteLocationSortPageAdapter(
    var initItems: List<ReArrangeSavedLocation>,
    val onDragged: () -> Unit
) :
    DragDropSwipeAdapter<ReArrangeSavedLocation, FavoriteLocationSortPageAdapter.ViewHolder>(
        initItems,
    ) {

    override fun getViewToTouchToStartDraggingItem(
        item: ReArrangeSavedLocation,
        viewHolder: ViewHolder,
        position: Int
    ): View? {
        // Touching anywhere on the address card starts the drag.
        return viewHolder.containerView
    }

    override fun onBindViewHolder(
        item: ReArrangeSavedLocation,
        viewHolder: ViewHolder,
        position: Int
    ) {
        // The address is split on commas and only the first two pieces are shown, so "Main
        // St,Town,Country" gives "Main St • Town". A missing place or address gives an empty list,
        // and both sides then fall back through orDash.
        var address =
            item.favoritePlace?.takePlace()?.takeAddress()?.split(",")
                ?: emptyList()
        viewHolder.addressTitle.text = item.favoritePlace?.takeFavoriteName()
        viewHolder.addressDescription.text =
            "${address.firstOrNull().orDash()} \u2022 ${(address.getOrNull(1)).orDash()}"
        // A null isShowDivider counts as false through orFalse, so the divider is hidden unless
        // the flag is true.
        viewHolder.divider.visibility =
            if (item.isShowDivider.orFalse()) View.VISIBLE else View.GONE
    }

    override fun onDragStarted(item: ReArrangeSavedLocation, viewHolder: ViewHolder) {
        // The library's drag handling runs first, then the caller's callback.
        super.onDragStarted(item, viewHolder)
        onDragged()
    }

    override fun getViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : DragDropSwipeAdapter.ViewHolder(itemView) {
        val dragView: ConstraintLayout = itemView.findViewById(R.id.clDrag)
        val containerView: CardView = itemView.findViewById(R.id.cvAddress)
        val addressTitle: TextView = itemView.findViewById(R.id.tvAddressTitle)
        val addressDescription: TextView = itemView.findViewById(R.id.tvAddressDescription)
        val divider: ConstraintLayout = itemView.findViewById(R.id.divider)
    }
}
