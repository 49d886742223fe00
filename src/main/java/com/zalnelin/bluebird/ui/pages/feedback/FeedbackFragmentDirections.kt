/*
 * Describes navigation from the feedback page to the main page by wrapping a MainParam in a
 * NavDirections. That object carries the actionToMainFragment action id and stores the value under
 * "param" in its arguments.
 */
package com.zalnelin.bluebird.ui.pages.feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.main.MainParam
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class FeedbackFragmentDirections private constructor() {

    data class ActionToMainFragment(val param: MainParam) : NavDirections {

        override val actionId: Int = R.id.actionToMainFragment

        /**
         * A new Bundle is built on every read; Parcelable is tried before Serializable, so a type
         * implementing both is parcelled.
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MainParam::class.java)) {
                result.putParcelable("param", this.param as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
                result.putSerializable("param", this.param as Serializable)
            } else {
                throw UnsupportedOperationException(MainParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)
    }
}
