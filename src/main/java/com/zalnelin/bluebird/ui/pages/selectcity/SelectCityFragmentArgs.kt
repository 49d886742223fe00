/*
 * Holds the select-city screen's single required argument and turns it into, and back from, a
 * Bundle under the key "param". toBundle picks putParcelable or putSerializable by checking at
 * runtime which interface SelectCityParam implements, and it throws if neither applies. fromBundle
 * undoes this and is what the fragment's navArgs reads through.
 */
package com.zalnelin.bluebird.ui.pages.selectcity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SelectCityFragmentArgs(val param: SelectCityParam) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SelectCityParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectCityParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(SelectCityParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCityFragmentArgs {
            // Uses this class's loader so the stored object can be rebuilt from the app's own
            // classes.
            bundle.classLoader = SelectCityFragmentArgs::class.java.classLoader
            // A missing key, a param type that can be neither parcelled nor serialized, or a null
            // value each throw instead of falling back to a default.
            if (!bundle.containsKey("param")) {
              throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SelectCityParam::class.java) &&
                !Serializable::class.java.isAssignableFrom(SelectCityParam::class.java)) {
              throw UnsupportedOperationException(SelectCityParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val param : SelectCityParam?
            param = bundle.get("param") as SelectCityParam?
            if (param == null) {
              throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }
            return SelectCityFragmentArgs(param)
        }
    }
}
