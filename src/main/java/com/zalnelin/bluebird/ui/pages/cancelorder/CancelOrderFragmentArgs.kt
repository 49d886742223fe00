/*
 * Rebuilds the cancel-order screen's arguments from a navigation Bundle by reading the required
 * "order" entry as an OrderDetail; a missing key or a null value throws IllegalArgumentException
 * instead of producing an instance.
 */
package com.zalnelin.bluebird.ui.pages.cancelorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.data.order.models.OrderDetail
import java.io.Serializable

data class CancelOrderFragmentArgs(val order: OrderDetail) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelOrderFragmentArgs {
            // Set before reading so that a parcelled OrderDetail is unmarshalled with this app's
            // class loader.
            bundle.classLoader = CancelOrderFragmentArgs::class.java.classLoader
            if (bundle.containsKey("order")) {
                // Checked at run time, because OrderDetail can only have been put in a Bundle if
                // it is Parcelable or Serializable.
                if (!Parcelable::class.java.isAssignableFrom(OrderDetail::class.java) && !Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
                    throw UnsupportedOperationException(OrderDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val detail = bundle.get("order") as OrderDetail?
                detail?.let {
                    return CancelOrderFragmentArgs(it)
                }
                throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            }
            throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
        }
    }
}
