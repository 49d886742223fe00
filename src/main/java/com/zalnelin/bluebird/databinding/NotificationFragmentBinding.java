/*
 * Exposes the notification layout's list, loading container, shimmer container and toolbar as
 * final fields, plus the NotificationViewModel bound to it, on top of AndroidX ViewDataBinding. A
 * subclass passes the four views in through the constructor and implements setViewModel, which
 * fills mViewModel for getViewModel to return.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.notification.NotificationViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class NotificationFragmentBinding extends ViewDataBinding {
  public final ListView listContent;

  public final ConstraintLayout loadingContainer;

  public final ShimmerFrameLayout shimmerContainer;

  public final ToolbarWidget toolbar;

  public NotificationViewModel mViewModel;

  public NotificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listContent, ConstraintLayout loadingContainer, ShimmerFrameLayout shimmerContainer,
      ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContent = listContent;
    this.loadingContainer = loadingContainer;
    this.shimmerContainer = shimmerContainer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(NotificationViewModel viewModel);

  /**
   * Nullable because mViewModel stays null until setViewModel has been called.
   */
  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }
}
