/*
 * No-argument callback that calls showTripUpgradedDialog on its receiver, which must be an
 * OrderDetailFragment.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

internal class ShowTripUpgradedDialogReference(private val receiver: Any) : () -> Unit {
    override fun invoke() = (receiver as OrderDetailFragment).showTripUpgradedDialog()
}
