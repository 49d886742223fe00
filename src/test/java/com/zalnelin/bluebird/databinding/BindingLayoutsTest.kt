package com.zalnelin.bluebird.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.zalnelin.bluebird.R
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /** Layouts that host a fragment (the nav hosts, the maps): their FragmentContainerView needs an activity. */
    private val FRAGMENT_HOSTS = setOf(
        "main_activity", "main_fragment", "set_on_map_fragment", "route_preview_fragment", "ride_flow_fragment",
        "delivery_home_fragment", "set_on_map_saved_location_fragment", "set_on_map_favorite_location_list_fragment",
        "native_maps_fragment"
    )

    /**
     * Each binding class in the build binds the views of its layout, as the app's mapper builds it
     * (new XBindingImpl(component, view) for the tag "layout/x_0"): every view field is found.
     * Layouts that include other binding layouts bind those through DataBindingUtil and the app's
     * mapper; the fragment hosts are left out, as their fragments need an activity.
     */
    @Test
    fun everyBindingClassInTheBuildFindsTheViewsOfItsLayout() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_MyBluebird)
        )
        val failures = mutableListOf<String>()
        var bound = 0
        for (layout in R.layout::class.java.fields) {
            val name = layout.name
            val impl = try {
                Class.forName(
                    "com.zalnelin.bluebird.databinding." +
                        name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
                )
            } catch (e: ClassNotFoundException) {
                continue
            }
            if (name in FRAGMENT_HOSTS) continue
            try {
                val binding = if (impl.getField("sIncludes").get(null) != null) {
                    DataBindingUtil.inflate<ViewDataBinding>(inflater, layout.getInt(null), null, false)
                } else {
                    val root = inflater.inflate(layout.getInt(null), null, false)
                    assertEquals("layout/${name}_0", root.tag)
                    impl.getConstructor(DataBindingComponent::class.java, View::class.java)
                        .newInstance(null, root) as ViewDataBinding
                }
                for (field in impl.superclass.declaredFields) {
                    if (Modifier.isFinal(field.modifiers) && field.get(binding) == null) failures += "$name.${field.name}"
                }
                bound++
            } catch (e: Throwable) {
                failures += "$name: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertTrue("bound $bound", bound > 250)
    }

    /** The multichannel chat's view binding classes find every view of their layouts (bind throws otherwise). */
    @Test
    fun everyViewBindingClassOfTheChatInflatesItsLayout() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_MyBluebird)
        )
        var bound = 0
        for (layout in com.peldavik.qiscusmultichannel.R.layout::class.java.fields) {
            val cls = try {
                Class.forName(
                    "com.peldavik.qiscusmultichannel.databinding." +
                        layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
                )
            } catch (e: ClassNotFoundException) {
                continue
            }
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            for (field in cls.declaredFields) {
                if (Modifier.isPublic(field.modifiers)) assertTrue("${layout.name}.${field.name}", field.get(binding) != null)
            }
            bound++
        }
        assertEquals(14, bound)
    }
}
