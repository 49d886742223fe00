/*
 * Checks the app's navigation graph with no screen running. The graph is inflated against a bare
 * FragmentActivity and checked for its start destination and for the deep links that two feature
 * destinations accept. A change to the graph resource is caught without launching MainActivity.
 */
package com.zalnelin.bluebird.start

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import com.zalnelin.bluebird.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppNavigationTest {

    /** MainActivity's graph starts at the splash, and the feature routes (launchFeature, pushes) reach their modules. */
    @Test
    fun appGraphStartsAtSplashAndOpensFeatureRoutes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // NavInflater picks a navigator by each destination's element name, so the graph's nested
        // graphs and fragment destinations each need theirs registered; the container id is only
        // required by FragmentNavigator, as nothing is navigated here.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        val graph = NavInflater(activity, provider).inflate(R.navigation.app_navigation)

        assertEquals(R.id.splashFragment, graph.startDestinationId)
        // The params value is JSON run through Uri.encode, the same form StartJobsTest sends, so
        // hasDeepLink matches the query as a real link carries it.
        val params = Uri.encode("""{"payload":"x"}""")
        assertTrue(graph.findNode(R.id.mRTFragment)!!.hasDeepLink(Uri.parse("mybluebird://feature/rent?params=$params")))
        assertTrue(graph.findNode(R.id.mCWFragment)!!.hasDeepLink(Uri.parse("mybluebird://feature/carpool?params=$params")))
    }
}
