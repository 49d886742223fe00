/*
 * Adds a RichEditorFragment to a set-up FragmentActivity with commitNow, so its view exists at
 * once. The test then checks that mRichEditor is the same object as the rich_editor view in the
 * fragment's own layout.
 */
package com.peldavik.manggil.ui.wrappers

import androidx.fragment.app.FragmentActivity
import com.peldavik.manggil.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RichEditorFragmentTest {

    @Test
    fun theShownFragmentHandsOutTheEditorOfItsLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RichEditorFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertNotNull(fragment.mRichEditor)
        assertSame(fragment.requireView().findViewById(R.id.rich_editor), fragment.mRichEditor)
    }
}
