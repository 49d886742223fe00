package com.zalnelin.bluebird.ui.pages.selectcity

import com.zalnelin.bluebird.ui.BaseViewModel

/**
 * Declares no members of its own beyond those of BaseViewModel.
 */
class SelectCityViewModel : BaseViewModel() {}
