package com.belnolin.my.rent.common.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.navigation.NavController
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget

/**
 * Handles navigation actions from common navigation components (buttons, tabs, menus, bottom sheets, alerts, etc.)
 *
 * This handler provides a unified way to process MRTNavigation actions across the entire SDK,
 * supporting various navigation targets and content types.
 */
object MRTNavigationHandler {
    /**
     * Handle navigation action based on target and content.
     *
     * @param navigation The MRTNavigation action to process
     * @param context Android context (required for some operations)
     * @param navController Navigation controller for in-app navigation (optional)
     * @param onNavigateToWebView Callback for handling WebView navigation (optional)
     * @param onNavigateToPage Callback for handling in-app Composable navigation (optional)
     * @param onNavigateToSheet Callback for handling bottom sheet navigation (optional)
     * @param onNavigateToDeepLink Callback for handling deep link navigation (optional)
     */
    fun handle(
        navigation: MRTNavigation,
        context: Context,
        navController: NavController?,
        onNavigateToWebView: ((MRTNavigation) -> Unit)?,
        onNavigateToPage: ((MRTNavigation) -> Unit)?,
        onNavigateToSheet: ((MRTNavigation) -> Unit)?,
        onNavigateToDeepLink: ((MRTNavigation) -> Unit)?,
    ) {
        // Each target goes to exactly one handler, and a new MRTNavigationTarget value needs its
        // own branch here.
        when (navigation.target) {
            MRTNavigationTarget.WEBVIEW -> handleWebView(navigation, context, navController, onNavigateToWebView)
            MRTNavigationTarget.BROWSER -> handleBrowser(navigation, context)
            MRTNavigationTarget.APP -> handleApp(navigation, context)
            MRTNavigationTarget.PAGE -> handlePage(navigation, navController, onNavigateToPage)
            MRTNavigationTarget.SHEET -> handleSheet(navigation, onNavigateToSheet)
            MRTNavigationTarget.DEEPLINK -> handleDeepLink(navigation, context, navController, onNavigateToDeepLink)
            MRTNavigationTarget.SHARE -> handleShare(navigation, context)
            MRTNavigationTarget.CALL -> handleCall(navigation, context)
            // No target, or a sheet web view that the screens open themselves: nothing to do here.
            MRTNavigationTarget.NONE, MRTNavigationTarget.WEBVIEW_SHEET -> Unit
        }
    }

