/*
 * Pairs each numeric controller id with the navigation graph resource it hosts.
 */
package com.zalnelin.bluebird.utils.constant.type

import com.zalnelin.bluebird.R

/**
 * id is a plain index (0 or 1), separate from the navigation resource id.
 */
enum class NavControllerEnum(val id: Int, val navigation: Int) {
    APP(
        id = 0,
        navigation = R.id.app_navigation
    ),
    MAIN(
        id = 1,
        navigation = R.id.main_navigation
    )
}
