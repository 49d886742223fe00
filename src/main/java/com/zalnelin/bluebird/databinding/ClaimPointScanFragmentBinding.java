/*
 * Typed holder for the claim point scan layout. The layout has a camera preview with four overlay
 * images around it, a bordered card, zoom buttons with a seek bar, and description and learn-more
 * views. The constructor stores the fourteen views passed in by the subclass. The view model
 * variable is kept in mViewModelBinding, which the subclass's setter writes and the getter
 * returns.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.claimpointscan.ClaimPointScanViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class ClaimPointScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView barcodeBorderImage;

  @NonNull
  public final ImageView btnAddingZoom;

  @NonNull
  public final ImageView btnReduceZoom;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView imgIconDescription;

  @NonNull
  public final LinearLayout llLearnMore;

  @NonNull
  public final PreviewView qrScanView;

  @NonNull
  public final ImageView qrScanViewOverlayBottom;

  @NonNull
  public final ImageView qrScanViewOverlayLeft;

  @NonNull
  public final ImageView qrScanViewOverlayRight;

  @NonNull
  public final ImageView qrScanViewOverlayTop;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final SeekBar zoomControl;

  /**
   * Public and not final. It stays null until a model is set, and getViewModelBinding returns it
   * as it is.
   */
  public ClaimPointScanViewModel mViewModelBinding;

  /**
   * Views arrive in alphabetical order of field name, not in their layout index order. The
   * subclass maps each index to its parameter slot.
   */
  public ClaimPointScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView barcodeBorderImage, ImageView btnAddingZoom, ImageView btnReduceZoom,
      LinearLayout buttonContainer, ImageView imgIconDescription, LinearLayout llLearnMore,
      PreviewView qrScanView, ImageView qrScanViewOverlayBottom, ImageView qrScanViewOverlayLeft,
      ImageView qrScanViewOverlayRight, ImageView qrScanViewOverlayTop, ToolbarWidget toolbar,
      TextView tvDescription, SeekBar zoomControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeBorderImage = barcodeBorderImage;
    this.btnAddingZoom = btnAddingZoom;
    this.btnReduceZoom = btnReduceZoom;
    this.buttonContainer = buttonContainer;
    this.imgIconDescription = imgIconDescription;
    this.llLearnMore = llLearnMore;
    this.qrScanView = qrScanView;
    this.qrScanViewOverlayBottom = qrScanViewOverlayBottom;
    this.qrScanViewOverlayLeft = qrScanViewOverlayLeft;
    this.qrScanViewOverlayRight = qrScanViewOverlayRight;
    this.qrScanViewOverlayTop = qrScanViewOverlayTop;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.zoomControl = zoomControl;
  }

  /**
   * Each subclass decides whether setting the model also marks views dirty or requests a rebind.
   */
  public abstract void setViewModelBinding(@Nullable ClaimPointScanViewModel viewModelBinding);

  @Nullable
  public ClaimPointScanViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
