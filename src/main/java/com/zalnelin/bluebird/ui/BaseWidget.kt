package com.zalnelin.bluebird.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

abstract class BaseWidget<W, P, A> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * onCreate runs here, before subclass properties are initialised. Any value given to action
     * inside onCreate is overwritten with null afterwards.
     */
    init {
        orientation = VERTICAL
        val layoutInflater = LayoutInflater.from(context)
        onCreate(layoutInflater)
    }

    var action: A? = null

    abstract fun onCreate(layoutInflater: LayoutInflater)

    /**
     * Shows the data; a widget with nothing to show keeps the default, which only returns itself.
     */
    @Suppress("UNCHECKED_CAST")
    open fun onBind(widgetData: P): W = this as W

    @Suppress("UNCHECKED_CAST")
    fun setAction(action: A): W {
        this.action = action
        return this as W
    }

}
