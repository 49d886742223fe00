/*
 * Screen for adding a favorite. It takes the location from "favorite_add_new" and copies its
 * address into the address field, and the user can replace that location through the map picker.
 * On submit it sends the presenter the place data together with the chosen icon, the note and the
 * name. A non-null saved location is returned to the caller under "favorite_places_result" with
 * action type 0, and the activity then finishes. A null result or an error only hides the loading
 * indicator, and an error also shows a toast.
 */
package com.zalnelin.bluebird.favorite.addfavorite;

import android.content.Intent;
import android.widget.TextView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.favorite.BaseFavoriteActivity;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class AddFavoriteActivity extends BaseFavoriteActivity
    implements AddFavoriteContract.AddFavoriteView {

  @Inject AddFavoritePresenter presenter;

  private int favoritePlacesPosition;

  @Override public void initComponents() {
    // Injection must happen first, because setupToolbar and registerNetworkReceiver use the
    // injected validator and icon adapter.
    AndroidInjection.inject(this);
    setupToolbar();
    registerNetworkReceiver();
    readIntentExtras();
  }

  @Override protected void readIntentExtras() {
    favorite = getIntent().getParcelableExtra("favorite_add_new");
    favoritePlacesPosition =
        getIntent().getIntExtra("favorite_places_position", 0);
    initLoadingDialog();
  }

  private void initLoadingDialog() {
    // When there is no location, the address field keeps its current text.
    if (favorite != null) etAddress.setText(favorite.getAddress());
  }

  @Override
  protected void submit() {
    // Loading is hidden in onError or on an empty save result; success finishes the activity instead.
    showLoading();
    hasPresenter();
  }

  private void hasPresenter() {
    // Requires favorite to be non-null. The place id, coordinates and address come from favorite,
    // not from the text of the address field.
    presenter.addFavorite(true, favorite.getPlaceId(), iconAdapter.getSelectedIconName(),
        favorite.getLatitude(), favorite.getLongitude(), favorite.getAddress(), etNoteToDriver.getText().toString(),
        etLocationName.getText().toString(), favoritePlacesPosition);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_add_edit_favorite;
  }

  @Override public void clearText(TextView title) {
    title.setText(R.string.title_activity_add_favorite);
    ToolbarHelper.with(getSupportActionBar()).showBackButton().apply();
  }

  @Override public BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == BookingHomeActivity.pickupSearchRequest && resultCode == RESULT_OK) {
      // The picked place replaces the whole favorite object, not just its address.
      BookingLocation result = data.getParcelableExtra("suggest_place");
      favorite = result;
      initLoadingDialog();
    }
  }

  @Override public void onFavoriteSaved(BookingLocation location) {
    if (location != null) {
      // 0 marks the result as a newly added favorite
      location.setActionType(0);
      returnResult(location);
    } else {
      hideLoading();
    }
  }

  @Override public void onError(String msg) {
    hideLoading();
    MessageToaster.show(this, msg);
  }

  private void returnResult(BookingLocation result) {
    Intent i = new Intent();
    i.putExtra("favorite_places_result", result);
    setResult(RESULT_OK, i);
    finish();
  }
}
