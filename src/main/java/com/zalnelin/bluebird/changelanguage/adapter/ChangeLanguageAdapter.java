/*
 * Supplies language rows to a RecyclerView. Each holder inflates item_language, shows the item's
 * name and makes the check mark visible only when AppSettings reports that item's language as
 * selected. The adapter is raw-typed, so bind receives LanguageItem objects only because the
 * activity supplies nothing else.
 */
package com.zalnelin.bluebird.changelanguage.adapter;

import android.content.Context;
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
import com.zalnelin.bluebird.model.language.LanguageItem;
import com.zalnelin.bluebird.util.AppSettings;

public class ChangeLanguageAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType uses the same row layout, inflated without attaching so the RecyclerView
        // adds it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new ViewHolder(parent.getContext(), v);
    }

    protected class ViewHolder extends BaseViewHolder<LanguageItem> {

        @BindView(R.id.tv_language)
        TextView tvLanguage;
        @BindView(R.id.iv_selected_language)
        ImageView ivLanguageCheck;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(LanguageItem item) {

            tvLanguage.setText(item.getName());
            // Selection is checked with the three-letter code from getISO3Language. INVISIBLE
            // keeps the icon's space, so the labels line up the same way on every row.
            ivLanguageCheck.setVisibility(AppSettings.isLanguageSelected(getContext(), item.getLocale().getISO3Language()) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
