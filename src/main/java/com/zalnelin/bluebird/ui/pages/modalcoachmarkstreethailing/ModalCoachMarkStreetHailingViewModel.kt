/*
 * Holds no state or members beyond what BaseViewModel provides.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalCoachMarkStreetHailingViewModel : BaseViewModel()
