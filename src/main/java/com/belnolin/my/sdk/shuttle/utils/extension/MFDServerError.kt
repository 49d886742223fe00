/*
 * Adds Boolean checks to a nullable MFDServerError, each true only when the error's code equals
 * one fixed string.
 */
package com.belnolin.my.sdk.shuttle.utils.extension

import com.belnolin.my.sdk.foundation.domain.common.MFDServerError

/**
 * A null receiver makes the safe call yield null, which never equals the string, so this and every
 * check below returns false for a missing error.
 */
val MFDServerError?.isOrderSessionExpired: Boolean
    get() = this?.code == "SM-4040"

val MFDServerError?.isRefundTimeOut: Boolean
  get() = this?.code == "COP-4013"

val MFDServerError?.isVoidPayment: Boolean
    get() = this?.code == "COP-5556"

val MFDServerError?.isBlockDay: Boolean
    get() = this?.code == "PYPC-40914"

val MFDServerError?.isBlockService : Boolean
    get() = this?.code == "PYPC-40912"

val MFDServerError?.isCompanyCodeEmpty : Boolean
    get() = this?.code == "PYPC-40913"
