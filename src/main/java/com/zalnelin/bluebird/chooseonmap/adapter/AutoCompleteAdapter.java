/*
 * Recycler adapter that shows location suggestions as rows with a name and a description.
 * addSuggestions merges new suggestions into the current item list and hands the list back through
 * setItems. onCreateViewHolder inflates the same suggestion row for every view type, and the
 * holder fills both text views in bind.
 */
package com.zalnelin.bluebird.chooseonmap.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.location.LocationSuggestion;

import java.util.List;

public class AutoCompleteAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSuggestionViewHolder(parent, viewType);
    }

    /**
     * Items are appended in input order, and suggestions already present by equals are skipped.
     * Repeats within the incoming list are skipped too, because the first copy has already been
     * added. contains is a linear scan, so merging n suggestions into m items costs about n*m
     * equals calls.
     */
    public void addSuggestions(List<LocationSuggestion> locationSuggestions) {
        List<LocationSuggestion> listItems = getItems();
        for (LocationSuggestion suggestion : locationSuggestions) {
            if (!listItems.contains(suggestion)) {
                listItems.add(suggestion);
            }
        }
        setItems(listItems);
    }

    /**
     * viewType is ignored. Inflating with attachToRoot false leaves attaching the row to the
     * RecyclerView.
     */
    public AutoCompleteViewHolder createSuggestionViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_suggestion_item, parent, false);
        return new AutoCompleteViewHolder(parent.getContext(), view);
    }

    protected class AutoCompleteViewHolder extends BaseViewHolder<LocationSuggestion> {

        @BindView(R.id.suggestion_item_layout)
        LinearLayout suggestionItemLayout;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_description)
        TextView tvDescription;

        public AutoCompleteViewHolder(Context context, View v) {
            super(context, v);
        }

        @Override
        public void bind(LocationSuggestion locationSuggestion) {
            tvName.setText(locationSuggestion.getName());
            tvDescription.setText(locationSuggestion.getDescription());
        }
    }
}
