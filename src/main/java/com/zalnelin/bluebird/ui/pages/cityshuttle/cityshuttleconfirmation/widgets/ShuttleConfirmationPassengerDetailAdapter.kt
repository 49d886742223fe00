/*
 * RecyclerView adapter that shows one passenger summary row per MSTSummaryPassengerWidget. Each
 * row is filled by the widget's applyWidgetUI, which hands each part's data to a lambda: the "same
 * as booking details" toggle, the passenger title and mandatory sign, the arrow button and the
 * seat list. Calling applyUI with a list replaces all rows and rebinds them. Only the first row's
 * toggle changes are reported through onFirstToggleClicked. Arrow clicks report the row's widget
 * through onAction, and taps on the title, asterisk or seat area are forwarded to the arrow
 * button.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.feature.fleet.widget.crossSellingBanner.MFDCrossSellingBannerWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerWidget
import com.zalnelin.bluebird.databinding.SeatItemBinding
import com.zalnelin.bluebird.databinding.ShuttleConfirmationPassengerDetailAdapterBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ShuttleConfirmationPassengerDetailAdapter(
  private val onFirstToggleClicked: (Boolean) -> Unit,
  private val onAction: (MSTSummaryPassengerWidget) -> Unit
) : RecyclerView.Adapter<ShuttleConfirmationPassengerDetailAdapter.ViewHolder>() {

  /**
   * Rows are read straight from this list by position, so it must hold exactly one widget per row
   * shown.
   */
  var passengerData: MutableList<MSTSummaryPassengerWidget> = arrayListOf()

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The position is passed on so the toggle listener can tell whether this is the first row.
    holder.bind(position, passengerData[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    return ViewHolder(
        ShuttleConfirmationPassengerDetailAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        this::applyUI, onFirstToggleClicked, onAction
    )
  }

  override fun getItemCount(): Int = passengerData.size

  fun applyUI(widgets: List<MSTSummaryPassengerWidget>) {
    // toMutableList builds a new list, so later changes to the caller's list do not change the
    // rows until the next call; notifyDataSetChanged then rebinds every row.
    passengerData = widgets.toMutableList()
    notifyDataSetChanged()
  }

  fun applyUI(passengerData: MSTSummaryPassengerWidget) {
  }

  class ViewHolder(private val binding: ShuttleConfirmationPassengerDetailAdapterBinding,
      private val updateData: (MSTSummaryPassengerWidget) -> Unit,
      private val onFirstToggleClicked: (Boolean) -> Unit,
      private val onAction: (MSTSummaryPassengerWidget) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, widget: MSTSummaryPassengerWidget) {
      // A recycled holder still carries the previous bind's listener; it is removed before the
      // toggle value is applied so that the stale position is not reported.
      binding.switchSameAsBookingDetails.setOnCheckedChangeListener(null)
      widget.applyWidgetUI(
          this.binding.root::applyUI,
          toggleUI = {
            it.applyWidgetUI(
                selfUI = {
                  binding.switchSameAsBookingDetails.applyUI(it)
                  binding.lySameAsBookingDetails.visibility = if (it.isVisible) View.VISIBLE else View.GONE
                },
                checkedUI = {
                  binding.switchSameAsBookingDetails.isChecked = it
                },
                titleUI = binding.switchSameAsBookingDetailsTitle::applyUI
            )
          },
          titleUI = binding.tvPassengerCount::applyUI,
          mandatorySignUI = binding.tvPassengerCountAsterix::applyUI,
          arrowRightUI = { arrowRightUI ->
            binding.btnActionDetail.applyImageUI(arrowRightUI)
            binding.btnActionDetail.setOnClickListener {
              // isClickable is the value from this bind, so a recycled holder follows its current
              // widget.
              if (arrowRightUI.isClickable) onAction?.invoke(widget)
            }
          },
          seatsUI = { listSeat ->
            binding.seatContainer.removeAllViews()
            listSeat.forEach { seatWidget ->
              val seatBinding = SeatItemBinding.inflate(LayoutInflater.from(binding.root.context))
              seatWidget.applyWidgetUI(
                  selfUI = seatBinding.root::applyUI,
                  iconUI = seatBinding.icon::applyImageUI,
                  titleUI = seatBinding.title::applyUI,
                  labelUI = {
                    val labelData = this
                    val labelUI: (MFDCrossSellingBannerWidget) -> Unit = seatBinding.label::applyUI
                    seatBinding.labelText.applyUI(labelData.text)
                  },
                  dividerUI = seatBinding.thinDivider::applyUI,
                  rightTitleUI = seatBinding.rightTitle::applyUI
              )
              binding.seatContainer.addView(seatBinding.root)
            }
          }
      )
      // Attached only after checkedUI has set the state, so that programmatic change fires no
      // callback; user changes on rows other than position 0 are ignored.
      binding.switchSameAsBookingDetails.setOnCheckedChangeListener { _, onValueChange ->
        if (position == 0) onFirstToggleClicked.invoke(onValueChange)
      }
      // callOnClick runs the arrow's listener, so these taps obey the same isClickable check.
      binding.seatContainer.setOnClickListener { binding.btnActionDetail.callOnClick() }
      binding.tvPassengerCount.setOnClickListener { binding.btnActionDetail.callOnClick() }
      binding.tvPassengerCountAsterix.setOnClickListener { binding.btnActionDetail.callOnClick() }
    }
  }
}
