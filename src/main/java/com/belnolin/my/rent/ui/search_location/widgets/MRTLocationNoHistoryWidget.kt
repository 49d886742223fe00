/*
 * Empty state for the location search when there is no history: a centred column with a bold title
 * over a lighter message, both passed in as ready text.
 */
package com.belnolin.my.rent.ui.search_location.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.graySubtitle

/**
 * Shown when there is no search history yet: the [locationType] title and the [availabilityMessage], centred.
 */
@Composable
fun MRTLocationNoHistoryWidget(locationType: String, availabilityMessage: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes before fillMaxWidth and the padding, so it sizes the whole
    // block, including the 32 dp side and 48 dp top and bottom margins.
    Column(
        modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // textAlign centres each wrapped line, while the column alignment centres only the text
        // block as a whole.
        MUITextBold(text = locationType, color = grayBodyText, fontSize = 16.sp, textAlign = TextAlign.Center)
        MUITextNormal(text = availabilityMessage, color = graySubtitle, textAlign = TextAlign.Center)
    }
}
