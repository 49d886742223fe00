/*
 * Carries one nullable param between fragments as a Bundle under the key "param", with equality
 * based on that value. toBundle writes it as Parcelable, or as Serializable if the class is not
 * Parcelable, and fromBundle reads it back after the same type check.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ModalCoachMarkEZPointFragmentArgs(
    val param: ModalCoachMarkEZPointParam?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not the value, so a null param is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(ModalCoachMarkEZPointParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModalCoachMarkEZPointParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(
                    ModalCoachMarkEZPointParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ModalCoachMarkEZPointFragmentArgs) {
            return false
        }
        return param == other.param
    }

    /**
     * A null param hashes to 0, which matches equals, where two null params compare equal.
     */
    override fun hashCode(): Int = param?.hashCode() ?: 0

    override fun toString(): String = "ModalCoachMarkEZPointFragmentArgs(param=$param)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalCoachMarkEZPointFragmentArgs {
            // The class loader is set so the parcelled param class can be resolved while
            // unmarshalling.
            bundle.classLoader = ModalCoachMarkEZPointFragmentArgs::class.java.classLoader
            val __param : ModalCoachMarkEZPointParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalCoachMarkEZPointParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalCoachMarkEZPointParam::class.java)) {
                    __param = bundle.get("param") as ModalCoachMarkEZPointParam?
                } else {
                    throw UnsupportedOperationException(ModalCoachMarkEZPointParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalCoachMarkEZPointFragmentArgs(__param)
        }
    }
}
