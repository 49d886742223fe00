/*
 * Holds the order list screen's one nullable argument, param, and converts it to and from a
 * navigation Bundle under the key "param". Both directions check the param class at run time to
 * choose Parcelable or Serializable storage.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SchoolBusOrderListFragmentArgs(
    val param: SchoolBusOrderListParam?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable. SchoolBusOrderListParam is Parcelable, so
        // this branch is the one taken and a null param is stored as a null Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SchoolBusOrderListParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SchoolBusOrderListParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(SchoolBusOrderListParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SchoolBusOrderListFragmentArgs {
            // Sets the class loader so the stored Parcelable can be rebuilt with the app's own
            // classes when read back.
            bundle.classLoader = SchoolBusOrderListFragmentArgs::class.java.classLoader
            val __param : SchoolBusOrderListParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(SchoolBusOrderListParam::class.java) || Serializable::class.java.isAssignableFrom(SchoolBusOrderListParam::class.java)) {
                    // The cast is to a nullable type, so a key stored with a null value gives args
                    // whose param is null.
                    __param = bundle.get("param") as SchoolBusOrderListParam?
                } else {
                    throw UnsupportedOperationException(SchoolBusOrderListParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only a missing key fails. A present key holding null is accepted.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return SchoolBusOrderListFragmentArgs(__param)
        }
    }
}
