/*
 * Exposes the views of the city selection screen, including the keyword field inside its card, the
 * results list, and an empty-result view with a message and a button, plus a view model slot. The
 * subclass hands the seven views to the constructor and implements setViewModel. getViewModel
 * reads the public mViewModel field directly, so it returns whatever was last stored, or null.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.selectcity.SelectCityViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class SelectCityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnJakartaContactCenter;

  @NonNull
  public final ConstraintLayout clEmptySearchResultView;

  @NonNull
  public final CardView cvKeyword;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Public and marked Bindable; the subclass's setViewModel writes it.
   */
  @Bindable
  public SelectCityViewModel mViewModel;

  /**
   * The fields are final and set only here, so each reference points to the view found in the
   * layout for the binding's whole life.
   */
  public SelectCityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnJakartaContactCenter, ConstraintLayout clEmptySearchResultView, CardView cvKeyword,
      EditText etKeyword, RecyclerView rvSearchResults, ToolbarWidget toolbar, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJakartaContactCenter = btnJakartaContactCenter;
    this.clEmptySearchResultView = clEmptySearchResultView;
    this.cvKeyword = cvKeyword;
    this.etKeyword = etKeyword;
    this.rvSearchResults = rvSearchResults;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  public abstract void setViewModel(@Nullable SelectCityViewModel viewModel);

  @Nullable
  public SelectCityViewModel getViewModel() {
    return mViewModel;
  }
}
