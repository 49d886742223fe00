/*
 * Wraps a HomeViewModel as a no-argument function that calls cancelNavigateFavoriteLocation.
 */
package com.zalnelin.bluebird.ui.pages.home

class HomeViewModelCancelNavigateFavoriteLocation(private val receiver: HomeViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.cancelNavigateFavoriteLocation()
    }

}
