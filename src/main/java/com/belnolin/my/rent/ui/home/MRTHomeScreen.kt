/*
 * Renders a car-rental search home page driven by flows on MRTHomeViewModel: the page model,
 * loading and error flags, four sheet-visibility flags with their request objects, and a
 * location-permission flag. MRTHomeScreen collects these flows. It shows whichever sheets are
 * flagged and then picks a loading, error or content body. MRTHomeContent lays out the location,
 * date, time and duration fields, the action button and an optional FAQ card from the page model.
 * Clicks go back to the view model as callbacks, and its flow updates drive recomposition.
 * Outgoing navigation passes through a wrapper that closes any open sheet first.
 */
package com.belnolin.my.rent.ui.home

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belnolin.my.rent.common.LocationPermissionHandler
import com.belnolin.my.rent.common.navigation.rememberNavigationHandler
import com.belnolin.my.rent.ui.calendar.MRTCalendarPickerBottomSheet
import com.belnolin.my.rent.ui.duration_picker.MRTDurationPickerSheet
import com.belnolin.my.rent.ui.home.components.MRTHomeDateTimeRow
import com.belnolin.my.rent.ui.home.components.MRTHomeDurationField
import com.belnolin.my.rent.ui.home.components.MRTHomeErrorContent
import com.belnolin.my.rent.ui.home.components.MRTHomeFaqCard
import com.belnolin.my.rent.ui.home.components.MRTHomeHeader
import com.belnolin.my.rent.ui.home.components.MRTHomeLocationSection
import com.belnolin.my.rent.ui.home.components.MRTHomeLoadingContent
import com.belnolin.my.rent.ui.operational_area.OperationalAreaBottomSheet
import com.belnolin.my.rent.ui.pickup_time.MRTPickupTimePickerSheet
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePage
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUISheet
import org.koin.compose.viewmodel.koinViewModel

/**
 * The default lambdas do nothing, so the screen can be composed without any navigation wired up. A
 * null controller is handed to the navigation handler as it is. The view model comes from Koin
 * unless a caller supplies one.
 */
