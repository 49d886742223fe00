/*
 * A draw callback that fills a right triangle over the canvas's top and right edges with
 * gradientYellowDark as one solid color.
 */
package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.belnolin.my.ui.theme.gradientYellowDark

object YellowGradientTriangle: (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) =
        with(canvas) {

            // With a 100 by 50 canvas, the vertices are (0,0), (100,0) and (100,50), and close()
            // draws the diagonal back to the origin.
            val trianglePath = Path().apply {
                // Start from top-left
                moveTo(0f, 0f)
                // Top-right
                lineTo(size.width, 0f)
                // Bottom-right
                lineTo(size.width, size.height)
                // Back to top-left
                close()
            }

            drawPath(
                path = trianglePath,
                color = gradientYellowDark
            )
        }
}
