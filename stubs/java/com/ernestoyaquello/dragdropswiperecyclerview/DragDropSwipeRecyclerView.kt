package com.ernestoyaquello.dragdropswiperecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener

/**
 * Stand-in for the drag-drop-swipe-recyclerview library's list (the library is not on Maven
 * Central): a RecyclerView whose rows, inflated from the `item_layout` attribute, are reordered by
 * dragging (ItemTouchHelper), on a long press or from the adapter's drag handle, and swiped away in
 * the directions not disabled. Only the members the app calls.
 */
class DragDropSwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    class ListOrientation private constructor(val dragFlags: Int) {
        enum class DirectionFlag(val value: Int) { LEFT(ItemTouchHelper.LEFT), RIGHT(ItemTouchHelper.RIGHT) }

        companion object {
            @JvmField
            val VERTICAL_LIST_WITH_VERTICAL_DRAGGING = ListOrientation(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        }
    }

    /** The layout of a row, from the `item_layout` attribute. */
    var itemLayoutId: Int = 0

    var orientation: ListOrientation? = ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING

    var longPressToStartDragging: Boolean = false

    internal var dragListener: OnItemDragListener<*>? = null

    private val disabledSwipeFlags = mutableSetOf<ListOrientation.DirectionFlag>()

    internal val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        private var from = NO_POSITION

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int =
            makeMovementFlags(
                orientation?.dragFlags ?: 0,
                ListOrientation.DirectionFlag.values().filter { it !in disabledSwipeFlags }.fold(0) { f, d -> f or d.value }
            )

        override fun isLongPressDragEnabled(): Boolean = longPressToStartDragging

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            val adapter = adapter as? DragDropSwipeAdapter<*, *> ?: return false
            val previous = viewHolder.bindingAdapterPosition
            val next = target.bindingAdapterPosition
            if (from == NO_POSITION) from = previous
            adapter.move(previous, next)
            return true
        }

        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                (adapter as? DragDropSwipeAdapter<*, *>)?.dragStarted(viewHolder)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val to = viewHolder.bindingAdapterPosition
            if (from != NO_POSITION && to != NO_POSITION) {
                (adapter as? DragDropSwipeAdapter<*, *>)?.dropped(from, to)
            }
            from = NO_POSITION
        }

        // Removes the swiped row at once and tells no listener, unlike the library's list, which
        // first asks its item swipe listener and keeps the row when that returns true.
        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            (adapter as? DragDropSwipeAdapter<*, *>)?.remove(viewHolder.bindingAdapterPosition)
        }
    })

    init {
        val attr = context.resources.getIdentifier("item_layout", "attr", context.packageName)
        if (attrs != null && attr != 0) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(attr))
            itemLayoutId = a.getResourceId(0, 0)
            a.recycle()
        }
        touchHelper.attachToRecyclerView(this)
    }

    fun disableSwipeDirection(direction: ListOrientation.DirectionFlag) {
        disabledSwipeFlags += direction
    }

    fun <T> setDragListener(listener: OnItemDragListener<T>?) {
        dragListener = listener
    }
}
