/*
 * Declares the binding type for layout bottom_sheet_passenger_detail. It holds a save button, a
 * header and a title text, a RadioGroup with two RadioButtons, and a name input made of a
 * TextInputLayout, its edit text and a support TextView. Each is stored as a final non-null field.
 * The static inflate overloads go through ViewDataBinding.inflateInternal, which creates the
 * concrete subclass for that layout, and that subclass fills these fields through the constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnelin.bluebird.R;

public abstract class BottomSheetPassengerDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextView header;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final TextView supportTextName;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView title;

  /**
   * Only the parameter order decides which view lands in which field. The subclass casts array
   * slots into exactly this order, so reordering parameters without changing it there assigns the
   * wrong views.
   */
  public BottomSheetPassengerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSave, TextInputEditText etName, TextView header,
      RadioButton rbMan, RadioButton rbWoman, RadioGroup rgTitle, TextView supportTextName,
      TextInputLayout tilName, TextView title) {
    // _localFieldCount is the number of observable fields the subclass watches. It is handed
    // unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etName = etName;
    this.header = header;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgTitle = rgTitle;
    this.supportTextName = supportTextName;
    this.tilName = tilName;
    this.title = title;
  }

  @NonNull
  public static BottomSheetPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it. The result is typed by the generic argument, so the layout id here has to be
    // the one whose binding is this class.
    return ViewDataBinding.<BottomSheetPassengerDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_passenger_detail, root, attachToRoot, component);
  }

}
