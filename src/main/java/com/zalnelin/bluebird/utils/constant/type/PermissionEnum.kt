/*
 * Pairs each runtime Android permission with a numeric code and a string resource for its
 * user-facing title. The codes run from 599 to 608 in declaration order, one per real permission.
 * UNKNOWN sits apart at 111, so it never collides with a real entry.
 */
package com.zalnelin.bluebird.utils.constant.type

import android.Manifest
import com.zalnelin.bluebird.R

/**
 * permission is the permission string, code is an integer distinct for each entry, and title is a
 * string resource ID for the label shown to the user.
 */
enum class PermissionEnum(val permission: String,
                            val code: Int,
                            val title: Int) {
    /**
     * Manifest.permission.POST_NOTIFICATIONS is defined from API level 33, and older Android
     * versions don't treat it as a runtime permission.
     */
    POST_NOTIFICATIONS(
        permission = Manifest.permission.POST_NOTIFICATIONS,
        code = 599,
        title = R.string.permission_type_post_notification
    ),

    ACCESS_COARSE_LOCATION(
        permission = Manifest.permission.ACCESS_COARSE_LOCATION,
        code = 600,
        title = R.string.permission_type_access_coarse_location
    ),
    ACCESS_FINE_LOCATION(
        permission = Manifest.permission.ACCESS_FINE_LOCATION,
        code = 601,
        title = R.string.permission_type_access_fine_location
    ),
    READ_CONTACTS(
        permission = Manifest.permission.READ_CONTACTS,
        code = 602,
        title = R.string.permission_type_read_contacts
    ),
    CALL_PHONE(
        permission = Manifest.permission.CALL_PHONE,
        code = 603,
        title = R.string.permission_type_call_phone
    ),
    READ_PHONE_STATE(
        permission = Manifest.permission.READ_PHONE_STATE,
        code = 604,
        title = R.string.permission_type_read_phone_state
    ),
    READ_EXTERNAL_STORAGE(
        permission = Manifest.permission.READ_EXTERNAL_STORAGE,
        code = 605,
        title = R.string.permission_type_read_external_storage
    ),
    WRITE_EXTERNAL_STORAGE(
        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        code = 606,
        title = R.string.permission_type_write_external_storage
    ),
    CAMERA(
        permission = Manifest.permission.CAMERA,
        code = 607,
        title = R.string.permission_type_camera
    ),

    /**
     * The title uses the microphone string rather than one named after RECORD_AUDIO.
     */
    RECORD_AUDIO(
        permission = Manifest.permission.RECORD_AUDIO,
        code = 608,
        title = R.string.permission_type_microphone
    ),

    /**
     * Fallback entry whose permission is the literal "UNKNOWN" rather than a Manifest value, and
     * whose title reuses the general_all string.
     */
    UNKNOWN(
        permission = "UNKNOWN",
        code = 111,
        title = R.string.general_all
    );

    /**
     * Declared empty, it still gives a receiver for extension functions declared on
     * PermissionEnum.Companion.
     */
    companion object
}
