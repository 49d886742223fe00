/*
 * Holds shared composable lambdas for the home screen's states: two placeholder rows made of gray
 * rounded boxes, a retry label, and a shimmering skeleton column. The rows and the column draw
 * only fixed-size shapes and call no data, so they can show before any content is ready. The retry
 * label takes RowScope, so it fits a content slot such as a Material Button's. Each lambda is
 * stored once, so passing it to a caller does not create a new object on recomposition.
 */
package com.belnolin.my.rent.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnolin.my.rent.R
import com.belnolin.my.ui.theme.GrayF8F8F8
import com.valentinilk.shimmer.shimmer

/** Composable lambdas kept as single shared instances. */
object ComposableSingletonsMRTHomeStates {
	/**
	 * Compact placeholder row: a 24 dp square, a 12 dp gap, then an 80 by 24 dp bar, with 12 dp
	 * padding on every side.
	 */
	internal val lambda1126797862: @Composable () -> Unit = {
		Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically) {
			// clip comes before background, so the gray fill takes the 4 dp rounded corners; in
			// the other order the fill would paint square corners.
			Box(modifier = Modifier.size(24.dp).clip(shape = RoundedCornerShape(4.dp))
				.background(color = GrayF8F8F8))
			Spacer(Modifier.width(12.dp))
			Box(modifier = Modifier.width(80.dp).height(24.dp).clip(shape = RoundedCornerShape(4.dp))
				.background(color = GrayF8F8F8))
		}
	}

	internal val lambda1296004244: @Composable RowScope.() -> Unit = {
		Text(text = stringResource(id = R.string.action_retry))
	}

	/**
	 * shimmer() on the Column animates all the placeholder children as one. The spacers of 20, 16,
	 * 24 and 110 dp add 170 dp of fixed gaps, the last one leaving space under the button.
	 */
	internal val lambda1592160103: @Composable ColumnScope.() -> Unit = {
		Column(modifier = Modifier.padding(6.dp).shimmer(),
			verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
			ShimmerLocationField()
			Spacer(Modifier.height(20.dp))
			ShimmerDateTimeRow()
			Spacer(Modifier.height(16.dp))
			ShimmerDurationField()
			Spacer(Modifier.height(24.dp))
			ShimmerButton()
			Spacer(Modifier.height(110.dp))
		}
	}

	/**
	 * Wider variant of the first row: 16 dp horizontal and 12 dp vertical padding, and a 120 dp
	 * bar instead of 80 dp.
	 */
	internal val lambda398211104: @Composable () -> Unit = {
		Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
			horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
			Box(modifier = Modifier.size(24.dp).clip(shape = RoundedCornerShape(4.dp))
				.background(color = GrayF8F8F8))
			Spacer(Modifier.width(12.dp))
			Box(modifier = Modifier.width(120.dp).height(24.dp).clip(shape = RoundedCornerShape(4.dp))
				.background(color = GrayF8F8F8))
		}
	}
}
