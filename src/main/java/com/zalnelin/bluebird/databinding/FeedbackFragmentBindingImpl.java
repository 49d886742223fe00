/*
 * Binds the feedback screen's views to a FeedbackViewModel, keeping an input EditText, its length
 * counter, a character-limit label and a placeholder in step with two LiveData strings, inputValue
 * and counterChar. State changes mark bits in mDirtyFlags: 0x1 for counterChar, 0x2 for
 * inputValue, 0x4 for a new view model and 0x8 for a full invalidation. requestRebind then leads
 * to executeBindings, which reads the flags and updates only the views they affect. The inverse
 * listener writes typed text back into inputValue, and that write comes back in as a 0x2 change.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class FeedbackFragmentBindingImpl extends FeedbackFragmentBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 4 hold bound views found without an
     * entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 14 are filled by id, which is why mapBindings is asked for 15 slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.rvFeedback, 8);
        sViewsWithIds.put(R.id.vDivider, 9);
        sViewsWithIds.put(R.id.containerAdditionalNotes, 10);
        sViewsWithIds.put(R.id.tvMore, 11);
        sViewsWithIds.put(R.id.titleNotes, 12);
        sViewsWithIds.put(R.id.cardBottom, 13);
        sViewsWithIds.put(R.id.btnSubmitFeedback, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the current length of inputValue, set from the 0x2/0x4/0x8 branch.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Shows counterChar's raw text, set from the 0x1/0x4/0x8 branch.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etInputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes and copies it into viewModelBinding.inputValue. If
        // the view model or its LiveData is null, the typed text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModelBinding.inputValue.setValue(Value)
            //         is viewModelBinding.inputValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputName);
            // viewModelBinding
            com.zalnelin.bluebird.ui.pages.feedback.FeedbackViewModel viewModelBinding = mViewModelBinding;
            // viewModelBinding != null
            boolean viewModelBindingJavaLangObjectNull = false;
            // viewModelBinding.inputValue
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindingInputValue = null;
            // viewModelBinding.inputValue != null
            boolean viewModelBindingInputValueJavaLangObjectNull = false;

            // The LiveData is fetched fresh on each change rather than cached, so a view model
            // swapped in later is written to.
            viewModelBindingJavaLangObjectNull = (viewModelBinding) != (null);
            if (viewModelBindingJavaLangObjectNull) {

                viewModelBindingInputValue = viewModelBinding.getInputValue();

                viewModelBindingInputValueJavaLangObjectNull = (viewModelBindingInputValue) != (null);
                if (viewModelBindingInputValueJavaLangObjectNull) {

                    // Setting the value notifies the registered observer, which flags 0x2 and
                    // rebinds etInputName with the same text.
                    viewModelBindingInputValue.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Collects the 15 views from the inflated root and hands them to the array-based constructor.
     */
    public FeedbackFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FeedbackFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sets aside two local observable slots: 0 for counterChar and 1 for inputValue,
        // matching the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to find untagged bound views.
        this.counterCharPlaceholder.setTag(null);
        this.etInputName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag lets this binding be found from its root view later.
        setRootTag(root);
        // Schedules the first full bind; without it no view would show view-model data until
        // something changed.
        invalidateAll();
    }

    /**
     * Replaces all pending flags with only 0x8, which every mask in executeBindings includes, so
     * every view is rebound and the text watcher is installed again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag, including 0x8 set by the constructor, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new view model, flags 0x4 so both LiveData fields are read again and
     * re-registered, then notifies observers and schedules a rebind.
     */
    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.feedback.FeedbackViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 16 is the binding id of the view model variable
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Returns true only for the viewModelBinding id; any other id is ignored and reported as not
     * set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sends LiveData change callbacks to the handler for the slot the field was registered under;
     * unknown slots return false so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingCounterChar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingInputValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Flags 0x1 so the placeholder, the limit label and the max length are recomputed.
     */
    private boolean onChangeViewModelBindingCounterChar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingCounterChar, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flags 0x2 so the EditText text, the length label and the max length are recomputed.
     */
    private boolean onChangeViewModelBindingInputValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingInputValue, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes values in one pass and then applies them to views, each view guarded by the mask of
     * flags its inputs depend on.
     */
    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving mid-bind sets new
        // flags and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBindingCounterCharGetValue = null;
        boolean viewModelBindingCounterCharEqualsI0 = false;
        com.zalnelin.bluebird.ui.pages.feedback.FeedbackViewModel viewModelBinding = mViewModelBinding;
        java.lang.String viewModelBindingInputValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingInputValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingCounterChar = null;
        int viewModelBindingInputValueLength = 0;
        java.lang.String viewModelBindingInputValueLengthString = null;
        int counterCharPlaceholderVisibility = 0;
        int viewModelBindingCounterCharNumber = 0;
        int viewModelBindingInputValueLengthPlusOne = 0;
        int etInputNameMaxLength = 0;

        // Mask 0xf covers all four input bits, since counterChar feeds the max length that every
        // change can affect.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.counterChar
                    viewModelBindingCounterChar = viewModelBinding.getCounterChar();
                }
            // Registering with null, when there is no view model, leaves slot 0 with nothing
            // observed.
            updateLiveDataRegistration(0, viewModelBindingCounterChar);

            if (viewModelBindingCounterChar != null) {
                // read viewModelBinding.counterChar.getValue()
                viewModelBindingCounterCharGetValue = viewModelBindingCounterChar.getValue();
            }

            // A null counterChar value leaves the flag false, so it takes the same branch as any
            // value other than "0".
            if (viewModelBindingCounterCharGetValue != null) {
                // read viewModelBinding.counterChar.getValue().equals("0")
                viewModelBindingCounterCharEqualsI0 = viewModelBindingCounterCharGetValue.equals("0");
            }
        // Picks one of two branch bits for the max length: 0x80 when counterChar is "0" and 0x40
        // otherwise. These bits exist only in the local copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0xfL) != 0) {
            if(viewModelBindingCounterCharEqualsI0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Mask 0xd is 0x1, 0x4 and 0x8, the bits on which counterChar-derived views depend.
        if ((dirtyFlags & 0xdL) != 0) {
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelBindingCounterCharEqualsI0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read viewModelBinding.counterChar.getValue().equals("0") ? View.INVISIBLE : View.VISIBLE
            counterCharPlaceholderVisibility = ((viewModelBindingCounterCharEqualsI0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Mask 0xe is 0x2, 0x4 and 0x8, the bits on which inputValue-derived views depend.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.inputValue
                    viewModelBindingInputValue = viewModelBinding.getInputValue();
                }
            // Observes inputValue in slot 1 so that later edits reach
            // onChangeViewModelBindingInputValue.
            updateLiveDataRegistration(1, viewModelBindingInputValue);

            if (viewModelBindingInputValue != null) {
                // read viewModelBinding.inputValue.getValue()
                viewModelBindingInputValueGetValue = viewModelBindingInputValue.getValue();
            }

            // read viewModelBinding.inputValue.getValue().length()
            viewModelBindingInputValueLength = ((viewModelBindingInputValueGetValue != null) ? (viewModelBindingInputValueGetValue.length()) : (0));
            // read String.valueOf(viewModelBinding.inputValue.getValue().length())
            viewModelBindingInputValueLengthString = java.lang.String.valueOf(viewModelBindingInputValueLength);
        }
        }

        // With counterChar not "0", its text is parsed as the limit; for example "20" becomes a
        // max length of 20.
        if ((dirtyFlags & 0x40L) != 0) {
                // read ViewDataBinding.safeUnbox(Integer.valueOf(viewModelBinding.counterChar.getValue()))
                viewModelBindingCounterCharNumber = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(viewModelBindingCounterCharGetValue));
        }
        // With counterChar "0", the limit follows the current input; inputValue is read here again
        // because the 0x2-guarded read above does not run when only counterChar changed.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.inputValue
                    viewModelBindingInputValue = viewModelBinding.getInputValue();
                }
            updateLiveDataRegistration(1, viewModelBindingInputValue);

            if (viewModelBindingInputValue != null) {
                // read viewModelBinding.inputValue.getValue()
                viewModelBindingInputValueGetValue = viewModelBindingInputValue.getValue();
            }
            if (viewModelBindingInputValueGetValue != null) {
                // read viewModelBinding.inputValue.getValue().length()
                viewModelBindingInputValueLength = viewModelBindingInputValueGetValue.length();
            }

            // read viewModelBinding.inputValue.getValue().length() + 1
            viewModelBindingInputValueLengthPlusOne = viewModelBindingInputValueLength + 1;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModelBinding.counterChar.getValue().equals("0") ? inputValue length + 1 : counterChar as a number
                etInputNameMaxLength = ((viewModelBindingCounterCharEqualsI0) ? (viewModelBindingInputValueLengthPlusOne) : (viewModelBindingCounterCharNumber));
        }
        // The placeholder is hidden with INVISIBLE when counterChar is "0" and shown for any other
        // value, including null.
        if ((dirtyFlags & 0xdL) != 0) {

                this.counterCharPlaceholder.setVisibility(counterCharPlaceholderVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelBindingCounterCharGetValue);
        }
        // Max length is applied before the text below, so on a full bind the new limit is in place
        // when the text is set.
        if ((dirtyFlags & 0xfL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etInputName, etInputNameMaxLength);
        }
        // The text is pushed back into the EditText. This relies on
        // TextViewBindingAdapter.setText, which skips the update when the content is already the
        // same, so it does not loop with the inverse listener.
        if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputName, viewModelBindingInputValueGetValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBindingInputValueLengthString);
        }
        // The watcher that feeds the inverse listener is attached only on a full invalidation, not
        // on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputNameandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
