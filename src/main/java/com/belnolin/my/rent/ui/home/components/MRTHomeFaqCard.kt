/*
 * Renders one tappable row for the FAQ entry from the widget's title and description, with a
 * leading question icon and a trailing arrow. Taps go to the callback, and the row holds no state.
 */
package com.belnolin.my.rent.ui.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolin.my.rent.R
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeFaqWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.primary500
import com.belnolin.my.ui.theme.raisinBlack

/**
 * The FAQ entry at the bottom of the rent home: icon, title and description; a tap opens the FAQ.
 */
@Composable
fun MRTHomeFaqCard(faq: MRTHomeFaqWidget, onFaqClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable wraps the whole row, so a tap anywhere on it, not only on the arrow, calls
    // onFaqClick. The rentHomeFaq tag lets UI tests find the row.
    Row(
        modifier = modifier.clickable(onClick = onFaqClick).testTag("rentHomeFaq"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading icon has a content description from resources for screen readers. The
        // trailing arrow passes null and is skipped by them.
        Icon(painterResource(R.drawable.ic_question), stringResource(R.string.rent_cd_faq_icon), Modifier.size(32.dp), primary500)
        Spacer(Modifier.width(12.dp))
        // weight(1f) lets the text column take all the width between the two icons, which keeps
        // the arrow at the end however long the text is.
        Column(Modifier.weight(1f)) {
            MUITextBold(faq.ui.title, color = raisinBlack, fontSize = 14.sp)
            MUITextNormal(faq.ui.description, color = grayBodyText, fontSize = 12.sp)
        }
        Icon(Icons.Filled.KeyboardArrowRight, null, Modifier.size(20.dp), primary500)
    }
}
