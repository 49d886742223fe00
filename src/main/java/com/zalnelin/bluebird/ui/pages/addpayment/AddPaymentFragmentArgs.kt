/*
 * Carries the page's six inputs in an Android Bundle. toBundle writes each field under a key equal
 * to its name, and fromBundle reads them back, falling back to the constructor defaults (null, 0,
 * false) when a key is absent. ServiceType is stored as Parcelable or Serializable, depending on
 * which interface its class implements, checked at runtime by reflection.
 */
package com.zalnelin.bluebird.ui.pages.addpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceType
import java.io.Serializable

data class AddPaymentFragmentArgs(
    val initialList: Array<PaymentMethod>? = null,
    val productType: String? = null,
    val serviceTypeId: Int = 0,
    val packageCode: String? = null,
    val serviceType: ServiceType? = null,
    val isSubscriptionPayment: Boolean = false
) : NavArgs {
    /**
     * Keys here must match the ones fromBundle looks up.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("initialList", this.initialList)
        result.putString("productType", this.productType)
        result.putInt("serviceTypeId", this.serviceTypeId)
        result.putString("packageCode", this.packageCode)
        // Parcelable is checked first, so a type implementing both is stored as a parcelable; if
        // it implements neither, no serviceType entry is written.
        if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java)) {
            result.putParcelable("serviceType", this.serviceType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ServiceType::class.java)) {
            result.putSerializable("serviceType", this.serviceType as Serializable?)
        }
        result.putBoolean("isSubscriptionPayment", this.isSubscriptionPayment)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPaymentFragmentArgs {
            // Sets the class loader so that parcelables of app classes, such as PaymentMethod, can
            // be read from the bundle.
            bundle.classLoader = AddPaymentFragmentArgs::class.java.classLoader
            val __initialList: Array<PaymentMethod>?
            if (bundle.containsKey("initialList")) {
                // The array comes back typed as Parcelable, so each element is cast to
                // PaymentMethod; a null array stays null.
                val __array = bundle.getParcelableArray("initialList")
                __initialList = __array?.map { it as PaymentMethod }?.toTypedArray()
            } else {
                __initialList = null
            }
            val __productType: String?
            __productType = if (bundle.containsKey("productType")) {
                bundle.getString("productType")
            } else {
                null
            }
            val __serviceTypeId: Int
            // getInt would also give 0 for a missing key, so the check keeps the same default
            // either way.
            __serviceTypeId = if (bundle.containsKey("serviceTypeId")) {
                bundle.getInt("serviceTypeId")
            } else {
                0
            }
            val __packageCode: String?
            __packageCode = if (bundle.containsKey("packageCode")) {
                bundle.getString("packageCode")
            } else {
                null
            }
            val __serviceType: ServiceType?
            if (bundle.containsKey("serviceType")) {
                // Reading accepts either interface and casts the untyped value; the exception is
                // thrown only when the key is present and ServiceType implements neither.
                if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServiceType::class.java)
                ) {
                    __serviceType = bundle.get("serviceType") as ServiceType?
                } else {
                    throw UnsupportedOperationException(
                        ServiceType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __serviceType = null
            }
            val __isSubscriptionPayment: Boolean
            __isSubscriptionPayment = if (bundle.containsKey("isSubscriptionPayment")) {
                bundle.getBoolean("isSubscriptionPayment")
            } else {
                false
            }
            // Values are passed by position, so this order must follow the constructor's parameter
            // order.
            return AddPaymentFragmentArgs(
                __initialList, __productType,
                __serviceTypeId, __packageCode, __serviceType, __isSubscriptionPayment
            )
        }
    }
}
