/*
 * Navigation callback implementation tied to a hosting activity and its navigation controller,
 * both held as private constructor properties.
 */
package com.zalnelin.bluebird.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import com.belnolin.my.rent.navigation.MRTNavigationCallback

class RentNavigationCallbackImpl(
    private val activity: FragmentActivity,
    private val navController: NavController
) : MRTNavigationCallback {

    companion object

}
