package com.belnolin.my.carpool_web.di

import com.belnolin.my.carpool_web.ui.home.MCWHomeViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The carpool web view model that MCWFragment takes with `by viewModel()`.
 */
val carpoolWebModule = module {
    viewModel {
        MCWHomeViewModel()
    }
}
