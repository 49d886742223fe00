/*
 * Looks up each view of the choose-on-map screen by id, stores it on the activity's fields and
 * routes clicks and focus changes to the activity's handler methods, and unbind later undoes all
 * of it. The constructor runs against an already inflated layout. Each view that gets a listener
 * is also kept in a private field so that unbind can detach that listener. Unbind may run only
 * once per instance.
 */
package com.zalnelin.bluebird.chooseonmap;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.rich.LocationEditView;
import com.zalnelin.bluebird.customview.rich.LocationInfoView;

public class ChooseOnMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as cleared.
   */
  private ChooseOnMapActivity target;

  /**
   * These references exist only so that unbind can remove the listeners set in the constructor.
   */
  private View viewBtnClearSearch;
  private View viewBtnSearch;
  private View viewEtAddressSearch;
  private View viewIcTvBackSearch;
  private View viewSuggestionView;

  public ChooseOnMapActivity_ViewBinding(final ChooseOnMapActivity target, View source) {
    // The base class binds its own views first, before this screen's views are looked up.
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method that need this view, for the error raised
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_clear_search, "field 'btnClear' and method 'onClearClick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear_search, "field 'btnClear'", Button.class);
    viewBtnClearSearch = view;
    // Rapid repeated taps are collapsed into a single call to onClearClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClickSearch'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address_search, "field 'etAddressSearch' and method 'onFocusSearchChanged'");
    target.etAddressSearch = Utils.castView(view, R.id.et_address_search, "field 'etAddressSearch'", EditText.class);
    viewEtAddressSearch = view;
    // Focus changes are not debounced; each gain and loss reaches onFocusSearchChanged, which
    // shows or hides the suggestion list.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusSearchChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_tv_back_search, "field 'icTvBack' and method 'onBackClick'");
    target.icTvBack = Utils.castView(view, R.id.ic_tv_back_search, "field 'icTvBack'", IconicsTextView.class);
    viewIcTvBackSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // Views with no listener are assigned straight to the activity and not kept here, since unbind
    // has nothing to detach from them.
    target.ivCenterMaker = Utils.findRequiredViewAsType(source, R.id.iv_center_marker, "field 'ivCenterMaker'", ImageView.class);
    target.locationEditView = Utils.findRequiredViewAsType(source, R.id.view_location_edit, "field 'locationEditView'", LocationEditView.class);
    target.locationInfoView = Utils.findRequiredViewAsType(source, R.id.location_info_view, "field 'locationInfoView'", LocationInfoView.class);
    target.markerInfoLayout = Utils.findRequiredViewAsType(source, R.id.marker_info_layout, "field 'markerInfoLayout'", RelativeLayout.class);
    target.pbAutoComplete = Utils.findRequiredView(source, R.id.pb_auto_complete, "field 'pbAutoComplete'");
    target.rvSearchLocation = Utils.findRequiredViewAsType(source, R.id.rv_search_location, "field 'rvSearchLocation'", RecyclerView.class);
    target.suggestionListLayout = Utils.findRequiredView(source, R.id.suggestion_list_layout, "field 'suggestionListLayout'");
    // This view is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.suggestion_view, "method 'dismissSuggestionLayout'");
    viewSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissSuggestionLayout();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseOnMapActivity target = this.target;
    // A second call fails because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.btnClear = null;
    target.btnSearch = null;
    target.etAddressSearch = null;
    target.icTvBack = null;
    target.ivCenterMaker = null;
    target.locationEditView = null;
    target.locationInfoView = null;
    target.markerInfoLayout = null;
    target.pbAutoComplete = null;
    target.rvSearchLocation = null;
    target.suggestionListLayout = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    viewBtnClearSearch.setOnClickListener(null);
    viewBtnClearSearch = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewEtAddressSearch.setOnFocusChangeListener(null);
    viewEtAddressSearch = null;
    viewIcTvBackSearch.setOnClickListener(null);
    viewIcTvBackSearch = null;
    viewSuggestionView.setOnClickListener(null);
    viewSuggestionView = null;

    // The base bindings are released last, after this screen's own bindings.
    super.unbind();
  }
}
