/*
 * Declares a ViewModel subclass that adds no state or behaviour of its own.
 */
package com.zalnelin.bluebird.ui.widgets.searchplace

import androidx.lifecycle.ViewModel

class SearchPlaceWidgetViewModel: ViewModel()
