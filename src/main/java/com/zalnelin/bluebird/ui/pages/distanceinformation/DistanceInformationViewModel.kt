/*
 * Adds nothing to BaseViewModel; the fragment binds it to the layout.
 */
package com.zalnelin.bluebird.ui.pages.distanceinformation

import com.zalnelin.bluebird.ui.BaseViewModel

class DistanceInformationViewModel : BaseViewModel()
