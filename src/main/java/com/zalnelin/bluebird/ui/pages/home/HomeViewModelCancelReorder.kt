/*
 * Wraps a HomeViewModel as a no-argument function that calls cancelReorder.
 */
package com.zalnelin.bluebird.ui.pages.home

class HomeViewModelCancelReorder(private val receiver: HomeViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.cancelReorder()
    }

}
