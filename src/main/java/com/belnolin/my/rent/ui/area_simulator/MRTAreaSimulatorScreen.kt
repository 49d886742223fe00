/*
 * Renders the area simulator screen from a view model's state and forwards its events to
 * navigation callbacks. On entering composition it starts the load for the request, passes each
 * new non-null selected place to the view model, and hands side effects to
 * AreaSimulatorEffectCollector along with the back and search-area callbacks. The body chooses one
 * of three views: an error with retry, a shimmer skeleton, or the loaded content. The loaded
 * content stacks a map image, a clickable search field, an optional status banner and a scrolling
 * list of area cards, all read from one page body.
 */
package com.belnolin.my.rent.ui.area_simulator

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.rent.R
import com.belnolin.my.rent.components.MRTTopAppBar
import com.belnolin.my.rent.ui.upsellform.widgets.scrollbar
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaType
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageBody
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageRequest
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorAreaCardWidget
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorMapWidget
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorSearchWidget
import com.belnolin.my.sdk.rent.area_simulator.feature.widget.MRTAreaSimulatorStatusBannerWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest
import com.belnolin.my.ui.components.MUICard
import com.belnolin.my.ui.components.MUIOutlinedCard
import com.belnolin.my.ui.components.MUITextMedium
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.BackgroundLight
import com.belnolin.my.ui.theme.Danger
import com.belnolin.my.ui.theme.GrayBodyText
import com.belnolin.my.ui.theme.GrayF8F8F8
import com.belnolin.my.ui.theme.GrayLight
import com.belnolin.my.ui.theme.GraySubtitle
import com.belnolin.my.ui.theme.GrayTrackBar
import com.belnolin.my.ui.theme.Primary100
import com.belnolin.my.ui.theme.Primary500
import com.belnolin.my.ui.theme.Spacing
import com.valentinilk.shimmer.shimmer
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry composable for the screen; request is needed both for the first load and for retry, so the
 * same object is reused for both calls.
 */
