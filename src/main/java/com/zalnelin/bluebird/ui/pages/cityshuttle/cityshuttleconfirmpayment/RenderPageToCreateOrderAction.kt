/*
 * Turns the fragment's toCreateOrder method into a no-argument callback that runs it on each call.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

internal class RenderPageToCreateOrderAction(private val receiver: CityShuttleConfirmPaymentFragment) : () -> Unit {
    override
    fun invoke() {

        receiver.toCreateOrder()
    }
}
