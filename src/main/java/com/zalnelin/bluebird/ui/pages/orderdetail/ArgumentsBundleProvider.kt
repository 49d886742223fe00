/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments set.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(val thisNavArgs: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle =
        thisNavArgs.arguments
            ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
}
