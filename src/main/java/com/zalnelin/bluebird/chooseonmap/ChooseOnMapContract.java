package com.zalnelin.bluebird.chooseonmap;

import com.google.android.gms.maps.model.LatLng;
import com.zalnelin.bluebird.model.geocode.LocationInfo;
import com.zalnelin.bluebird.model.location.LocationSuggestion;

import java.util.List;

/**
 * The choose-on-map screen and what its presenter tells it: the place under the map's centre,
 * places matching the typed text, places near the map's centre, the places an address search
 * found, and one place's details.
 */
public interface ChooseOnMapContract {
    interface ChooseOnMapView {
        void onLocationInfoLoaded(LocationInfo locationInfo, LatLng latLng);

        void onLocationInfoFailed(String failedMessage);

        void onAutoCompleteLoaded(List<LocationSuggestion> suggestions);

        void onAutoCompleteFailed(String failedMessage);

        void onPlacePredictionsLoaded(List<LocationSuggestion> predictions);

        void onSuggestionsLoaded(List<LocationSuggestion> predictions);

        void onSuggestionsFailed(String failedMessage);

        void onSearchAddressLoaded(List<LocationSuggestion> predictions);

        void onSearchAddressFailed(String failedMessage);

        void onPlaceDetailLoaded(LocationInfo locationInfo);
    }
}
