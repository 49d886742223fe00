/*
 * Typed holder for the container, icon and value views of the input_button_widget layout, with
 * inflate helpers that build that layout as this type. The shorter inflate supplies the default
 * binding component and defers to the longer one.
 */
package com.zalnelin.bluebird.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

@SuppressWarnings("unchecked")
public abstract class InputButtonWidgetBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView value;

  /**
   * container is passed like the other views; in the subclass it is also the root view of the
   * layout.
   */
  public InputButtonWidgetBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView icon,
      android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.value = value;
  }

  /**
   * Uses the default binding component. With a null root, attachToRoot has no effect and the top
   * view gets no parent layout params.
   */
  @NonNull
  public static InputButtonWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * inflateInternal inflates and binds in one call. The cast holds as long as
   * R.layout.input_button_widget maps to a binding of this type.
   */
  @NonNull
  public static InputButtonWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (InputButtonWidgetBinding) inflateInternal(inflater, R.layout.input_button_widget,
                  root, attachToRoot, bindingComponent);
  }
}
