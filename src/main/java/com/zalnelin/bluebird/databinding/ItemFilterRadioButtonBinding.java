/*
 * Abstract binding whose only field is the RadioButton of the item_filter_radio_button layout.
 * Both factories inflate that layout through ViewDataBinding.inflateInternal with no parent and no
 * attach, so the returned view always starts detached. The one-argument form supplies
 * DataBindingUtil's default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public abstract class ItemFilterRadioButtonBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RadioButton rbOption;

    public ItemFilterRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RadioButton rbOption) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stores the button located by the subclass and passes the field count to ViewDataBinding.
        this.rbOption = rbOption;
    }

    @NonNull
    public static ItemFilterRadioButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component is forwarded to the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFilterRadioButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false means no parent layout parameters are applied to the inflated
        // button.
        return (ItemFilterRadioButtonBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_radio_button, null, false, bindingComponent);
    }

}
