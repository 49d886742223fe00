/*
 * Holds edit-profile analytics event names for the banner, edit, field-choice, save, confirm and
 * CS steps. Most actions appear twice: once under a _CT constant whose value is a title-case
 * phrase, and once under a _GA constant whose value is snake_case.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class EditProfileEvent(val eventName: String) {

    BANNER_COMPLETE_PROFILE_CLICKED_CT("Banner User Profile Click"),
    BANNER_COMPLETE_PROFILE_CLICKED_GA("click_banner_user_enrich"),
    EDIT_PROFILE_CLICKED_CT("Edit User Profile Click"),

    EDIT_PROFILE_CLICKED_GA("click_edit_profile"),

    /**
     * The profile page view exists only as a _CT constant, with no _GA twin.
     */
    EDIT_PROFILE_VIEWED_CT("User Profile Page View"),

    /**
     * Some events have only a _GA constant, with no _CT twin: the gender click, the DOB click, the
     * additional section click and the final success event.
     */
    EDIT_PROFILE_GENDER_CLICKED_GA("click_gender_button"),
    EDIT_PROFILE_GENDER_UPDATED_CT("User Profile Gender Choose Button"),

    EDIT_PROFILE_GENDER_UPDATED_GA("click_choose_gender_profile"),

    EDIT_PROFILE_DOB_CLICKED_GA("click_dob_profile"),

    EDIT_PROFILE_DOB_UPDATED_CT("User Profile DoB Choose Button"),

    EDIT_PROFILE_DOB_UPDATED_GA("click_choose_dob_profile"),

    EDIT_PROFILE_ADDITIONAL_SECTION_CLICKED_GA("click_add_info_user"),

    EDIT_PROFILE_CITY_UPDATED_CT("User Profile City Choose Button"),

    EDIT_PROFILE_CITY_UPDATED_GA("click_choose_city_profile"),

    EDIT_PROFILE_OCCUPATION_UPDATED_CT("User Profile Occupation Choose Button"),

    EDIT_PROFILE_OCCUPATION_UPDATED_GA("click_choose_job_profile"),

    EDIT_PROFILE_HOBBY_UPDATED_CT("User Profile Hobby Choose Button"),

    EDIT_PROFILE_HOBBY_UPDATED_GA("click_choose_hobby_profile"),

    EDIT_PROFILE_SAVE_CLICKED_CT("User Profile Saved Click"),

    EDIT_PROFILE_SAVE_CLICKED_GA("click_save_profile_button"),

    EDIT_PROFILE_CONFIRM_CLICKED_CT("User Profile Confirm Data Click"),

    EDIT_PROFILE_CONFIRM_CLICKED_GA("click_confirm_profile_button"),

    EDIT_PROFILE_CS_CLICKED_CT("User Profile CS Banner View"),

    EDIT_PROFILE_CS_CLICKED_GA("click_profile_cs_button"),

    EDIT_PROFILE_SUCCESS_UPDATED_GA("user_profile_completed")

}
