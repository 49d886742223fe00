package com.ernestoyaquello.dragdropswiperecyclerview.listener

/**
 * Stand-in for the drag-drop-swipe-recyclerview library's drag listener (the library is not on
 * Maven Central): told each step of a drag and the drop, with positions in the adapter's data set.
 */
interface OnItemDragListener<T> {
    fun onItemDragged(previousPosition: Int, newPosition: Int, item: T)

    fun onItemDropped(initialPosition: Int, finalPosition: Int, item: T)
}
