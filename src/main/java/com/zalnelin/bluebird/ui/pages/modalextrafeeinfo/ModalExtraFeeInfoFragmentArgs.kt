/*
 * Rebuilds the fragment's navigation arguments from a Bundle. fromBundle needs a non-null
 * ModalExtraFeeInfoParam under the key "param" and throws IllegalArgumentException when it is
 * missing or null.
 */
package com.zalnelin.bluebird.ui.pages.modalextrafeeinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalExtraFeeInfoFragmentArgs(
	val param: ModalExtraFeeInfoParam
) : NavArgs {

	@Suppress("CAST_NEVER_SUCCEEDS")
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ModalExtraFeeInfoFragmentArgs {
			// Setting the class loader lets the Bundle unmarshal the Parcelable param using this
			// module's classes.
			bundle.classLoader = ModalExtraFeeInfoFragmentArgs::class.java.classLoader
			val __param : ModalExtraFeeInfoParam?
			if (bundle.containsKey("param")) {
				// ModalExtraFeeInfoParam implements Parcelable, so this check passes and the
				// UnsupportedOperationException branch is not reached.
				if (Parcelable::class.java.isAssignableFrom(ModalExtraFeeInfoParam::class.java) || Serializable::class.java.isAssignableFrom(ModalExtraFeeInfoParam::class.java)) {
					__param = bundle.get("param") as ModalExtraFeeInfoParam?
				} else { throw UnsupportedOperationException(ModalExtraFeeInfoParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__param == null) {
					throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
				}
			} else { throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
			}
			return ModalExtraFeeInfoFragmentArgs(__param)
		}
	}
}
