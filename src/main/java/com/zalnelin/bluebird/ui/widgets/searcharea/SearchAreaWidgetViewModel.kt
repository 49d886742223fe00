/*
 * Holds no state; SearchAreaWidget creates a new instance by default.
 */
package com.zalnelin.bluebird.ui.widgets.searcharea

import androidx.lifecycle.ViewModel

class SearchAreaWidgetViewModel : ViewModel()
