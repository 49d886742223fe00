package com.zalnelin.bluebird.ui.widgets.storieswidget

/**
 * Told by [StoriesProgressWidget] when a story moves on, goes back, or the last story ends.
 */
interface StoriesProgressWidgetListener {
    fun onNext()
    fun onPrev()
    fun onComplete()
}
