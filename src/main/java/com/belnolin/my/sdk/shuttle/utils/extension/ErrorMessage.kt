package com.belnolin.my.sdk.shuttle.utils.extension

import com.belnolin.my.sdk.foundation.domain.common.MFDServerError

/**
 * The text to show for an MFDFlow error, whose type is Any: a plain String as it is, an
 * MFDServerError's message (its title when the message is blank), and any other value through
 * toString. A null error gives an empty string.
 */
fun Any?.asErrorMessage(): String = when (this) {
    null -> ""
    is String -> this
    is MFDServerError -> message.ifBlank { title }
    else -> toString()
}
