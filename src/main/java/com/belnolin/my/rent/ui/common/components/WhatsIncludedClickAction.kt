/*
 * Wraps a click callback as a function object and forwards each call to it.
 */
package com.belnolin.my.rent.ui.common.components

class WhatsIncludedClickAction(
    private val onWhatsIncludedClick: () -> Unit,
) : () -> Unit {
    override fun invoke(): Unit = onWhatsIncludedClick()
}
