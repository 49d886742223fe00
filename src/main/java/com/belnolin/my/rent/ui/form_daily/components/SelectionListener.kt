/*
 * Adapts a no-argument callback to a Boolean listener and ignores the value.
 */
package com.belnolin.my.rent.ui.form_daily.components

class SelectionListener(val onSelected: () -> Unit): (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        onSelected()
    }
}
