/*
 * Screen for editing or deleting a saved favorite. It reads the favorite from "favorite_edit" and
 * fills the name, address and note fields and the icon selection from it. Submit sends the edited
 * values while keeping the favorite key and list position. The menu's delete action asks for
 * confirmation and then deletes by favoriteId. Results go back under "favorite_places_result" with
 * action type 1 after an update and 2 after a delete. Every presenter callback hides the loading
 * indicator.
 */
package com.zalnelin.bluebird.favorite.editfavorite;

import timber.log.Timber;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.dialog.confrimdelete.SimpleConfirmationDialog;
import com.zalnelin.bluebird.favorite.BaseFavoriteActivity;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class EditFavoriteActivity extends BaseFavoriteActivity
    implements EditFavoriteContract.EditFavoriteView {

  @Inject EditFavoritePresenter presenter;

  private String favoriteId;

  @Override public void initComponents() {
    AndroidInjection.inject(this);
    setupToolbar();
    registerNetworkReceiver();
    readIntentExtras();
  }

  @Override protected void readIntentExtras() {
    favorite = getIntent().getParcelableExtra("favorite_edit");
    // Without the extra, the fields stay empty, the default icon stays selected and favoriteId
    // stays null.
    if (favorite != null) {
      hasPresenter();
      unregisterNetworkReceiver();
      recreateIfLanguageChanged();
      showNote();
      selectIcon();
    }
  }

  private void hasPresenter() {
    etLocationName.setText(favorite.getName());
  }

  private void unregisterNetworkReceiver() {
    etAddress.setText(favorite.getAddress());
  }

  private void recreateIfLanguageChanged() {
    // Kept for deletion. A later map pick does not change it, because applyPlace copies only the
    // place fields.
    favoriteId = favorite.getFavoriteId();
  }

  private void showNote() {
    // An empty or null note leaves the field as it is.
    if (!TextUtils.isEmpty(favorite.getNoteToDriver())) {
      etNoteToDriver.setText(favorite.getNoteToDriver());
    }
  }

  private void selectIcon() {
    // 0 means no usable icon number, so the adapter's default selection stays.
    int selectedIcon = 0;
    // substring(9) skips the nine characters of "fav_icon_". For example, "fav_icon_7" parses to 7
    // and selects position 6. A non-numeric suffix is logged and leaves the default selection.
    try {
      if (favorite != null && favorite.getIcon() != null) {
        // icon names have the form "fav_icon_<number>"
        selectedIcon = Integer.parseInt(favorite.getIcon().substring(9));
      }
    } catch (NumberFormatException e) {
      Timber.i(e);
    }
    if (selectedIcon > 0) {
      iconAdapter.setSelectedPosition(selectedIcon - 1);
    }
  }

  @Override
  protected void submit() {
    showLoading();

    // A selection of -1 falls back to the icon already stored on the favorite.
    String favIcon =
        (iconAdapter.getSelectedPosition() == -1) ? favorite.getIcon() :
            iconAdapter.getSelectedIconName();

    // The place id, coordinates and address come from favorite, which applyPlace may have updated.
    // The name and note come from the text fields.
    presenter.updateFavorite(
        favorite.getFavoriteKey(),
        true,
        favorite.getPlaceId(),
        favIcon,
        favorite.getLatitude(),
        favorite.getLongitude(),
        favorite.getAddress(),
        etNoteToDriver.getText().toString(),
        etLocationName.getText().toString(),
        favorite.getPosition());
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_add_edit_favorite;
  }

  @Override public void clearText(TextView title) {
    title.setText(getString(R.string.edit_favorite_title));
    ToolbarHelper.with(getSupportActionBar()).showBackButton().apply();
  }

  @Override public BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result =
        true; //this is left true because didn't pass this method to super if specific actions;
    if (item.getItemId() == R.id.actions_delete) {
      // The delete action only shows the dialog. The deletion itself waits for the user to
      // confirm.
      showDeleteConfirmation();
      KeyboardUtils.hideKeyboard(this);
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  private void showDeleteConfirmation() {
    SimpleConfirmationDialog dialog =
        SimpleConfirmationDialog.newInstance(R.string.delete_favorite_message);
    // Confirming runs initLoadingDialog, which shows the loading indicator and asks the presenter
    // to delete.
    dialog.setDialogButtonListener(this::initLoadingDialog);
    dialog.showDialog(getFragmentManager());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == BookingHomeActivity.pickupSearchRequest && resultCode == RESULT_OK) {
      // The address field is refreshed even when the picker returns no location.
      applyPlace(data.getParcelableExtra("suggest_place"));
      unregisterNetworkReceiver();
    }
  }

  private void applyPlace(BookingLocation location) {
    // Only the place id, coordinates and address change. The key, id, name, icon and position of
    // the favorite are kept.
    if (location != null) {
      favorite.setPlaceId(location.getPlaceId());
      favorite.setLatitude(location.getLatitude());
      favorite.setLongitude(location.getLongitude());
      favorite.setAddress(location.getAddress());
    }
  }

  @Override public void onFavoriteSaved(BookingLocation location) {
    // Loading is hidden even on a null result, and the screen then stays open.
    hideLoading();
    if (location != null) {
      // 1 marks the result as an edited favorite
      location.setActionType(1);
      returnResult(location);
    }
  }

  private void returnResult(BookingLocation result) {
    Intent i = new Intent();
    i.putExtra("favorite_places_result", result);
    setResult(RESULT_OK, i);
    finish();
  }

  @Override public void onError(String msg) {
    showError(msg);
  }

  private void showError(String error) {
    hideLoading();
    MessageToaster.show(this, error);
  }

  @Override public void onUpdateSuccess(boolean success) {
    hideLoading();
    // When success is false, the screen stays open with loading hidden.
    if (success) {
      // 2 marks the result as a deleted favorite
      favorite.setActionType(2);
      returnResult(favorite);
    }
  }

  @Override public void onDeleteError(String msg) {
    showError(msg);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_delete, menu);
    return true;
  }

  public void initLoadingDialog() {
    showLoading();
    // favoriteId is null when the screen was opened without a favorite.
    presenter.deleteFavorite(favoriteId);
  }
}
