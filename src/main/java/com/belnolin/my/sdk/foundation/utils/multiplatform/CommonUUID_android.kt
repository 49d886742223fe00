/*
 * Returns a new random version-4 UUID in its standard hyphenated string form.
 */
package com.belnolin.my.sdk.foundation.utils.multiplatform

import java.util.UUID

fun commonUUID(): String {
   return UUID.randomUUID().toString()
}
