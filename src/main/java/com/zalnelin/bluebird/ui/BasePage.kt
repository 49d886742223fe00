/*
 * Gives fragment pages a hook that pads the root view for the system bars, using the activity
 * window, once the view is created, unless fitToSystemBar is false.
 */
package com.zalnelin.bluebird.ui

import android.os.Bundle
import android.view.View

import com.zalnelin.bluebird.utils.extension.adjustSystemBar

open class BasePage(
    override val pagePermission: Array<String> = arrayOf(),
    open val fitToSystemBar: Boolean = true

) :
    BaseFragment(pagePermission) {

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            onAdjustSystemBar(view)
        }

        /**
         * Subclasses can override this to pad for only one bar or none; if activity is null, a
         * null window is passed on.
         */
        open fun onAdjustSystemBar(view: View, statusBar: Boolean = true, navigationBar: Boolean = true) {
            if (fitToSystemBar) {
                view.adjustSystemBar(activity?.window, statusBar = statusBar, navigationBar = navigationBar)
            }
        }

}
