/*
 * Navigation directions for the single action from this page to the contact-center page. The
 * action carries a ContactCenterParam. Reading arguments packs that param into a new Bundle under
 * the key "param". The companion factory is the entry point and returns the action typed as
 * NavDirections.
 */
package com.zalnelin.bluebird.ui.pages.unverifiedemail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import java.io.Serializable

class UnverifiedEmailFragmentDirections private constructor() {

        class ActionToContactCenterFragment(val param: ContactCenterParam) : NavDirections {
                override val arguments: Bundle
                        get() {
                                val result = Bundle()
                                // The type is checked at runtime, and Parcelable wins when a class
                                // implements both. A param class that is neither makes every read
                                // of arguments throw.
                                if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
                                        result.putParcelable("param", this.param as Parcelable)
                                } else {
                                        if (!Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
                                                throw UnsupportedOperationException(ContactCenterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                        }

                                        result.putSerializable("param", this.param as Serializable)
                                }

                                return result
                        }
                /**
                 * Navigation looks up this action id in the nav graph to find the destination.
                 */
                override val actionId: Int = R.id.actionToContactCenterFragment

                /**
                 * Equality depends only on param. So two actions built from equal params are
                 * equal, and hashCode stays consistent with that.
                 */
                override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is ActionToContactCenterFragment) return false

                        return param == other.param
                }

                override fun hashCode(): Int {
                        return param.hashCode()
                }

                override fun toString(): String {
                        return "ActionToContactCenterFragment(param=$param)"
                }
        }

        companion object {
                fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections = ActionToContactCenterFragment(param)
        }
}
