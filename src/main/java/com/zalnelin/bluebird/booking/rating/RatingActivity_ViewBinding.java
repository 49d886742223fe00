/*
 * Binds RatingActivity's views and click handlers on top of the base activity binding. The
 * constructor finds each required view in the source, casts it to the field's type and assigns it
 * to the activity. For the Done view and the three tip views it also attaches a debouncing
 * listener that calls the matching activity method. Those four views are kept here so unbind can
 * detach their listeners. unbind clears the activity's fields and these listeners, then delegates
 * to the base class, and a second call throws.
 */
package com.zalnelin.bluebird.booking.rating;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.FeedbackEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class RatingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private RatingActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View btnDoneView;

  private View defaultTipView;

  private View noTipView;

  private View otherTipView;

  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    // The base binding runs first, then this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method and appears in the error if the view is
    // missing. The view is found once and reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'submitRating'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // Repeated taps in quick succession are debounced before they reach submitRating.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitRating();
      }
    });
    target.etEnterTip = Utils.findRequiredViewAsType(source, R.id.et_enter_tip, "field 'etEnterTip'", EditText.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", FeedbackEditText.class);
    target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar'", CircleImageView.class);
    target.layoutExtra = Utils.findRequiredViewAsType(source, R.id.layout_extra, "field 'layoutExtra'", FrameLayout.class);
    target.layoutFare = Utils.findRequiredViewAsType(source, R.id.layout_fare, "field 'layoutFare'", FrameLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", FrameLayout.class);
    target.layoutRatingNotFull = Utils.findRequiredViewAsType(source, R.id.layout_star_rating_not_full, "field 'layoutRatingNotFull'", LinearLayout.class);
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layoutTip'", FrameLayout.class);
    target.layoutTotalCost = Utils.findRequiredViewAsType(source, R.id.layout_total_cost, "field 'layoutTotalCost'", FrameLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.rvPredefinedReason = Utils.findRequiredViewAsType(source, R.id.rv_reasons, "field 'rvPredefinedReason'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Bound as a plain View, so no cast is needed.
    target.settingTipGroup = Utils.findRequiredView(source, R.id.setting_tip_group, "field 'settingTipGroup'");
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // Same pattern as Done: one lookup serves the field, the stored view and the debounced
    // defaultTipClick listener.
    view = Utils.findRequiredView(source, R.id.tv_default_tip, "field 'tvDefaultTip' and method 'defaultTipClick'");
    target.tvDefaultTip = Utils.castView(view, R.id.tv_default_tip, "field 'tvDefaultTip'", TextView.class);
    defaultTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defaultTipClick();
      }
    });
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_tip, "field 'tvNoTip' and method 'noTipClick'");
    target.tvNoTip = Utils.castView(view, R.id.tv_no_tip, "field 'tvNoTip'", TextView.class);
    noTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noTipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_tip, "field 'tvOtherTip' and method 'otherTipClick'");
    target.tvOtherTip = Utils.castView(view, R.id.tv_other_tip, "field 'tvOtherTip'", TextView.class);
    otherTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherTipClick();
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
  }

  @Override
  public void unbind() {
    RatingActivity target = this.target;
    // Unbinding twice fails fast rather than clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields is what makes its own null checks, such as the one in
    // onRatingChanged, skip late callbacks.
    target.btnDone = null;
    target.etEnterTip = null;
    target.etFeedback = null;
    target.ivDriverAvatar = null;
    target.layoutExtra = null;
    target.layoutFare = null;
    target.layoutLoading = null;
    target.layoutRatingNotFull = null;
    target.layoutTip = null;
    target.layoutTotalCost = null;
    target.ratingBar = null;
    target.rvPredefinedReason = null;
    target.scrollView = null;
    target.settingTipGroup = null;
    target.shimmerFrameLayout = null;
    target.tvDefaultTip = null;
    target.tvDriverName = null;
    target.tvExtra = null;
    target.tvFare = null;
    target.tvNoTip = null;
    target.tvOtherTip = null;
    target.tvTip = null;
    target.tvTotalCost = null;

    // The listeners are detached so these views no longer reach the activity through the anonymous
    // listeners that capture it.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    defaultTipView.setOnClickListener(null);
    defaultTipView = null;
    noTipView.setOnClickListener(null);
    noTipView = null;
    otherTipView.setOnClickListener(null);
    otherTipView = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
