/*
 * Holds a loading row in a RecyclerView. newInstance inflates R.layout.loading_item through
 * DataBindingUtil with the parent's context, without attaching it, so the RecyclerView adds the
 * view itself.
 */
package com.zalnelin.bluebird.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.LoadingItemBinding

class LoadingItemHolder(val binding: LoadingItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun newInstance(parent: ViewGroup): LoadingItemHolder {
            return LoadingItemHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.loading_item, parent, false
                )
            )
        }
    }
}
