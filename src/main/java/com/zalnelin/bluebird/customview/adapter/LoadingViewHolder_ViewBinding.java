/*
 * Butter Knife binding for the loading row: the constructor finds the progress bar by id and
 * assigns it to the holder, throwing if it is absent or not a ProgressBar. unbind clears it and
 * throws if called a second time.
 */
package com.zalnelin.bluebird.customview.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public final class LoadingViewHolder_ViewBinding implements Unbinder {

    private LoadingViewHolder target;

    public LoadingViewHolder_ViewBinding(LoadingViewHolder target, View source) {
        this.target = target;

        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoadingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbLoading = null;
    }
}
