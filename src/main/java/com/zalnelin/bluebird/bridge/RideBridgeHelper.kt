package com.zalnelin.bluebird.bridge

import androidx.navigation.fragment.findNavController
import com.belnolin.my.ride.MPRRideHostFragment
import com.belnolin.my.ride.MPRRideHostFragmentDirections
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitCardType
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseFragment
import com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseParam
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import com.zalnelin.bluebird.ui.widgets.DialogWidget
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showPromoDetailV2Use
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.openPromoOrderPageEvent

/**
 * Bridge helper yang menghubungkan Ride library navigation ke app's navigation fragments.
 *
 * Menangani Promo detail (PromoDetailV2Use) dan Subscription detail (SubscriptionDetailFragment).
 * Navigasi di-guard dengan isSafe().
 */
object RideBridgeHelper {

  /**
   * Setup semua bridge callbacks pada Ride host fragment.
   *
   * @param host  instance [MPRRideHostFragment] yang aktif
   * @param trackingEventHelper helper tracking dari layer app
   */
  fun bind(host: MPRRideHostFragment, trackingEventHelper: TrackingEventHelper) {
    // Buka detail benefit (promo atau subscription) saat item ditekan.
    host.onOpenBenefitDetail = { item, onConsume, onBack ->
      when (item.data.type) {
        MPRRideBenefitCardType.PROMOTION -> {
          openPromoDetailV2Use(host, item, onConsume)
        }

        MPRRideBenefitCardType.SUBSCRIPTION -> {
          openSubscriptionDetail(host, item, onConsume, onBack)
        }
      }
    }
    // Tracking promo page open.
    host.onPromoPageOpened = {
      // A tracking failure is only logged, so it never propagates out of the page-open callback.
      try {
        trackingEventHelper.openPromoOrderPageEvent(TrackerTypeEnum.SMARTECH, TrackingParams())
      } catch (e: Throwable) {
        android.util.Log.e("RideBridgeHelper", "Error tracking promo page open", e)
      }
    }
  }

  /**
   * Buka PromoDetailV2UseFragment sebagai dialog overlay.
   */
  fun openPromoDetailV2Use(
    fragment: MPRRideHostFragment,
    item: MPRRideBenefitListItemWidget,
    onConsume: (MPRRideBenefitListItemWidget?) -> Unit,
  ) {
    // This returns without calling onConsume, so the current benefit selection stays as it was.
    if (!fragment.isSafe()) {
      android.util.Log.w("RideBridgeHelper", "openPromoDetailV2Use skipped — host not in a safe state")
      return
    }
    try {
      val promoOrderId = item.data.detail.code
      val isCanUse = !item.data.isEligibleToUse
      val promo = PromoV2(code = promoOrderId,
        isDisable = isCanUse)
      val isPreSelected = item.data.isApplied
      val serviceIcon = item.ui.icon

      // When a promo is picked, the dialog closes first. Then onConsume gets null when an empty
      // promo was chosen, which deselects, or gets the item otherwise. An invalid promo does
      // nothing here.
      fragment.showPromoDetailV2Use(
        PromoDetailV2UseParam(
          0L,
          promo,
          isPreSelected,
          serviceIcon,
          PromoExplorationDetailRequest(
            item.data.detail.services.toMutableList(),
          ),
        ),
        { _, isEmptyPromoSelected ->
          dismissPromoDetail(fragment)
          onConsume(if (isEmptyPromoSelected) null else item)
        },
        { },
        true,
      )
    } catch (e: Throwable) {
      android.util.Log.e("RideBridgeHelper", "Error opening PromoDetailV2Use", e)
    }
  }

  fun dismissPromoDetail(fragment: MPRRideHostFragment) {
    try {
      // The dialog is found only if it sits in this host's child fragment manager under the
      // class's simple name. Otherwise nothing is dismissed.
      val tag = PromoDetailV2UseFragment::class.java.simpleName
      // The safe cast makes another fragment with the same tag get ignored rather than throw.
      val dialog = fragment.childFragmentManager.findFragmentByTag(tag) as? DialogWidget
      if (dialog != null && dialog.isSafe()) {
        dialog.dismiss()
      }
    } catch (_: Throwable) {
      // Abaikan kegagalan saat menutup dialog.
    }
  }

  /**
   * Navigate ke SubscriptionDetailFragment.
   *
   * Menggunakan [MPRRideHostFragmentDirections] untuk navigasi Safe Args.
   *
   * Result diterima via FragmentResultListener pada key "RESULT_IS_FROM_CONFIRMATION_PAGE",
   * yang didaftarkan sebelum navigate.
   */
  fun openSubscriptionDetail(
    fragment: MPRRideHostFragment,
    item: MPRRideBenefitListItemWidget,
    onConsume: (MPRRideBenefitListItemWidget?) -> Unit,
    onBack: () -> Unit,
  ) {
    // Unlike the promo path, this calls onBack so the caller can leave the benefit flow when
    // navigation cannot happen.
    if (!fragment.isSafe()) {
      android.util.Log.w("RideBridgeHelper", "openSubscriptionDetail skipped — host not in a safe state")
      onBack()
      return
    }
    // The same key is used to register the listener and to clear it on success or on navigation
    // failure.
    val requestKey = "RESULT_IS_FROM_CONFIRMATION_PAGE"

    try {
      // Daftar FragmentResultListener sebelum navigasi. It is tied to the host itself, not its
      // view, which the detail page replaces until it comes back.
      fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
        requestKey, fragment
      ) { _, bundle ->
        try {
          val subscriptionId = bundle.getLong("ARG_SUBSCRIPTION_ORDER_ID")
          // Both 0 and -1 mean no subscription. For example, an ID of 0 ends in onConsume(null),
          // while 42 consumes the item.
          if (subscriptionId != 0L && subscriptionId != -1L) {
            onConsume(item)
          } else {
            onConsume(null) // deselect
          }
          
          // Clear listener setelah result diterima
          if (fragment.isSafe()) {
            // Clearing stops a later result on this key from reaching this item's callback. The
            // guard avoids requireActivity throwing once the host is detached.
            fragment.requireActivity().supportFragmentManager.clearFragmentResultListener(requestKey)
          }
        } catch (e: Throwable) {
          android.util.Log.e("RideBridgeHelper", "Error handling subscription result", e)
        }
      }
    } catch (e: Throwable) {
      // If registration fails, navigation still runs, but no result will reach onConsume.
      android.util.Log.e("RideBridgeHelper", "Error registering subscription result listener", e)
    }

    try {
      val param = SubscriptionDetailParam(
        null,
        item.data.detail.code.toLongOrNull() ?: 0L,
        null,
        2,
        if (item.data.isApplied) fragment.getString(R.string.subscription_detail_cancel_use)
        else fragment.getString(R.string.promo_select_promo_title),
        true,
        !item.data.isEligibleToUse,
        null,
      )
      fragment.findNavController().navigateSlideHorizontal(
        MPRRideHostFragmentDirections.actionToRideSubscriptionDetailFragment(param)
      )
    } catch (e: Throwable) {
      // Navigation failed, so the listener registered above is removed and cannot fire later.
      android.util.Log.e("RideBridgeHelper", "Error navigating to SubscriptionDetail", e)
      // Pastikan listener dibersihkan meskipun navigate gagal
      fragment.requireActivity().supportFragmentManager.clearFragmentResultListener(requestKey)
    }
  }
}
