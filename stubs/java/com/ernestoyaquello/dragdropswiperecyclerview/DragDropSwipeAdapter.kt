package com.ernestoyaquello.dragdropswiperecyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener

/**
 * Stand-in for the drag-drop-swipe-recyclerview library's adapter (the library is not on Maven
 * Central): holds the data set, inflates the list's item layout, binds rows through the subclass,
 * starts a drag when the row's drag handle is touched and moves items as they are dragged, telling
 * the list's drag listener. Only the members the app calls.
 */
abstract class DragDropSwipeAdapter<T, U : DragDropSwipeAdapter.ViewHolder>(
    dataSet: List<T> = emptyList()
) : RecyclerView.Adapter<U>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var items: MutableList<T> = dataSet.toMutableList()

    /** The rows, in the order shown; the caller refreshes the list after setting it. */
    var dataSet: List<T>
        get() = items
        set(value) {
            items = value.toMutableList()
        }

    private var list: DragDropSwipeRecyclerView? = null

    protected abstract fun getViewHolder(itemView: View): U

    protected abstract fun onBindViewHolder(item: T, viewHolder: U, position: Int)

    protected abstract fun getViewToTouchToStartDraggingItem(item: T, viewHolder: U, position: Int): View?

    protected open fun onDragStarted(item: T, viewHolder: U) = Unit

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView as? DragDropSwipeRecyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        list = null
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): U {
        val layout = (parent as? DragDropSwipeRecyclerView)?.itemLayoutId ?: 0
        require(layout != 0) { "DragDropSwipeRecyclerView needs an item_layout" }
        return getViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: U, position: Int) {
        val item = dataSet[position]
        onBindViewHolder(item, holder, position)
        getViewToTouchToStartDraggingItem(item, holder, position)?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN && list?.longPressToStartDragging != true) {
                list?.touchHelper?.startDrag(holder)
            }
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun dragStarted(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position in dataSet.indices) onDragStarted(dataSet[position], holder as U)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun move(from: Int, to: Int) {
        if (from !in dataSet.indices || to !in dataSet.indices) return
        val item = items.removeAt(from)
        items.add(to, item)
        notifyItemMoved(from, to)
        (list?.dragListener as? OnItemDragListener<T>)?.onItemDragged(from, to, item)
    }

    internal fun remove(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun dropped(from: Int, to: Int) {
        if (to in dataSet.indices) (list?.dragListener as? OnItemDragListener<T>)?.onItemDropped(from, to, dataSet[to])
    }
}
