/*
 * Packs a FavoriteLocationListParam into a Bundle under the key "param" and reads it back, so the
 * favorite location list screen can receive it as navigation arguments. toBundle and fromBundle
 * mirror each other: both try the Parcelable branch first, then Serializable, and otherwise throw
 * UnsupportedOperationException.
 */
package com.zalnelin.bluebird.ui.pages.favoritelocationlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FavoriteLocationListFragmentArgs(
	val param: FavoriteLocationListParam
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		// FavoriteLocationListParam is Parcelable, so this branch is the one taken here.
		if (Parcelable::class.java.isAssignableFrom(FavoriteLocationListParam::class.java)) {
			result.putParcelable("param", this.param as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(FavoriteLocationListParam::class.java)) {
			result.putSerializable("param", this.param as java.io.Serializable)
		} else {
			throw UnsupportedOperationException(FavoriteLocationListParam::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): FavoriteLocationListFragmentArgs {
			// Setting the class loader lets the Bundle rebuild the Parcelable param class when it
			// unparcels.
			bundle.classLoader = FavoriteLocationListFragmentArgs::class.java.classLoader
			val __param : FavoriteLocationListParam?
			if (bundle.containsKey("param")) {
				if (Parcelable::class.java.isAssignableFrom(FavoriteLocationListParam::class.java) ||
						Serializable::class.java.isAssignableFrom(FavoriteLocationListParam::class.java)) {
					__param = bundle.get("param") as FavoriteLocationListParam?
				} else {
					throw UnsupportedOperationException(FavoriteLocationListParam::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null is rejected, just like a missing key,
				// because param is non-null.
				if (__param == null) {
					throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
			}
			return FavoriteLocationListFragmentArgs(__param)
		}
	}
}
