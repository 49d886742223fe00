package com.zalnelin.bluebird.favorite.addfavorite;

import com.zalnelin.bluebird.model.location.BookingLocation;

/**
 * The add-favourite screen and what its presenter tells it: the favourite as saved, or why not.
 */
public interface AddFavoriteContract {
    interface AddFavoriteView {
        void onFavoriteSaved(BookingLocation location);

        void onError(String msg);
    }
}