    /**
     * Handle WebView navigation.
     *
     * If onNavigateToWebView callback is provided, it will be called.
     * Otherwise, the request is stored in WebViewRequestHolder and the "webview" route
     * is opened through the NavController.
     */
    fun handleWebView(
        navigation: MRTNavigation,
        context: Context,
        navController: NavController?,
        onNavigateToWebView: ((MRTNavigation) -> Unit)?,
    ) {
        // A provided callback takes priority, and the NavController is then never touched.
        if (onNavigateToWebView != null) {
            onNavigateToWebView(navigation)
        } else if (navController != null) {
            try {
                // Store the WebViewPageRequest in the holder for the destination to retrieve
                val webViewRequest = navigation.webViewPageRequest
                // This is set before navigate so the destination can read it when composed. A null
                // request is stored as is, and the single slot means a later call overwrites an
                // unread request.
                WebViewRequestHolder.set(webViewRequest)
                
                // Navigate to the WebView composable route
                navController.navigate("webview") {
                    // If "webview" is already on top of the back stack, no second copy is pushed.
                    launchSingleTop = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Failed to open WebView: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        } else {
            // With neither a callback nor a NavController, the only effect is this toast.
            Toast.makeText(context, "WebView navigation requires NavController", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handle external browser navigation.
     *
     * Opens the URL in Android's default browser.
     */
    fun handleBrowser(
        navigation: MRTNavigation,
        context: Context,
    ) {
        try {
            val url = navigation.content

            // Validate URL scheme
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                throw IllegalArgumentException("Invalid URL format: $url")
            }

            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // NEW_TASK is needed because context may be a non-Activity context, where
                    // startActivity without it throws.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            // With no browser installed, ActivityNotFoundException is caught below and shown as a
            // toast.
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "Failed to open browser: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handle external app navigation.
     *
     * Opens the content as a URI with a view intent.
     * Shows a toast if no app can handle it.
     */
    fun handleApp(
        navigation: MRTNavigation,
        context: Context,
    ) {
        try {
            val appIdentifier = navigation.content

            // Try to open with intent URI format (for deep links to apps)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appIdentifier)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Resolving first gives a specific message instead of relying on the thrown exception.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    "No app found to handle this action",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            Toast.makeText(
                context,
                "Failed to open app: ${e.message}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Handle in-app Composable page navigation.
     *
     * If onNavigateToPage callback is provided, it will be called.
     * Otherwise, navigation is handled by the NavController directly.
     */
    fun handlePage(
        navigation: MRTNavigation,
        navController: NavController?,
        onNavigateToPage: ((MRTNavigation) -> Unit)?,
    ) {
        if (onNavigateToPage != null) {
            onNavigateToPage(navigation)
        } else if (navController != null) {
            try {
                // Content is used as the route string as is. An unknown route throws and is
                // swallowed, and with no callback or NavController nothing happens and no toast is
                // shown.
                navController.navigate(navigation.content)
            } catch (e: Exception) {
                // Navigation failures are ignored
            }
        }
    }

    /**
     * Handle bottom sheet navigation.
     *
     * Requires onNavigateToSheet callback to be provided.
     * The callback is responsible for displaying the bottom sheet.
     */
    fun handleSheet(
        navigation: MRTNavigation,
        onNavigateToSheet: ((MRTNavigation) -> Unit)?,
    ) {
        // With a null callback this does nothing.
        onNavigateToSheet?.invoke(navigation)
    }

    /**
     * Handle deep link navigation.
     *
     * If onNavigateToDeepLink callback is provided, it will be called.
     * Otherwise, deep links are parsed and navigated using NavController.
     */
    fun handleDeepLink(
        navigation: MRTNavigation,
        context: Context,
        navController: NavController?,
        onNavigateToDeepLink: ((MRTNavigation) -> Unit)?,
    ) {
        if (onNavigateToDeepLink != null) {
            onNavigateToDeepLink(navigation)
        } else if (navController != null) {
            try {
                val deepLink = navigation.content

                // Validate deep link format
                if (!deepLink.startsWith("mybluebird://")) {
                    // The prefix check is case-sensitive, and a non-matching link ends in the
                    // toast below.
                    throw IllegalArgumentException("Invalid deep link format. Must start with mybluebird://")
                }

                // Parse deep link
                val uri = Uri.parse(deepLink)
                val path = uri.path?.removePrefix("/")?.takeIf { it.isNotEmpty() } ?: uri.host ?: ""

                // Extract query parameters
                val params = uri.queryParameterNames.associateWith { key ->
                    uri.getQueryParameter(key)
                }

                // Navigate to the path, handing on its query parameters as the route's arguments
                if (path.isNotEmpty()) {
                    // This stops a repeat of the current top destination from being pushed twice.
                    navController.navigate(if (params.isEmpty()) path else "$path?${uri.encodedQuery}") {
                        launchSingleTop = true
                    }
                } else {
                    throw IllegalArgumentException("Deep link path is empty")
                }
            } catch (e: Exception) {
                Toast.makeText(context, "Failed to handle deep link: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        } else {
            // If no NavController, show toast
            Toast.makeText(context, "Deep link navigation requires NavController", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handle share action.
     *
     * Opens Android's share dialog with the provided content.
     */
    fun handleShare(
        navigation: MRTNavigation,
        context: Context,
    ) {
        try {
            val shareContent = navigation.content

            // Blank content, including whitespace only, is rejected before any intent is built.
            if (shareContent.isBlank()) {
                throw IllegalArgumentException("Share content cannot be empty")
            }

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareContent)
                putExtra(Intent.EXTRA_SUBJECT, "MyBluebird")
            }

            // The chooser is always shown, even if the user has a default share target.
            val chooser = Intent.createChooser(shareIntent, "Share via")
            // The flag goes on the chooser because that is the intent actually started.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                "Failed to share: ${e.message}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Handle call action.
     *
     * Opens the device's dialer with the specified phone number.
     */
    fun handleCall(
        navigation: MRTNavigation,
        context: Context,
    ) {
        try {
            // Trimming happens before both checks, so " tel:123 " becomes "tel:123".
            val phoneNumber = navigation.content.trim()

            if (phoneNumber.isBlank()) {
                throw IllegalArgumentException("Phone number cannot be empty")
            }

            // Ensure the phone number is properly formatted
            val formattedNumber = if (phoneNumber.startsWith("tel:")) {
                // "0800123" becomes "tel:0800123", and an existing "tel:" prefix is not doubled.
                phoneNumber
            } else {
                "tel:$phoneNumber"
            }

            // ACTION_DIAL only fills in the dialer and does not place the call, so no call
            // permission is used.
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(formattedNumber)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(dialIntent)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                "Failed to initiate call: ${e.message}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