@Composable
fun MRTAreaSimulatorScreen(
    request: MRTAreaSimulatorPageRequest,
    selectedPlace: MRTPlace? = null,
    onBackClick: () -> Unit = {},
    onSearchAreaClick: (MRTSearchAreaPageRequest) -> Unit = {},
    viewModel: MRTAreaSimulatorViewModel = koinViewModel(),
    modifier: Modifier = Modifier,
) {
    // Every emission of uiState recomposes the screen, so all branches below read the newest
    // snapshot.
    val state by viewModel.uiState.collectAsState()

    // Initialize data load
    LaunchedEffect(Unit) {
        // Keyed on Unit, so init runs once per entry into composition, not on recomposition; a new
        // request value passed later is not reloaded here.
        viewModel.init(request)
    }

    // Keyed on selectedPlace, so the effect restarts whenever the caller passes a different place,
    // including the first composition.
    LaunchedEffect(selectedPlace) {
        // A null place skips the call, so clearing the selection does not reach the view model.
        if (selectedPlace != null) {
            viewModel.onLocationSelected(selectedPlace)
        }
    }

    LaunchedEffect(Unit) {
        // Collection stays active for as long as the screen is composed; the collector gets both
        // navigation callbacks, so onSearchAreaClick is reached only through a side effect, never
        // directly from the content.
        viewModel.sideEffect.collect(AreaSimulatorEffectCollector(onBackClick, onSearchAreaClick))
    }

    // Content window insets are set to zero, so the only padding the content receives is the space
    // taken by the top bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            MRTTopAppBar(
                title =
                    state.header?.title
                        ?: "Area Simulator",
                onBackClick = onBackClick,
                elevation = 4.dp,
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
        ) {
            // Handle loading/error states
            when {
                // The error view is used only when there is no body yet; an error that arrives
                // after a body has loaded falls through and the existing content stays visible.
                // This branch comes first, so it also wins over isBodyLoading.
                state.error != null && state.body == null -> {
                    ErrorContent(
                        error = state.error ?: "Unknown error",
                        onRetry = {
                            viewModel.retry(request)
                        },
                    )
                }

                // Loading is checked after the error case, so a loading flag with an existing body
                // still shows the skeleton instead of the old content.
                state.isBodyLoading -> {
                    LoadingContent()
                }

                else -> {
                    // When there is no error, no loading and no body, nothing is drawn inside the
                    // box.
                    state.body?.let { body ->
                        AreaSimulatorContent(
                            body = body,
                            onSearchAreaClick = { viewModel.onAreaFieldClick() },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out the loaded page as a fixed header area over a list that fills the rest of the height;
 * onSearchAreaClick here is the view model's field-click handler.
 */
@Composable
fun AreaSimulatorContent(
    body: MRTAreaSimulatorPageBody,
    onSearchAreaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val widget = body.areaSimulator
    // The same list state drives both the LazyColumn and its scrollbar, so the thumb follows the
    // list's scroll position.
    val listState = rememberLazyListState()
    Column(
        modifier =
            modifier
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // ────────────────────────────────────────────────────────────
        // Map Widget
        // ────────────────────────────────────────────────────────────
        RenderMapWidget(widget.ui.map)

        Spacer(modifier = Modifier.height(12.dp))

        // ────────────────────────────────────────────────────────────
        // Search Widget (Clickable)
        // ────────────────────────────────────────────────────────────
        RenderSearchWidget(widget.ui.search, onSearchAreaClick = onSearchAreaClick)

        // ────────────────────────────────────────────────────────────
        // Status Banner Widget (Conditional)
        // ────────────────────────────────────────────────────────────
        widget.ui.statusBanner?.let { statusBanner ->
            Spacer(modifier = Modifier.height(12.dp))
            // The 12 dp spacer above is emitted whenever the banner object exists, before
            // RenderStatusBanner checks isVisible.
            RenderStatusBanner(statusBanner)
        }

        // weight(1f) below gives the list whatever height remains after the map, search field and
        // banner, so only the cards scroll.
        Spacer(modifier = Modifier.height(12.dp))

        // ────────────────────────────────────────────────────────────
        // Area Cards (List View)
        // ────────────────────────────────────────────────────────────
        LazyColumn(
            state = listState,
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .scrollbar(
                        state = listState,
                        trackColor = GrayTrackBar,
                    ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(bottom = 32.dp),
        ) {
            // Cards are keyed by position only, and each card is given the modifier that was
            // passed to AreaSimulatorContent.
            items(widget.ui.areaCards) { card ->
                AreaCardItem(
                    widget = card,
                    modifier = modifier,
                )
            }
        }
    }
}

// ────────────────────────────────────────────────────────────
// Widget Render Functions
// ────────────────────────────────────────────────────────────

@Composable
fun RenderMapWidget(
    widget: MRTAreaSimulatorMapWidget,
    modifier: Modifier = Modifier,
) {
    // The card has zero elevation; the image inside is fixed at 200 dp high and clipped to 8 dp
    // corners.
    MUICard(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
    ) {
        AsyncImage(
            model = widget.ui.mapImageUrl,
            contentDescription = "Rental area map",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(8.dp)),
        )
    }
}

/**
 * Shows the search field in one of two looks chosen by data.isSearching: a transparent fill with a
 * Primary100 border while searching, and a Primary100 fill with no border otherwise.
 */
@Composable
fun RenderSearchWidget(
    widget: MRTAreaSimulatorSearchWidget,
    onSearchAreaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // ui supplies the texts, data supplies the state flag; the whole surface is the click target.
    val ui = widget.ui
    val isSelected = widget.data.isSearching
    Surface(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        color = if (isSelected) Color.Transparent else Primary100,
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) Primary100 else Color.Transparent,
        ),
        onClick = {onSearchAreaClick()},

        ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(horizontal = Spacing.medium, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_tracking),
                contentDescription = "Search Icon",
                modifier = Modifier.size(20.dp),
                tint = androidx.compose.ui.graphics.Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // While searching the field shows currentLocation, otherwise the placeholder, with a
            // darker text colour for the first case.
            val headerText = if (isSelected) ui.currentLocation else ui.placeholder
            MUITextMedium(
                text = headerText.toString(),
                color = if (isSelected) GraySubtitle else GrayLight,
                fontSize = 14.sp,
                lineHeight = 21.sp,
            )
        }
    }
}

/**
 * Draws a coloured status message whose border, icon and text colours are chosen from bannerType.
 */
@Composable
fun RenderStatusBanner(
    widget: MRTAreaSimulatorStatusBannerWidget,
    modifier: Modifier = Modifier,
) {
    // The banner draws nothing when data.isVisible is false, even though the caller has already
    // reserved space for it.
    if (!widget.data.isVisible) return

    // The background comes from a colour string such as "#RRGGBB"; any string that
    // android.graphics.Color.parseColor cannot read, which throws, falls back to gray at 10%
    // alpha.
    val backgroundColor =
        try {
            Color(android.graphics.Color.parseColor(widget.ui.backgroundColor))
        } catch (e: Exception) {
            Color.Gray.copy(alpha = 0.1F)
        }

    Surface(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        color = backgroundColor,
        border =
            BorderStroke(
                width = 1.dp,
                color =
                    when (widget.data.bannerType) {
                        // FREE and PAID share Primary500; every other area type, including any
                        // added later, falls to Danger.
                        MRTAreaType.FREE -> Primary500
                        MRTAreaType.PAID -> Primary500
                        else -> Danger
                    },
            ),
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(
                painter =
                    when (widget.data.bannerType) {
                        // The icon differs for all three cases: a check mark for FREE, a caution
                        // sign for PAID and a cross for everything else.
                        MRTAreaType.FREE -> painterResource(id = R.drawable.ic_circle_check_mark)
                        MRTAreaType.PAID -> painterResource(id = R.drawable.ic_circle_caution)
                        else -> painterResource(id = R.drawable.ic_circle_cross)
                    },
                contentDescription = "Status Banner Icon",
                modifier = Modifier.size(20.dp),
                tint =
                    when (widget.data.bannerType) {
                        MRTAreaType.FREE -> Primary500
                        MRTAreaType.PAID -> Primary500
                        else -> Danger
                    },
            )
            MUITextNormal(
                text = widget.ui.message,
                color =
                    when (widget.data.bannerType) {
                        MRTAreaType.FREE -> Primary500
                        MRTAreaType.PAID -> Primary500
                        else -> Danger
                    },
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )
        }
    }
}

/**
 * One outlined card per area, showing its icon and title on one row and the location details
 * underneath.
 */
@Composable
fun AreaCardItem(
    widget: MRTAreaSimulatorAreaCardWidget,
    modifier: Modifier = Modifier,
) {
    MUIOutlinedCard(
        modifier = modifier.fillMaxWidth(),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Location Details
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AsyncImage(
                        model = widget.ui.areaIcon,
                        contentDescription = "Area Icon",
                        modifier = Modifier.size(32.dp),
                    )
                    MUITextMedium(
                        text = widget.ui.areaTitle,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        color = GraySubtitle,
                    )
                }
                // Bolds a leading run of "Area N + " segments and leaves the rest plain. Example:
                // "Area 1 + Area 2 + Jakarta" gives the bold prefix "Area 1 + Area 2 + " and the
                // plain text "Jakarta".
                val formattedText = buildAnnotatedString {
                    // A null locationDetails becomes an empty string, so the regex finds nothing
                    // and an empty text is shown.
                    val fullDetails = widget.ui.locationDetails ?: ""
                    // Anchored at the start and case-insensitive; each segment needs the trailing
                    // " + ", so "Area 3 Bandung" has no match and is shown unstyled.
                    val regex = """^((?:Area \d+ \+ )+)""".toRegex(RegexOption.IGNORE_CASE)
                    val match = regex.find(fullDetails)

                    val prefix = match?.value

                    if (prefix != null) {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(prefix)
                        }
                        // removePrefix takes away exactly the matched text, so the bold and plain
                        // parts together rebuild the original string.
                        append(fullDetails.removePrefix(prefix))
                    } else {
                        append(fullDetails)
                    }
                }

                Text(
                    text = formattedText,
                    color = GrayBodyText,
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                )
            }
        }
    }
}

// ────────────────────────────────────────────────────────────
// State Content Functions
// ────────────────────────────────────────────────────────────

@Composable
fun LoadingContent(modifier: Modifier = Modifier) {
    // The skeleton keeps the content's sizes (a 200 dp map, a 56 dp search field and 80 dp cards)
    // so the layout does not jump when the data arrives; shimmer animates the whole column.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .shimmer(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // Map placeholder
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(GrayF8F8F8),
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Search placeholder
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(GrayF8F8F8),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Area cards placeholders
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Four placeholder cards are drawn no matter how many cards the loaded body will
            // contain.
            repeat(4) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(80.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(GrayF8F8F8),
                )
            }
        }
    }
}

/**
 * Centres the error message over a full-width retry button; onRetry is passed straight to the
 * button's click.
 */
@Composable
fun ErrorContent(
    error: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text colour is a fixed red, not a theme colour.
        Text(
            text = error,
            color = androidx.compose.ui.graphics.Color(0xFFE53935),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(12.dp),
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = BackgroundLight,
                    contentColor = Primary500,
                ),
            border =
                BorderStroke(
                    width = 2.dp,
                    color = Primary500,
                ),
        ) {
        }
    }
}
