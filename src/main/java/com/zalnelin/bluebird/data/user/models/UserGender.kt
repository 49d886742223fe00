/*
 * Lists the gender choices, each tying a string resource for its label to a drawable for its icon.
 */
package com.zalnelin.bluebird.data.user.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalnelin.bluebird.R

enum class UserGender(
        @StringRes val nameRes: Int,
        @DrawableRes val imageRes: Int
) {
    MALE(R.string.edit_profile_gender_male, R.drawable.ic_gender_male),
    FEMALE(R.string.edit_profile_gender_female, R.drawable.ic_gender_female),
    /**
     * NOT_SET has no label, so nameRes is 0, which is not a valid resource id; check for 0 before
     * resolving it.
     */
    NOT_SET(0, R.drawable.ic_gender_notset)
}
