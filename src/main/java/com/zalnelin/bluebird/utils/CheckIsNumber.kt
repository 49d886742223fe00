package com.zalnelin.bluebird.utils

/** True when the text is made of digits only, e.g. "0812345"; an empty text is no number. */
fun checkIsNumber(text: String): Boolean = text.isNotEmpty() && text.all { it.isDigit() }
