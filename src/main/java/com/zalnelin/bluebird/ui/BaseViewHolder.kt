/*
 * Common abstract base type for the app's RecyclerView view holders.
 */
package com.zalnelin.bluebird.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
