/*
 * No-argument callback that calls showReopenModal on its receiver, which must be an
 * OrderDetailFragment.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

internal class ShowReopenModalReference(private val receiver: Any) : () -> Unit {
    override fun invoke() = (receiver as OrderDetailFragment).showReopenModal()
}
