/*
 * Forwards each list of MSTPassengerWidget values it receives to the held
 * CityShuttleOrderDetailAdapter through applyUI. This lets a passenger list be pushed to the
 * adapter wherever a callback is expected.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerWidget
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.adapter.CityShuttleOrderDetailAdapter

internal class PassengerListBinder9_3 internal constructor(
  private val adapter: CityShuttleOrderDetailAdapter,
) : Function1<List<MSTPassengerWidget>, Unit> {
  override fun invoke(passengers: List<MSTPassengerWidget>) {
    adapter.applyUI(passengers)
  }
}
