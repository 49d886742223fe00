/*
 * Measures a SquareImageView offered an exact width of 48 and an exact height of 100, and checks
 * that the height follows the width, giving 48 by 48.
 */
package com.vanniktech.emoji

import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SquareImageViewTest {

    @Test
    fun theImageIsAsTallAsItIsWide() {
        val view = SquareImageView(ApplicationProvider.getApplicationContext(), null)

        view.measure(MeasureSpec.makeMeasureSpec(48, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))

        assertEquals(48, view.measuredWidth)
        assertEquals(48, view.measuredHeight)
    }
}
