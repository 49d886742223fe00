/*
 * Wraps a two-Int callback so it can be passed around as an object and invoked by name.
 */
package com.zalnelin.bluebird.utils

class OnListClickListener(val clickListener: (Int, Int) -> Unit) {

    fun onListClickListener(position: Int, index: Int) = clickListener(position, index)

}
