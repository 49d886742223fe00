/*
 * Supplies a fragment's arguments Bundle on demand as a no-argument function, and throws instead
 * of returning null.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(val fragment: Fragment) : () -> Bundle {
    override
    fun invoke(): Bundle {
         val arguments : Bundle? = fragment.arguments
         // Arguments are read at each call, so a call made while the fragment has none throws
         // IllegalStateException naming the fragment.
         if(arguments == null) throw IllegalStateException("Fragment " + fragment + " has null arguments");
         return arguments
    }
}
