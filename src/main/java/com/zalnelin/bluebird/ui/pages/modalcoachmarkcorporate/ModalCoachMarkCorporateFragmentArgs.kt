/*
 * Carries the fragment's single navigation argument, a nullable ModalCoachMarkCorporateParam, to
 * and from a Bundle under the key "param". Both toBundle and fromBundle choose Parcelable or
 * Serializable storage by checking the param class itself, not the value. A null param is
 * therefore still written as a stored null entry.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCoachMarkCorporateFragmentArgs(
    val param: ModalCoachMarkCorporateParam?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalCoachMarkCorporateParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModalCoachMarkCorporateParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(
                ModalCoachMarkCorporateParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalCoachMarkCorporateFragmentArgs {
            var __param: ModalCoachMarkCorporateParam? = null
            // The class loader lets the bundle rebuild the param class when it is read.
            bundle.setClassLoader(ModalCoachMarkCorporateFragmentArgs::class.java.classLoader)
            // The key must be present, but its value may be null; a bundle from toBundle always
            // has the key.
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalCoachMarkCorporateParam::class.java) || Serializable::class.java.isAssignableFrom(
                        ModalCoachMarkCorporateParam::class.java
                    )
                ) {
                    // bundle.get returns whichever form toBundle stored, and the nullable cast
                    // accepts a stored null.
                    __param = bundle.get("param") as ModalCoachMarkCorporateParam?
                } else {
                    throw UnsupportedOperationException(
                        ModalCoachMarkCorporateParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalCoachMarkCorporateFragmentArgs(
                __param
            )
        }
    }
}
