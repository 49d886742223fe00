package com.zalnelin.bluebird.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.theme.MaterialComponentsViewInflater

/**
 * The app theme's view inflater: as the MaterialComponents one, but a <Button> is an
 * AppCompatButton, which draws the background its layout or code gives it. A MaterialButton tints
 * any background set on it with the theme's colorPrimary.
 */
class ButtonViewInflater : MaterialComponentsViewInflater() {
    override fun createButton(context: Context, attrs: AttributeSet) = AppCompatButton(context, attrs)
}
