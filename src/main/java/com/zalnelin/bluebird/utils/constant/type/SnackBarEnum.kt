/*
 * Enumerates the four kinds of snackbar message a caller can choose from.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class SnackBarEnum {

    WARNING,
    SUCCESS,
    ERROR,
    INFO

}
