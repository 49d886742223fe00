/*
 * Wraps the showCovidModal extension of any fragment as a no-argument callback.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.extension.showCovidModal

@Suppress("FunctionName")
internal fun ShowCovidModalFunction(receiver: Fragment): () -> Unit = receiver::showCovidModal
