/*
 * Rebuilds this screen's navigation arguments from a Bundle holding one required OrderDetailParam
 * under the "param" key, failing fast with an exception instead of returning partial arguments.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailParam
import java.io.Serializable

data class OrderCreatedFragmentArgs(

    val param: OrderDetailParam

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderCreatedFragmentArgs {

            // Set before any read so that unparcelling can resolve the app's own classes such as
            // OrderDetailParam.
            bundle.classLoader = OrderCreatedFragmentArgs::class.java.classLoader

            return when {

                bundle.containsKey("param") ->
                    when {
                        // Both interfaces come back through the same untyped get, so either
                        // passes; a present key holding null is rejected as well.
                        Parcelable::class.java.isAssignableFrom(OrderDetailParam::class.java) ||
                                Serializable::class.java.isAssignableFrom(OrderDetailParam::class.java) ->
                            OrderCreatedFragmentArgs(bundle.get("param") as OrderDetailParam?
                                ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value."))
                        else -> throw UnsupportedOperationException(OrderDetailParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                else ->
                    throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
