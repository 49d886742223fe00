/*
 * Turns a list of ResolveInfo share targets into share_item cells, each showing the target
 * activity's icon and label. BaseRecyclerAdapter supplies item storage and click handling.
 */
package com.zalnelin.bluebird.dialog.share;

import android.content.Context;
import android.content.pm.ResolveInfo;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;

public class ShareAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Every cell uses the same layout, and viewType is ignored.
     */
    public ShareViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.share_item, parent, false);

        return new ShareViewHolder(parent.getContext(), itemView);
    }

    protected class ShareViewHolder extends BaseViewHolder<ResolveInfo> {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ShareViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void bind(ResolveInfo item) {
            // Icon and label are loaded through the PackageManager each time a cell is bound, and
            // nothing is cached in the holder.
            ivIcon.setImageDrawable(item.loadIcon(getContext().getPackageManager()));
            tvName.setText(item.loadLabel(getContext().getPackageManager()));
        }
    }
}
