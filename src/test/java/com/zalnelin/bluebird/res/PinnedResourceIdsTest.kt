/*
 * Walks the static int fields of several R classes and asks the running app's Resources for the
 * type and entry name behind each number. Each field must resolve back to its own "type/name". The
 * test also checks how many fields it looked at, so a skipped class still fails.
 */
package com.zalnelin.bluebird.res

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinnedResourceIdsTest {

    /** The hand-written R classes keep their numbers: each one names its own resource in the apk. */
    @Test
    fun everyPinnedIdResolvesToItsOwnTypeAndName() {
        // Names are resolved against the app under test, so each id must exist in its resource
        // table.
        val res = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        val classes = listOf(
            id.bluebird.chat.R::class.java, com.peldavik.sdk.chat.core.R::class.java,
            com.belnolin.my.rent.R::class.java, com.belnolin.my.promo.R::class.java,
            com.belnolin.my.carpool_web.R::class.java
        )
        var checked = 0
        // declaredClasses are the nested types such as string or id, and each one's simpleName is
        // the resource type name compared below.
        for (r in classes) for (type in r.declaredClasses) {
            if (type.simpleName == "attr") continue // aapt v1 puts attr at type 0x01: not pinnable
            // Only plain int fields are ids; int[] fields such as styleable arrays have another
            // type and are skipped.
            for (field in type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }) {
                // The fields are static, so getInt takes null as its receiver.
                val id = field.getInt(null)
                // An id that points at another resource gives a different "type/name", and one
                // that points at nothing makes the Resources lookup throw. Either way the message
                // names the field.
                assertEquals("${r.name}.${type.simpleName}.${field.name}", type.simpleName + "/" + field.name,
                    res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id))
                checked++
            }
        }
        // Without the fixed total, a class that lost its nested types or fields would pass with
        // fewer checks.
        assertEquals(1683, checked)
    }
}
