package com.zalnelin.bluebird.utils

/** Keeps only ASCII letters and digits, e.g. "GA 123-b" gives "GA123b". */
fun String.justNumberAndCharacter(): String = replace("[^a-zA-Z0-9]".toRegex(), "")
