/*
 * Maps each editable profile field to its capitalized parameter label string.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class EditProfileParam(val param: String) {

    GENDER("Gender"),
    DOB("DoB"),
    CITY("City"),
    OCCUPATION("Occupation"),
    HOBBY("Hobby")


}
