/*
 * Describes favorite location tags, each with a value string, label string resource, default icon
 * drawable and numeric id.
 */
package com.zalnelin.bluebird.utils.constant.type

import com.zalnelin.bluebird.R

enum class FavoriteLocationEnum(
    val value: String,
    val displayName: Int,
    val defaultIcon: Int,
    val id: Int? = null
) {
    HOME("home", R.string.favorite_location_tag_home, R.drawable.ic_home, 1),
    WORK("work", R.string.favorite_location_tag_work, R.drawable.ic_work, 2),
    /**
     * OTHER's value is uppercase, unlike home and work, so exact string matches need that
     * spelling.
     */
    OTHER("OTHER", R.string.favorite_location_tag_other, R.drawable.ic_marker_favorite, 3)
}
