/*
 * Binds the trip-purpose input modal's views to a ModalInputTripPurposeViewModel through six
 * LiveData values: hint, clear-icon toggle, character counter, input value, save-button toggle and
 * title. Setting the view model or calling invalidateAll raises bits in mDirtyFlags and requests a
 * rebind. A LiveData change reaches onFieldChange, which raises only that value's bit.
 * executeBindings then takes and clears the flags, re-reads and re-registers only the LiveData
 * whose mask matches, and pushes the results into the save button, the clear icon, the EditText
 * and the title. The counter and the input value together decide the EditText's maximum length.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeViewModel;

public class ModalInputTripPurposeFragmentBindingImpl extends ModalInputTripPurposeFragmentBinding  {

    /**
     * No included layouts, so mapBindings gets null here and resolves every view from this layout
     * alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id. rvTripPurpose goes to
        // slot 5 of the bindings array, so the array has six slots: slot 0 is the root and slots 1
        // to 4 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvTripPurpose, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Inflation entry point. mapBindings walks root and fills a six-slot array, and the second
     * constructor unpacks that array.
     */
    public ModalInputTripPurposeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ModalInputTripPurposeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields. It matches slots 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange, one per LiveData.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the bound views. rvTripPurpose was found
        // by id and is not touched here.
        this.btnSave.setTag(null);
        this.clearIcon.setTag(null);
        this.input.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modalTitle.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with 0x80 and
        // schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings zeroes the flags, and true again after any
        // setter call or LiveData change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Listeners on this binding are told that the variable changed before the rebind is
        // requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 hint,
        // 1 enabledClearIcon, 2 counterChar, 3 inputValue, 4 isButtonSaveEnabled, 5 title.
        // Returning true tells the base class a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingEnabledClearIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingCounterChar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingInputValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingIsButtonSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBindingTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value itself changed. Only then is 0x1 raised, which reruns
     * just the hint block (mask 0xc1).
     */
    private boolean onChangeViewModelBindingHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 reruns only the clear-icon block (mask 0xc2), which sets both the icon's visibility and
     * the EditText's end padding.
     */
    private boolean onChangeViewModelBindingEnabledClearIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingEnabledClearIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 and 0x8 both lie in mask 0xcc, so a change to the counter or to the input recomputes the
     * max length.
     */
    private boolean onChangeViewModelBindingCounterChar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingCounterChar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * This slot is registered only while counterChar is "0". In that state each change of
     * inputValue raises 0x8, and the limit follows the text length.
     */
    private boolean onChangeViewModelBindingInputValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 reruns only the save-button block (mask 0xd0).
     */
    private boolean onChangeViewModelBindingIsButtonSaveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsButtonSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 is raised by a title change and is covered only by mask 0xe0, which drives modalTitle.
     */
    private boolean onChangeViewModelBindingTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ModalInputTripPurposeViewModel viewModelBinding = mViewModelBinding;
        java.lang.String viewModelBindingHintGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingEnabledClearIcon = null;
        int viewModelBindingCounterCharGetValueInt = 0;
        java.lang.Boolean viewModelBindingIsButtonSaveEnabledGetValue = null;
        int viewModelBindingCounterCharLengthAndViewModelBindingCounterCharGetValueEqualsOne = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingHint = null;
        java.lang.String viewModelBindingCounterCharGetValueStr = null;
        java.lang.String viewModelBindingTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsButtonSaveEnabled = null;
        boolean viewModelBindingCounterCharGetValueEqualsZero = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingCounterChar = null;
        java.lang.Boolean viewModelBindingEnabledClearIconGetValue = null;
        boolean viewModelBindingEnabledClearIconGetValueBoolean = false;
        int viewModelBindingEnabledClearIconViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBindingInputValueGetValue = null;
        int viewModelBindingInputValueGetValueLength = 0;
        int viewModelBindingInputValueGetValueLengthPlusOne = 0;
        int viewModelBindingCounterCharLengthAndViewModelBindingCounterCharGetValueEqualsOnePaddingRight = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingInputValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingTitle = null;
        boolean viewModelBindingIsButtonSaveEnabledGetValueBoolean = false;

        // 0xff covers every bit mDirtyFlags can hold. With none set, no LiveData is read and only
        // the branch bits below decide the rest.
        if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModelBinding != null) {
                            // read viewModelBinding.hint
                            viewModelBindingHint = viewModelBinding.getHint();
                        }
                        // Registers slot 0 so that the next change of hint calls onFieldChange
                        // with localFieldId 0. It is called even when the model is null.
                        updateLiveDataRegistration(0, viewModelBindingHint);


                        if (viewModelBindingHint != null) {
                            // read viewModelBinding.hint.getValue()
                            viewModelBindingHintGetValue = viewModelBindingHint.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModelBinding != null) {
                            // read viewModelBinding.enabledClearIcon
                            viewModelBindingEnabledClearIcon = viewModelBinding.getEnabledClearIcon();
                        }
                        updateLiveDataRegistration(1, viewModelBindingEnabledClearIcon);


                        if (viewModelBindingEnabledClearIcon != null) {
                            // read viewModelBinding.enabledClearIcon.getValue()
                            viewModelBindingEnabledClearIconGetValue = viewModelBindingEnabledClearIcon.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBinding.enabledClearIcon.getValue())
                        viewModelBindingEnabledClearIconGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingEnabledClearIconGetValue);
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelBindingEnabledClearIconGetValueBoolean) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModelBindingEnabledClearIconGetValueBoolean ? View.VISIBLE : View.GONE
                        viewModelBindingEnabledClearIconViewVISIBLEViewGONE = ((viewModelBindingEnabledClearIconGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModelBindingEnabledClearIconGetValueBoolean ? 60 : 0
                        viewModelBindingCounterCharLengthAndViewModelBindingCounterCharGetValueEqualsOnePaddingRight = ((viewModelBindingEnabledClearIconGetValueBoolean) ? (60) : (0));
                }
                if ((dirtyFlags & 0xccL) != 0) {

                        if (viewModelBinding != null) {
                            // read viewModelBinding.counterChar
                            viewModelBindingCounterChar = viewModelBinding.getCounterChar();
                        }
                        updateLiveDataRegistration(2, viewModelBindingCounterChar);


                        if (viewModelBindingCounterChar != null) {
                            // read viewModelBinding.counterChar.getValue()
                            viewModelBindingCounterCharGetValueStr = viewModelBindingCounterChar.getValue();
                        }


                        if (viewModelBindingCounterCharGetValueStr != null) {
                            // read viewModelBinding.counterChar.getValue().equals("0")
                            viewModelBindingCounterCharGetValueEqualsZero = viewModelBindingCounterCharGetValueStr.equals("0");
                        }
                    // Records which side of the max-length condition applies: 0x200 when the
                    // counter is "0" (use the input length), 0x100 otherwise (parse the counter).
                    if((dirtyFlags & 0xccL) != 0) {
                        if(viewModelBindingCounterCharGetValueEqualsZero) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModelBinding != null) {
                            // read viewModelBinding.isButtonSaveEnabled
                            viewModelBindingIsButtonSaveEnabled = viewModelBinding.isButtonSaveEnabled();
                        }
                        updateLiveDataRegistration(4, viewModelBindingIsButtonSaveEnabled);


                        if (viewModelBindingIsButtonSaveEnabled != null) {
                            // read viewModelBinding.isButtonSaveEnabled.getValue()
                            viewModelBindingIsButtonSaveEnabledGetValue = viewModelBindingIsButtonSaveEnabled.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBinding.isButtonSaveEnabled.getValue())
                        viewModelBindingIsButtonSaveEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIsButtonSaveEnabledGetValue);
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModelBinding != null) {
                            // read viewModelBinding.title
                            viewModelBindingTitle = viewModelBinding.getTitle();
                        }
                        updateLiveDataRegistration(5, viewModelBindingTitle);


                        if (viewModelBindingTitle != null) {
                            // read viewModelBinding.title.getValue()
                            viewModelBindingTitleGetValue = viewModelBindingTitle.getValue();
                        }
                }
        }
        // The counter text must parse as a decimal int, or Integer.valueOf throws
        // NumberFormatException. For example, "25" gives 25.
        if ((dirtyFlags & 0x100L) != 0) {

                // read Integer.valueOf(viewModelBinding.counterChar.getValue())
                viewModelBindingCounterCharGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(viewModelBindingCounterCharGetValueStr));
        }
        // inputValue is read and registered only when the counter is "0". A null value counts as
        // length 0, so the limit becomes 1.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.inputValue
                    viewModelBindingInputValue = viewModelBinding.getInputValue();
                }
                updateLiveDataRegistration(3, viewModelBindingInputValue);


                if (viewModelBindingInputValue != null) {
                    // read viewModelBinding.inputValue.getValue()
                    viewModelBindingInputValueGetValue = viewModelBindingInputValue.getValue();
                }


                if (viewModelBindingInputValueGetValue != null) {
                    // read viewModelBinding.inputValue.getValue().length()
                    viewModelBindingInputValueGetValueLength = viewModelBindingInputValueGetValue.length();
                }

                // read viewModelBinding.inputValue.getValue().length()+1
                viewModelBindingInputValueGetValueLengthPlusOne = viewModelBindingInputValueGetValueLength + 1;
        }

        // Example: counter "0" with input "abc" gives 3 + 1 = 4. Counter "25" gives 25, whatever
        // the input holds.
        if ((dirtyFlags & 0xccL) != 0) {

                // read viewModelBinding.counterChar.getValue().equals("0") ? viewModelBinding.inputValue.getValue().length()+1 : Integer.valueOf(viewModelBinding.counterChar.getValue())
                viewModelBindingCounterCharLengthAndViewModelBindingCounterCharGetValueEqualsOne = ((viewModelBindingCounterCharGetValueEqualsZero) ? (viewModelBindingInputValueGetValueLengthPlusOne) : (viewModelBindingCounterCharGetValueInt));
        }

        if ((dirtyFlags & 0xd0L) != 0) {

            // A null isButtonSaveEnabled value was unboxed to false, so the button is disabled.
            this.btnSave.setEnabled(viewModelBindingIsButtonSaveEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.clearIcon.setVisibility(viewModelBindingEnabledClearIconViewVISIBLEViewGONE);
            // The end padding is driven by the same boolean as the icon's visibility, so the two
            // always change together.
            ViewBindingAdapter.setPaddingEnd(this.input, viewModelBindingCounterCharLengthAndViewModelBindingCounterCharGetValueEqualsOnePaddingRight);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null hint value clears the EditText's hint.
            this.input.setHint(viewModelBindingHintGetValue);
        }
        if ((dirtyFlags & 0xccL) != 0) {

            // Reapplied on each counter or input change. While the counter is "0", this keeps the
            // limit one above the current text length.
            TextViewBindingAdapter.setMaxLength(this.input, viewModelBindingCounterCharLengthAndViewModelBindingCounterCharGetValueEqualsOne);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The adapter compares the new text with the current text and skips the update when
            // they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modalTitle, viewModelBindingTitleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinding.hint
        flag 1 (0x2L): viewModelBinding.enabledClearIcon
        flag 2 (0x4L): viewModelBinding.counterChar
        flag 3 (0x8L): viewModelBinding.inputValue
        flag 4 (0x10L): viewModelBinding.isButtonSaveEnabled
        flag 5 (0x20L): viewModelBinding
        flag 6 (0x40L): viewModelBinding
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModelBinding.counterChar.getValue() is not "0"
        flag 9 (0x200L): viewModelBinding.counterChar.getValue() equals "0"
        flag 10 (0x400L): viewModelBinding.enabledClearIcon.getValue() is false
        flag 11 (0x800L): viewModelBinding.enabledClearIcon.getValue() is true
        flag 12 (0x1000L): viewModelBinding.enabledClearIcon.getValue() is false
        flag 13 (0x2000L): viewModelBinding.enabledClearIcon.getValue() is true
    flag mapping end*/
}
