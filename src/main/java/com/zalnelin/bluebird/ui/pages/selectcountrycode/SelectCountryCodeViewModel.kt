/*
 * An empty view model; the fragment only assigns it to its binding.
 */
package com.zalnelin.bluebird.ui.pages.selectcountrycode

import androidx.lifecycle.ViewModel

class SelectCountryCodeViewModel : ViewModel()
