/*
 * Builds the navigation action from the payment list to the add credit card destination.
 * toAddCreditCard wraps its four arguments in a private NavDirections, whose Bundle stores each
 * argument under its own parameter name.
 */
package com.zalnelin.bluebird.ui.pages.paymentlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceType

class PaymentListFragmentDirections private constructor() {
  private data class ToAddCreditCard(
    val paymentMethods: Array<PaymentMethod>,
    val productType: String?,
    val serviceTypeId: Int,
    val serviceType: ServiceType?
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddCCPaymentFragment

    /**
     * A new Bundle is built on every read; a null productType or serviceType is stored as a null
     * entry under its key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("paymentMethods", this.paymentMethods)
        result.putString("productType", this.productType)
        result.putInt("serviceTypeId", this.serviceTypeId)
        result.putParcelable("serviceType", this.serviceType)
        return result
      }
  }

  companion object {
    fun toAddCreditCard(
      paymentMethods: Array<PaymentMethod>,
      productType: String?,
      serviceTypeId: Int,
      serviceType: ServiceType?
    ): NavDirections = ToAddCreditCard(paymentMethods, productType, serviceTypeId, serviceType)
  }
}
