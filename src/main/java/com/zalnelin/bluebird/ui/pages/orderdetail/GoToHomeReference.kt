/*
 * No-argument callback that calls goToHome on its receiver, which must be an OrderDetailFragment.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

internal class GoToHomeReference(private val receiver: Any) : () -> Unit {
    override fun invoke() = (receiver as OrderDetailFragment).goToHome()
}
