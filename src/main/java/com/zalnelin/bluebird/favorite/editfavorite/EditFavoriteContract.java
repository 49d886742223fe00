package com.zalnelin.bluebird.favorite.editfavorite;

import com.zalnelin.bluebird.model.location.BookingLocation;

/**
 * The edit-favourite screen and what its presenter tells it: the favourite as saved, whether it
 * was deleted, or why either failed.
 */
public interface EditFavoriteContract {
    interface EditFavoriteView {
        void onFavoriteSaved(BookingLocation location);

        void onError(String msg);

        void onUpdateSuccess(boolean success);

        void onDeleteError(String msg);
    }
}
