package com.zalnelin.bluebird.utils

import android.content.Context
import android.content.res.Resources

/**
 * Converts density-independent pixels to screen pixels with the display density of the given
 * context (the system's when there is none).
 */
object DensityUtils {

    fun convertDpToPixel(dp: Float, context: Context?): Int = (dp * density(context) + 0.5f).toInt()

    fun dpToPixel(dp: Int, context: Context?): Float = dp * density(context)

    private fun density(context: Context?) = (context?.resources ?: Resources.getSystem()).displayMetrics.density
}
