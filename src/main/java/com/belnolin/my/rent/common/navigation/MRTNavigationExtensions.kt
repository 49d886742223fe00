package com.belnolin.my.rent.common.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation

/**
 * Extension function to handle navigation actions from common navigation components.
 *
 * This extension can be called directly on MRTNavigation instances.
 *
 * @param context Android context (required for some operations)
 * @param navController Navigation controller for in-app navigation
 * @param onNavigateToWebView Callback for handling WebView navigation
 * @param onNavigateToPage Callback for handling in-app Composable navigation
 * @param onNavigateToSheet Callback for handling bottom sheet navigation
 * @param onNavigateToDeepLink Callback for handling deep link navigation
 */
fun MRTNavigation.handle(
    context: Context,
    navController: NavController? = null,
    onNavigateToWebView: ((MRTNavigation) -> Unit)? = null,
    onNavigateToPage: ((MRTNavigation) -> Unit)? = null,
    onNavigateToSheet: ((MRTNavigation) -> Unit)? = null,
    onNavigateToDeepLink: ((MRTNavigation) -> Unit)? = null,
) {
    // Null callbacks are passed through unchanged, so MRTNavigationHandler falls back to the
    // NavController or shows a toast.
    MRTNavigationHandler.handle(
        navigation = this,
        context = context,
        navController = navController,
        onNavigateToWebView = onNavigateToWebView,
        onNavigateToPage = onNavigateToPage,
        onNavigateToSheet = onNavigateToSheet,
        onNavigateToDeepLink = onNavigateToDeepLink,
    )
}

/**
 * Remember a navigation handler for reuse across navigation actions.
 *
 * @param navController Navigation controller for in-app navigation
 * @param onNavigateToWebView Callback for handling WebView navigation
 * @param onNavigateToPage Callback for handling in-app Composable navigation
 * @param onNavigateToSheet Callback for handling bottom sheet navigation
 * @param onNavigateToDeepLink Callback for handling deep link navigation
 * @return A function that handles navigation with the provided context
 */
@Composable
fun rememberNavigationHandler(
    navController: NavController? = null,
    onNavigateToWebView: ((MRTNavigation) -> Unit)? = null,
    onNavigateToPage: ((MRTNavigation) -> Unit)? = null,
    onNavigateToSheet: ((MRTNavigation) -> Unit)? = null,
    onNavigateToDeepLink: ((MRTNavigation) -> Unit)? = null,
): (MRTNavigation) -> Unit {
    // Read here in composition. The returned lambda runs later from click handlers, where
    // composition locals cannot be read.
    val context = LocalContext.current
    // Every callback is a key. Lambdas recreated on each recomposition produce a new handler
    // function each time, while stable callbacks keep the same instance.
    return remember(context, navController, onNavigateToWebView, onNavigateToPage, onNavigateToSheet, onNavigateToDeepLink) {
        { navigation: MRTNavigation ->
            navigation.handle(
                context = context,
                navController = navController,
                onNavigateToWebView = onNavigateToWebView,
                onNavigateToPage = onNavigateToPage,
                onNavigateToSheet = onNavigateToSheet,
                onNavigateToDeepLink = onNavigateToDeepLink,
            )
        }
    }
}
