/*
 * Shared base for the add and edit favorite screens. It keeps the submit button enabled only while
 * both the location name and the address fields hold text, and it validates each text field when
 * its focus changes. It also sets up a six-column grid of favorite icons and opens the map picker
 * when the address field is tapped. AddFavoriteActivity and EditFavoriteActivity call
 * setupToolbar, registerNetworkReceiver and readIntentExtras in that order, after injection. The
 * favorite field holds the location being added or edited, and it is handed to the map picker as
 * the suggested place.
 */
package com.zalnelin.bluebird.favorite;

import io.reactivex.Observable;
import timber.log.Timber;
import com.ykhdzr.flow.Flow;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.chooseonmap.ChooseOnMapActivity;
import com.zalnelin.bluebird.favorite.adapter.IconFavoriteAdapter;
import com.zalnelin.bluebird.favorite.adapter.SpacingItemDecoration;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.util.FavoriteFieldValidator;
import com.zalnelin.bluebird.util.RxEditText;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;


import javax.inject.Inject;

public abstract class BaseFavoriteActivity extends BaseActivity {
  @NotEmpty @BindView(R.id.et_location_name) protected EditText etLocationName;
  @BindView(R.id.btn_submit) protected Button btnSubmit;
  @BindView(R.id.et_address) protected EditText etAddress;
  @BindView(R.id.et_note_to_driver) protected EditText etNoteToDriver;
  @BindView(R.id.rv_icon_favorite) protected RecyclerView rvIconFavorite;
  @Inject protected IconFavoriteAdapter iconAdapter;
  @Inject FavoriteFieldValidator validator;

  protected BookingLocation favorite;

  /**
   * Each subscription is tied to the activity lifecycle through AutoDispose, and errors are only
   * logged. The emitted focus flag is ignored, so validation runs both when a field gains focus
   * and when it loses it. The injected validator and the bound views must exist before this runs.
   */
  protected void setupToolbar() {
    initLoadingDialog().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe(aBoolean -> setSubmitEnabled(aBoolean), Timber::i);
    RxEditText.focusChanges(etLocationName).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe(aBoolean -> validator.validate(etLocationName, true), Timber::i);
    RxEditText.focusChanges(etAddress).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe(aBoolean -> validator.validate(etAddress, true), Timber::i);
    RxEditText.focusChanges(etNoteToDriver).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe(aBoolean -> validator.validate(etNoteToDriver, true), Timber::i);
  }

  // Emits whether both the location name and the address are filled in.
  private Observable<Boolean> initLoadingDialog() {
    // combineLatest emits nothing until both fields have emitted once. distinctUntilChanged stops
    // the button from being set again to the same state. For example, a filled name with an empty
    // address gives false, and typing one address character then gives true.
    return Observable.combineLatest(RxEditText.nonEmptyChanges(etLocationName),
      RxEditText.nonEmptyChanges(etAddress), (destination, booking) -> destination && booking)
      .distinctUntilChanged();
  }

  protected void registerNetworkReceiver() {
    // Position 4 selects the fifth icon, "fav_icon_5", by default. EditFavoriteActivity may
    // replace this choice afterwards in selectIcon. The adapter's 12 items in 6 columns form two
    // rows.
    iconAdapter.setSelectedPosition(4);
    int padding = getResources().getDimensionPixelSize(R.dimen.padding_middle);
    rvIconFavorite.addItemDecoration(new SpacingItemDecoration(0, padding, padding, padding));
    rvIconFavorite.setLayoutManager(new GridLayoutManager(this, 6));
    rvIconFavorite.setAdapter(iconAdapter);
  }

  private void setSubmitEnabled(boolean enabled) {
    btnSubmit.setEnabled(enabled);
  }

  @OnClick(R.id.btn_submit) protected abstract void submit();

  @OnClick(R.id.et_address) protected void onClickChooseOnMap() {
    Bundle bundle = new Bundle();
    // The favorite may still be null here. Both subclasses match the result in onActivityResult
    // against the same pickupSearchRequest code used below.
    bundle.putParcelable("suggest_place", favorite);
    bundle.putInt("request_code", BookingHomeActivity.pickupSearchRequest);
    Flow.with(this)
        .extras(bundle)
        .requestCode(BookingHomeActivity.pickupSearchRequest)
        .start(ChooseOnMapActivity.class);
  }

  protected abstract void readIntentExtras();
}
