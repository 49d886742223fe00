/*
 * Renders a full-width action button on a white surface with a shadow. The enabled state comes
 * from the widget's data, the label comes from its ui part, and clicks go straight to the caller's
 * callback.
 */
package com.belnolin.my.rent.ui.upsellform.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.rent.components.UbuntuMediumText
import com.belnolin.my.sdk.rent.upsell_form.feature.widget.MRTUpsellFormUpdateButtonWidget

@Composable
fun MRTUpsellFormUpdateButtonWidget(
    widget: MRTUpsellFormUpdateButtonWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    Surface(
        color = Color.White,
        shadowElevation = 8.dp
    ) {
        // The caller's modifier goes on the Button, not the Surface. Its padding comes before its
        // height, so the button face is 48 dp tall inside a 16 dp margin, and the surface grows to
        // 80 dp.
        Button(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(48.dp),
            enabled = widget.data.isEnabled,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF0066CC),
                disabledContainerColor = Color(0xFFCCCCCC)
            )
        ) {
            // The text color is set by hand to follow the enabled flag, so it does not use the
            // button's own content colors.
            UbuntuMediumText(
                text = widget.ui.label,
                color = if (widget.data.isEnabled) Color.White else Color(0xFF999999),
                fontSize = 16.sp
            )
        }
    }
}
