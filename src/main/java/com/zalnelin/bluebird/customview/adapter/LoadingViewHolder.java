/*
 * Row holder that shows a progress bar while more items load. bind ignores the item and installs a
 * three-dot bouncing spinner as the bar's indeterminate drawable, sized 50 pixels square and
 * tinted with the primary colour.
 */
package com.zalnelin.bluebird.customview.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.zalnelin.bluebird.R;

public final class LoadingViewHolder<T> extends BaseViewHolder<T> {

    private Context context;
    @BindView(R.id.pb_loading) ProgressBar pbLoading;

    public LoadingViewHolder(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
    }

    @Override
    public void bind(T item) {
        // A new drawable is created on each bind, so a recycled holder gets a fresh one.
        ThreeBounce progressDrawable = new ThreeBounce();
        progressDrawable.setBounds(0, 0, 50, 50);
        progressDrawable.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        pbLoading.setIndeterminateDrawable(progressDrawable);
    }

    void setDefaultProgress() {
        pbLoading.setProgress(5000);
    }
}
