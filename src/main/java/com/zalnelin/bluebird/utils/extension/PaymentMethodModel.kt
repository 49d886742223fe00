/*
 * Classifies a PaymentMethod by comparing its type string, ignoring case, with PaymentMethodEnum
 * values, and builds grouped checks such as corporate, balance support and e-wallet from those
 * single-type tests. Balance helpers accept a null receiver and treat a missing remainingBudget as
 * 0.0 or as a load error. Matching goes through isPaymentMethodSame, which
 * findCorrespondingPaymentMethod uses to locate a method in a list, including inside trip-voucher
 * items.
 */
package com.zalnelin.bluebird.utils.extension

import android.content.Context
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodCategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum

fun PaymentMethod.toPaymentMethodEnum() = type.toPaymentMethodEnum()

fun PaymentMethod.isCash() =
        this.type.equals(PaymentMethodEnum.CASH.type, true)

fun PaymentMethod.isNonCash() =
  !isCash()

fun PaymentMethod.isNonCashExcludingCorporate() =
  !isCash() && !isECV() && !isTripVoucher()

fun PaymentMethod.isCC() =
  this.type.equals(PaymentMethodEnum.CC.type, true)

fun PaymentMethod.isExpired(): Boolean {
  // True when any of expiryDate, message or info.summary contains "expired" in any case; a null
  // field counts as not containing it.
  if ( this.expiryDate?.contains("expired", true) != true
      && this.message?.contains("expired", true) != true
      && this.info?.summary?.contains("expired", true) != true
  ) {
    return false
  }

  return true
}

fun PaymentMethod.isInactive() =
  this.status.equals("inactive", true)

fun PaymentMethod.isTripVoucher() =
        this.type.equals(PaymentMethodEnum.TRIP_VOUCHER.type, true)

fun PaymentMethod.isECV() =
        this.type.equals(PaymentMethodEnum.ECV.type, true)

fun PaymentMethod.isCCCorporate() =
        this.type.equals(PaymentMethodEnum.CC_CORPORATE.type, true)

fun PaymentMethod.isCorporatePayment() =
        isECV() || isTripVoucher() || isCCCorporate()

fun PaymentMethod.isTCash() =
        this.type.equals(PaymentMethodEnum.LINK_AJA.type, true)

fun PaymentMethod.isGoPay() =
        this.type.equals(PaymentMethodEnum.GOPAY.type, true)

fun PaymentMethod.isShopeePay() =
        this.type.equals(PaymentMethodEnum.SHOPEE_PAY.type, true)

fun PaymentMethod.isDana() =
  this.type.equals(PaymentMethodEnum.DANA.type, true)

fun PaymentMethod.isISaku() =
  this.type.equals(PaymentMethodEnum.ISAKU.type, true)

/**
 * Checks the category, not type; a null receiver gives false.
 */
fun PaymentMethod?.isEWallet() =
        this?.getCategory() == PaymentMethodCategoryEnum.EWALLET

fun PaymentMethod.isNotSupportBalance() =
        isCash() || isCC()

fun PaymentMethod.isSupportBalance() =
        !isNotSupportBalance()

fun PaymentMethod?.getBalance() =
        this?.remainingBudget ?: 0.0

fun PaymentMethod?.isEWalletLessThanMinimumFare(minimumFare: Double): Boolean {
  return when {
    this.isEWallet() -> {
      // A null method is not an e-wallet and gives false; an e-wallet with no budget reads 0.0, so
      // with minimumFare 5000 it gives true.
      this.getBalance() < minimumFare
    }
    else -> false
  }
}

fun PaymentMethod?.isEWalletErrorLoadBalance(): Boolean {
  return when {
    // A null remainingBudget on an e-wallet counts as a failed balance load.
    this.isEWallet() && this?.remainingBudget == null
      || this.getBalance().equals(" ") -> true
    else -> false
  }
}

fun PaymentMethod?.isCorporateErrorLoadBalance(): Boolean {
  return when {
    this?.isECV() ?: false
      || this?.isTripVoucher() ?: false
      || this?.isCCCorporate() ?: false -> {
      // Reached only for ECV, trip voucher or corporate card; for these a null remainingBudget
      // means the balance failed to load.
      this?.remainingBudget == null
        || this.getBalance().equals(" ")
    }
    else ->
      false
  }
}

fun PaymentMethod?.findCorrespondingPaymentMethod(
  paymentMethods: List<PaymentMethod>
): PaymentMethod? =
  if (this?.isTripVoucher() ?: false) {
    val paymentMethodsTv = paymentMethods.filter { it.isTripVoucher() }
    val paymentMethodTv = paymentMethodsTv.find {
      it.items.orEmpty().find { tv ->
        this.isPaymentMethodSame(tv)
      } != null
    }

    paymentMethodTv?.items.orEmpty().find {
      this.isPaymentMethodSame(it)
    } ?: paymentMethods.find {
      this.isPaymentMethodSame(it)
    }
  } else {
    // Other methods return the receiver itself, not the list element, when any element matches,
    // else null.
    paymentMethods.find {
      this.isPaymentMethodSame(it)
    }?.let {this}
  }

fun PaymentMethod?.isPaymentMethodSame(other: PaymentMethod?): Boolean {
  return when {//for corporate conditional: based on unique voucher id
    // Two corporate cards with non-empty voucherId compare by voucherId only; otherwise both must
    // be non-null with equal type and identifier, compared case-sensitively.
    this?.isCCCorporate() ?: false && other?.isCCCorporate() ?: false
        && (this?.voucherId ?: "").isNotEmpty() && (other?.voucherId ?: "").isNotEmpty() -> {
      this?.voucherId == other?.voucherId
    }//for non corporate: based on pm type and identifier
    else ->
      this != null && other != null &&
              this.type == other.type && this.identifier == other.identifier
  }
}

// Builds a new cash payment method; the receiver is not used.
fun PaymentMethod?.setDefaultCash(): PaymentMethod {

  return PaymentMethod(
    display = "Cash",
    type = "cash",
    isDefault = true
  )
}

fun infoBuilder(paymentMethod: PaymentMethod?, context: Context, isTCashGoPay: Boolean): String {
  val builder = StringBuilder()

  builder.append(paymentMethod?.info?.summary ?: "")

  // Falls back to the display name only when summary is null or empty.
  if (builder.isEmpty()) {
    builder.append(paymentMethod?.getDisplayName())
  }

  return builder.toString()
}
