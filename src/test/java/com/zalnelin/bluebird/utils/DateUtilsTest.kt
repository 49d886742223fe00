/*
 * Sets the process-wide default time zone in each test and checks that dateToString with
 * DATE_FORMAT_UTC writes the device's local time plus its offset.
 */
package com.zalnelin.bluebird.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.TimeZone

/** The ISO times the app sends for pickups (DateUtils.DATE_FORMAT_UTC), in the device's zone. */
@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    /**
     * Read when the test object is built, before any test changes the default, so restoreZone can
     * put it back for later tests.
     */
    private val zone = TimeZone.getDefault()
    private val at = Date(1_704_116_735_000) // 2024-01-01 13:45:35 UTC

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun deviceInUtcWritesTheTimeWithZ() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        assertEquals("2024-01-01T13:45:35Z", DateUtils.dateToString(at, DateUtils.DATE_FORMAT_UTC))
    }

    @Test
    fun deviceInJakartaWritesItsOffset() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"))
        // Jakarta is seven hours ahead of UTC, so 13:45:35 becomes 20:45:35, written with +07:00
        // instead of Z.
        assertEquals("2024-01-01T20:45:35+07:00", DateUtils.dateToString(at, DateUtils.DATE_FORMAT_UTC))
    }
}
