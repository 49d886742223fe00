/*
 * Wraps Navigation component calls so that a move happens only when the current destination can
 * take it, and adds ready-made slide animations. The direction-based calls look up the action on
 * the current destination first. The id-based call compares destination ids instead. Both option
 * builders may also pop the back stack up to a given destination.
 */
package com.zalnelin.bluebird.utils.extension

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

import com.zalnelin.bluebird.R

/**
 * Runs only while the graph sits on currentId, with the horizontal slide options applied.
 */
fun NavController.navigateSlideHorizontalById(currentId: Int, actionId: Int, bundle: Bundle?, navigateBackId: Int?, includeNavigateBackId: Boolean) {
    safeNavigate(
        currentId,
        actionId,
        bundle,
        buildHorizontalAnimOptions(navigateBackId, includeNavigateBackId)
    )
}

/**
 * Navigates without the slide options built in this file, so the action's own options from the
 * graph apply.
 */
fun NavController.navigateOnly(navDirections: NavDirections, navigateBackId: Int? = null, includeNavigateBackId: Boolean = false) {
    safeNavigate(navDirections)
}

fun NavController.navigateSlideHorizontal(navDirections: NavDirections, navigateBackId: Int? = null, includeNavigateBackId: Boolean = false) {
    safeNavigate(
        navDirections,
        buildHorizontalAnimOptions(navigateBackId, includeNavigateBackId)
    )
}

/**
 * Forward moves slide in from the right, and back moves reverse the direction.
 */
fun buildHorizontalAnimOptions(navigateBackId: Int?, includeNavigateBackId: Boolean): NavOptions {
    return NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .apply {
            // Without a destination id the back stack is left as it is; with one, entries above it
            // are popped first, and that destination as well when includeNavigateBackId is true,
            // with no state saved.
            navigateBackId?.let {
                setPopUpTo(navigateBackId, includeNavigateBackId, false)
            }
        }
        .build()
}

fun NavController.navigateSlideVertical(navDirections: NavDirections, navigateBackId: Int? = null, includeNavigateBackId: Boolean = false) {
    safeNavigate(
        navDirections,
        buildVerticalAnimOptions(resetStackDestinationId = navigateBackId, inclusive = includeNavigateBackId)
    )
}

/**
 * The same as the horizontal builder, but the screens slide along the vertical axis.
 */
fun buildVerticalAnimOptions(resetStackDestinationId: Int?, inclusive: Boolean): NavOptions {
    return NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_bottom)
        .setExitAnim(R.anim.slide_out_top)
        .setPopEnterAnim(R.anim.slide_in_top)
        .setPopExitAnim(R.anim.slide_out_bottom)
        .apply {
            resetStackDestinationId?.let {
                setPopUpTo(resetStackDestinationId, inclusive, false)
            }
        }
        .build()
}

fun NavController.safeNavigate(direction: NavDirections, options: NavOptions) {
    // If there is no current destination, or it has no action with this id, the call does nothing
    // and no exception is raised for an unknown action.
    currentDestination?.getAction(direction.actionId)?.run {
        navigate(direction, options)
    }
}

fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.run {
        navigate(direction)
    }
}

fun NavController.safeNavigate(currentId: Int, actionId: Int, bundle: Bundle?, options: NavOptions) {
    currentDestination?.run {
        // The action id is not checked here; only the current destination's id must match.
        if (currentId == id) {
            navigate(actionId, bundle, options)
        }
    }
}
