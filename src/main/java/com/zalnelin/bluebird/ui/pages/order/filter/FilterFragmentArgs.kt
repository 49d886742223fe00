/*
 * Rebuilds the fragment's arguments from a Bundle under the key "filterParam" and throws instead
 * of returning partial arguments. It checks, in order, that the key exists, that FilterParam can
 * be stored in a Bundle and that the stored value is not null.
 */
package com.zalnelin.bluebird.ui.pages.order.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FilterFragmentArgs(
    val filterParam: FilterParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterFragmentArgs {
            // Uses this class's loader so the Parcelable FilterParam can be unmarshalled from the
            // Bundle.
            bundle.classLoader = FilterFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("filterParam")) {
              throw IllegalArgumentException("Required argument \"filterParam\" is missing and does not have an android:defaultValue")
            }
            // FilterParam implements Parcelable, so this guard does not throw for it.
            if (!Parcelable::class.java.isAssignableFrom(FilterParam::class.java) &&
                        !Serializable::class.java.isAssignableFrom(FilterParam::class.java)) {
              throw UnsupportedOperationException(FilterParam::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null casts to null here and is rejected on the next line.
            val filterParam = bundle.get("filterParam") as FilterParam?
            if (filterParam == null) {
              throw IllegalArgumentException("Argument \"filterParam\" is marked as non-null but was passed a null value.")
            }
            return FilterFragmentArgs(filterParam)
        }
    }
}
