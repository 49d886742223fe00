package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp

import com.belnolin.my.sdk.shuttle.feature.contactcenter.page.MSTContactCenterPage
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.compose.fontUbuntuMedium

// Content of the action button: the page's action button label, or empty while no page is loaded
internal fun actionButtonTextContent(
    pageData: State<MSTContactCenterPage?>
): @Composable RowScope.() -> Unit = {
    val page = pageData.value
    Text(
        text = page?.ui?.actionButton?.text?.text.orEmpty(),
        color = colorResource(id = R.color.primary),
        fontFamily = fontUbuntuMedium,
        fontSize = 14.sp
    )
}
