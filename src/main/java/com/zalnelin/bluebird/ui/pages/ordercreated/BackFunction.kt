/*
 * Wraps a fragment's back extension as a no-argument callback bound to it.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.extension.back

@Suppress("FunctionName")
internal fun BackFunction(receiver: Fragment): () -> Unit = receiver::back
