/*
 * Custom bar that inflates a layout holding a four-column vertical staggered grid of booking
 * locations and a loading overlay, and binds both views with ButterKnife. Callers pass in a list
 * through setLocations, which keeps it and hands it to the adapter. fillSlots then rewrites the
 * first four entries of that stored list in place. Each slot gets the location whose position
 * matches its index, or an add-location placeholder if none matches. setLocations must run before
 * fillSlots, because fillSlots reads and changes the stored list. The show and hide methods only
 * swap visibility between the grid and the loading layout.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.FavoriteLocationAdapter;
import com.zalnelin.bluebird.model.location.BookingLocation;

import java.util.List;

public class FavoriteLocationBar extends RelativeLayout {
    @BindView(R.id.rv_location) RecyclerView rvLocation;
    @BindView(R.id.favorite_loading_layout) RelativeLayout favoriteLoadingLayout;

    private FavoriteLocationAdapter adapter;
    private List<BookingLocation> locations;

    public FavoriteLocationBar(Context context) {
        super(context);
        init();
    }

    private void init() {

        /*
            this just means it would only show UI if it runs
            at phone, not at the ui builder (Android Studio)
         */

        if (!isInEditMode()) {
            // In edit mode nothing is inflated, so the bound views and the adapter stay null.
            setUpViews();
        }
    }

    private void setUpViews() {
        inflate(getContext(), R.layout.layout_location_bar, this);
        ButterKnife.bind(this);

        // Four spans line up with the four favorite slots that fillSlots fills.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        adapter = new FavoriteLocationAdapter();

        rvLocation.setLayoutManager(layoutManager);
        rvLocation.setAdapter(adapter);
    }

    public FavoriteLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavoriteLocationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void showList() {
        rvLocation.setVisibility(VISIBLE);
    }

    public void hideList() {
        rvLocation.setVisibility(GONE);
    }

    public void setLocations(List<BookingLocation> locations) {
        this.locations = locations;
        adapter.setLocations(locations);
    }

    /*
        fills the four favorite slots; a slot without a location at its
        position gets an "add location" placeholder
     */
    public List<BookingLocation> fillSlots(List<BookingLocation> onlyLocations) {
        boolean placed;

        // Each pass either sets or appends index i, so the list always holds at least i+1 entries
        // before the next index. For example, with an empty stored list and locations at positions
        // 0 and 2, the result is match, placeholder, match, placeholder.
        for (int i = 0; i < 4; i++) {

            placed = placeLocation(onlyLocations, i);

            if (!placed) {
                if (i < locations.size()) locations.set(i, new BookingLocation(getContext(), "", R.string.add_location, "", "", null, false));
                else locations.add(i, new BookingLocation(getContext(), "", R.string.add_location, "", "", null, false));
            }
        }

        return locations;
    }


    private boolean placeLocation(List<BookingLocation> onlyLocations, int numberToPlace) {
        boolean placed = false;
        // Every match is written to the slot, so if positions repeat, the last match in
        // onlyLocations wins.
        for (BookingLocation location : onlyLocations) {
            if (location.getPosition() == numberToPlace) {
                if (numberToPlace < locations.size()) locations.set(numberToPlace, location);
                else locations.add(numberToPlace, location);
                placed = true;
            }
        }
        return placed;
    }

    public void setFavoriteLocationAdapterListener(FavoriteLocationAdapter.FavoriteLocationListener favoriteLocationAdapterListener) {
        adapter.setListener(favoriteLocationAdapterListener);
    }

    public View getFirstItemForShowcase() {
        // Returns null until the grid has laid out at least one child.
        return rvLocation != null && rvLocation.getChildCount() > 0 ? rvLocation.getChildAt(0) : null;
    }

    public void showLoading() {
        // INVISIBLE keeps the grid's space, so the bar does not change size while loading.
        rvLocation.setVisibility(INVISIBLE);
        favoriteLoadingLayout.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        rvLocation.setVisibility(VISIBLE);
        favoriteLoadingLayout.setVisibility(GONE);
    }
}