@Composable
fun MRTHomeScreen(
    onRentCarNavigate: (MRTFleetListPageRequest) -> Unit = {},
    onSearchAreaNavigate: (MRTSearchAreaPageRequest) -> Unit = {},
    controller: NavController? = null,
    onHeaderClick: (() -> Unit)? = null,
    model: MRTHomeViewModel = koinViewModel()
) {
    // Most flows are collected with lifecycle awareness, which stops collection while the
    // lifecycle is below started. The operational-area, duration and calendar flags use plain
    // collectAsState, which keeps collecting for as long as the screen is in composition.
    val homePage by model.homePage.collectAsStateWithLifecycle()
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val errorMessage by model.errorMessage.collectAsStateWithLifecycle()
    val isRentEndLoading by model.isRentEndLoading.collectAsStateWithLifecycle()
    val showOperationalAreaSheet by model.showOperationalAreaSheet.collectAsState()
    val showDurationSheet by model.showDurationSheet.collectAsState()
    val showCalendarSheet by model.showCalendarSheet.collectAsState()
    val showTimePickerSheet by model.showTimePickerSheet.collectAsStateWithLifecycle()
    val calendarPickerRequest by model.calendarPickerRequest.collectAsStateWithLifecycle()
    val durationPickerRequest by model.durationPickerRequest.collectAsStateWithLifecycle()
    val timePickerRequest by model.timePickerRequest.collectAsStateWithLifecycle()
    val permissionRequired by model.permissionRequired.collectAsStateWithLifecycle()

    // The view model hears "granted" only when every entry in the result map is true, so one
    // denial is reported as a denial. Because all() returns true on an empty map, an empty result
    // counts as granted.
    val locationPermissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            if (permissions.values.all { it }) {
                model.onPermissionGranted()
            } else {
                model.onPermissionDenied()
            }
        }

    // With skipPartiallyExpanded the sheet opens straight to full height. On this screen only the
    // operational-area sheet uses this state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val context = LocalContext.current

    // Debug NavController availability
    LaunchedEffect(Unit) {
        if (controller == null) {
            println("⚠️ MRTHomeScreen: NavController is NULL - WebView navigation will fail!")
        } else {
            println("✅ MRTHomeScreen: NavController is available")
        }
    }

    // The handler receives the controller as passed in, which may be null.
    val navigationHandler =
        rememberNavigationHandler(
            navController = controller, // Use the passed controller from parent
        )

    // Wrap navigation handler to dismiss sheets before navigation
    val onNavigation: (MRTNavigation) -> Unit = { navigation ->
        if (showOperationalAreaSheet) {
            model.dismissOperationalAreaSheet()
        }
        if (showDurationSheet) {
            model.dismissDurationSheet()
        }
        if (showCalendarSheet) {
            model.dismissCalendarPicker()
        }
        if (showTimePickerSheet) {
            model.dismissTimePickerSheet()
        }
        navigationHandler(navigation)
    }

    // The effect restarts whenever the flag changes. When the flag is true it launches the system
    // permission request and clears the flag at once, so later recompositions do not launch it
    // again. The false value that follows restarts the effect, which then does nothing. If the
    // flag is raised again, the request is launched again.
    LaunchedEffect(permissionRequired) {
        if (permissionRequired) {
            locationPermissionLauncher.launch(LocationPermissionHandler.REQUIRED_PERMISSIONS)
            model.dismissPermissionRequired()
        }
    }

    // A swipe or outside tap (onDismissRequest) and the sheet content's own onDismiss both clear
    // the same view-model flag.
    if (showOperationalAreaSheet) {
        MUISheet(
            onDismissRequest = model::dismissOperationalAreaSheet,
            sheetState = sheetState,
            showDragHandle = true,
            content = {
                OperationalAreaBottomSheet(
                    onDismiss = model::dismissOperationalAreaSheet,
                    onNavigation = onNavigation,
                )
            },
        )
    }

    // The flag and the request must both be set. If the flag is true but the request is still
    // null, nothing is shown until the request arrives.
    if (showCalendarSheet && calendarPickerRequest != null) {
        MRTCalendarPickerBottomSheet(
            visible = showCalendarSheet,
            request = calendarPickerRequest!!,
            onDismiss = model::dismissCalendarPicker,
            onSave = model::onDateSelected,
        )
    }

    // Same gate as the calendar. This sheet also gets the wrapped navigation, so navigating from
    // inside it closes any open sheet first.
    if (showDurationSheet && durationPickerRequest != null) {
        MRTDurationPickerSheet(
            request = durationPickerRequest!!,
            onDismiss = model::dismissDurationSheet,
            onSave = model::onDurationSelected,
            onNavigate = onNavigation,
        )
    }

    // Same gate. A saved time goes to onTimeSelected, and closing the sheet clears its flag.
    if (showTimePickerSheet && timePickerRequest != null) {
        MRTPickupTimePickerSheet(
            request = timePickerRequest!!,
            onDismiss = model::dismissTimePickerSheet,
            onTimeSaved = model::onTimeSelected,
        )
    }

    // With zero content insets and no bars, the Scaffold adds no system-bar padding. Content can
    // therefore draw under the status bar unless its children add insets themselves.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        when {
            // Loading takes priority over the error, and the error takes priority over the page
            // content.
            isLoading -> {
                MRTHomeLoadingContent(
                    modifier = Modifier.padding(paddingValues),
                )
            }

            // Retry asks the view model to reload the page through refreshPageFromUI.
            errorMessage != null -> {
                MRTHomeErrorContent(
                    error = errorMessage ?: "Unknown error",
                    onRetry = model::refreshPageFromUI,
                    modifier = Modifier.padding(paddingValues),
                )
            }

            else -> {
                // If the page is null while not loading and with no error, the body stays empty.
                homePage?.let { homePage ->
                    val rentEndValue = homePage.ui.rentEnd ?: ""
                    println("🎨 MRTHomeScreen: Recomposing - rentEnd = '$rentEndValue', hashCode = ${homePage.hashCode()}")

                    // Use key to force recreation when duration changes (for rentEnd text recomposition)
                    key(
                        homePage.ui.area.ui.field.ui.title,
                        homePage.ui.date.ui.field.ui.title,
                        homePage.ui.time.ui.field.ui.title,
                        homePage.ui.duration.ui.field.ui.title,
                        rentEndValue,
                        isRentEndLoading,
                    ) {
                        // When any of the four field titles, the rentEnd text or the loading flag
                        // changes, key() throws away the old MRTHomeContent subtree and builds a
                        // new one. Any state remembered inside that subtree is reset. For example,
                        // picking a new duration changes the duration title and rentEnd, which
                        // gives a new key and a fresh subtree.
                        println("🔑 MRTHomeScreen: key() triggered recomposition")
                        // The rent-car and area callbacks hand their navigation lambdas to the
                        // view model, which decides whether and when to call them. FAQ receives
                        // the wrapped onNavigation, so open sheets close first.
                        MRTHomeContent(
                            homePage = homePage,
                            isRentEndLoading = isRentEndLoading,
                            onRentCarClick = { model.onRentCarClick(onRentCarNavigate) },
                            onHeaderClick = onHeaderClick,
                            onAreaFieldClick = { model.onAreaFieldClick(onSearchAreaNavigate) },
                            onDateFieldClick = model::onDateFieldClick,
                            onTimeFieldClick = model::showTimePicker,
                            onDurationFieldClick = model::showDurationPicker,
                            onOperationalAreaClick = model::showOperationalAreaSheet,
                            onFaqClick = { model.openFAQ(onNavigation) },
                            modifier = Modifier.padding(paddingValues),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Has no state of its own. Every value is read from homePage.ui, and every click is forwarded to
 * the caller's lambdas.
 */
@Composable
fun MRTHomeContent(
    homePage: com.belnolin.my.sdk.rent.home.feature.page.MRTHomePage,
    isRentEndLoading: Boolean,
    onRentCarClick: () -> Unit,
    onHeaderClick: (() -> Unit)?,
    onAreaFieldClick: () -> Unit,
    onDateFieldClick: () -> Unit,
    onTimeFieldClick: () -> Unit,
    onDurationFieldClick: () -> Unit,
    onOperationalAreaClick: () -> Unit,
    onFaqClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val area = homePage.ui.area
    val operationalArea = homePage.ui.operationalArea
    val date = homePage.ui.date
    val time = homePage.ui.time
    val duration = homePage.ui.duration
    val faq = homePage.ui.faq
    val actionButton = homePage.ui.actionButton
    // A missing return date is shown as an empty string rather than null.
    val rentEnd: String = homePage.ui.rentEnd ?: ""

    // A Box is used so the FAQ card, composed after the Column, can be drawn on top of the bottom
    // of the form.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            // Header - Static, not scrollable
            MRTHomeHeader(
                greetingTitle = homePage.ui.greeting.ui.title,
                greetingDesc = homePage.ui.greeting.ui.desc,
                onHeaderClick = onHeaderClick,
            )

            Box(
                modifier = Modifier.padding(10.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The -88dp offset moves only where the card is drawn, pulling it up over the
                // header. The space the card takes in the layout does not move, so the gap it
                // leaves below stays the same.
                Card(
                    modifier = Modifier.offset(y = (-88).dp),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                ) {
                    Column(
                        modifier =
                            Modifier
                                .padding(6.dp),
                    ) {
                        // The selected area title and its placeholder come from the page. The info
                        // tap opens the operational-area sheet through the view model.
                        MRTHomeLocationSection(
                            selectedLocation = area.ui.field.ui.title,
                            placeholder = area.ui.field.ui.placeholder,
                            operationalArea = operationalArea.ui,
                            onLocationClick = onAreaFieldClick,
                            onInfoClick = onOperationalAreaClick,
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        // The date and time taps go to the view model, which raises the flags for
                        // the calendar sheet and the time-picker sheet.
                        MRTHomeDateTimeRow(
                            selectedDate = date.ui.field.ui.title,
                            datePlaceholder = date.ui.field.ui.placeholder,
                            selectedTime = time.ui.field.ui.title,
                            timePlaceholder = time.ui.field.ui.placeholder,
                            onDateClick = onDateFieldClick,
                            onTimeClick = onTimeFieldClick,
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // returnDate is the rentEnd text. While isLoading is true the field shows
                        // that the return date is still being worked out.
                        MRTHomeDurationField(
                            duration = duration.ui.field.ui.title,
                            placeholder = duration.ui.field.ui.placeholder,
                            returnDate = rentEnd,
                            isLoading = isRentEndLoading,
                            onDurationClick = onDurationFieldClick,
                        )

                        Spacer(modifier = Modifier.height(32.dp))

                        // Whether the button is enabled comes from the page data
                        // (actionButton.data.isEnabled), not from any check made here.
                        MUIButton(
                            text = actionButton.ui.title,
                            onClick = onRentCarClick,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = actionButton.data.isEnabled,
                        )

                        // Extends the card below the button by 110dp. This leaves room for the FAQ
                        // card that is drawn over the bottom of the Box.
                        Spacer(modifier = Modifier.height(110.dp))
                    }
                }
            }
        }

        // Bottom card overlays the content
        faq?.let {
            // When faq is null, no card is drawn. The white background comes before the padding in
            // the modifier chain, so the padded edges are white too.
            MRTHomeFaqCard(
                faq = it,
                onFaqClick = onFaqClick,
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 16.dp),
            )
        }
    }
}
