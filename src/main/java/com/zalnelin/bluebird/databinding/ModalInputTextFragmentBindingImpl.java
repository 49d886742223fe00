/*
 * Keeps the views of a text-input modal in step with a ModalInputTextViewModel in both directions.
 * Each LiveData the view model exposes is observed in its own numbered slot. A change in a slot
 * sets that slot's bit in mDirtyFlags, a new view model sets 0x1000 and invalidateAll sets 0x2000,
 * and requestRebind then leads to executeBindings. That pass reads only the values whose bits are
 * set and writes them into the title, hint, input text, counters, save button, clear icon, place
 * widget and warning text. Text typed into the EditText flows back into inputValue through
 * inputandroidTextAttrChanged, and a tap on the clear icon calls clearEditText on the view model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class ModalInputTextFragmentBindingImpl extends ModalInputTextFragmentBinding implements com.zalnelin.bluebird.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup table from view id to slot in the bindings array, for views that are found by id
     * rather than by a binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner widget goes into slot 10; nothing in executeBindings writes to it, so it only
        // needs to be found by its id.
        sViewsWithIds.put(R.id.bannerInfoWidget, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    // listeners
    public androidx.databinding.InverseBindingListener inputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelBinding.inputValue.getValue()
            //         is viewModelBinding.inputValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // viewModelBinding.inputValue != null
            boolean viewModelBindingInputValueJavaLangObjectNull = false;
            // viewModelBinding
            com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextViewModel viewModelBinding = mViewModelBinding;
            // viewModelBinding.inputValue
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindingInputValue = null;
            // viewModelBinding != null
            boolean viewModelBindingJavaLangObjectNull = false;



            // With no view model, or no inputValue LiveData, the typed text is dropped and nothing
            // is stored.
            viewModelBindingJavaLangObjectNull = (viewModelBinding) != (null);
            if (viewModelBindingJavaLangObjectNull) {


                viewModelBindingInputValue = viewModelBinding.getInputValue();

                viewModelBindingInputValueJavaLangObjectNull = (viewModelBindingInputValue) != (null);
                if (viewModelBindingInputValueJavaLangObjectNull) {




                    // Writing inputValue marks slot 11 dirty through
                    // onChangeViewModelBindingInputValue, so the next pass refreshes the length
                    // text in mboundView6 and, when counterChar is "0", the max length.
                    viewModelBindingInputValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Inflation entry point: mapBindings collects the 11 views of the layout into an array, using
     * their binding tags and the sViewsWithIds table, and the second constructor takes each view
     * from that array by index.
     */
    public ModalInputTextFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ModalInputTextFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed LiveData slots, 0 through 11, that onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 12
            , (com.zalnelin.bluebird.ui.widgets.BannerInfoWidget) bindings[10]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find each bound view; the root view gets its
        // tag through setRootTag below.
        this.btnSave.setTag(null);
        this.counterCharPlaceholder.setTag(null);
        this.input.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.modalTitle.setTag(null);
        this.placeDetailWidget.setTag(null);
        this.tvWarningText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; until it runs, no view shows data from the view model.
        invalidateAll();
    }

    /**
     * Forces a full rebind. 0x2000 is part of the mask of every value group in executeBindings,
     * and only this bit installs the text watcher and the click listener. The flags are assigned
     * rather than ORed, which also replaces the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any change has arrived since the last executeBindings cleared mDirtyFlags.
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
     * Generic setter used by the data binding runtime: variable id 16 is the only id handled here,
     * and any other id is rejected by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, which may be null, and sets 0x1000. That bit is in every value
     * group's mask, so the next pass re-reads every LiveData from the new object and re-registers
     * each slot against it.
     */
    @Override
    public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that property 16 changed, then schedules the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. The slot numbers match the
     * updateLiveDataRegistration calls in executeBindings, and each handler sets the bit 1 shifted
     * left by the slot number: slot 5 gives 0x20 and slot 11 gives 0x800.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindingPlaceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBindingPlaceAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBindingIsPlaceDetailVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingAlertCustomTipMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBindingIsButtonSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBindingTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBindingEnabledClearIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelBindingCounterChar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelBindingPlaceType((androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType>) object, fieldId);
            case 10 :
                return onChangeViewModelBindingIsAddressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelBindingInputValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    /**
     * Slot 0 (hint) sets 0x1. Only fieldId 0 counts as a change; any other id leaves the flags
     * alone and returns false, and the other handlers below follow the same rule.
     */
    public final boolean onChangeViewModelBindingHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (placeName) sets 0x2, which is part of the 0x3606 place group.
     */
    private boolean onChangeViewModelBindingPlaceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingPlaceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (placeAddress) sets 0x4, which is also part of the 0x3606 place group.
     */
    private boolean onChangeViewModelBindingPlaceAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingPlaceAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8; its value goes straight to setVisibility on the place detail widget.
     */
    public final boolean onChangeViewModelBindingIsPlaceDetailVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBindingIsPlaceDetailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which refreshes the warning text.
     */
    public final boolean onChangeViewModelBindingAlertCustomTipMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingAlertCustomTipMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which refreshes the save button's enabled state.
     */
    public final boolean onChangeViewModelBindingIsButtonSaveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsButtonSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which refreshes the modal title.
     */
    public final boolean onChangeViewModelBindingTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which drives both the clear icon's visibility and the input's end padding.
     */
    public final boolean onChangeViewModelBindingEnabledClearIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingEnabledClearIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100; counterChar feeds the counter text, the placeholder visibility and the
     * input's max length.
     */
    public final boolean onChangeViewModelBindingCounterChar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingCounterChar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (placeType) sets 0x200, in the place group.
     */
    private boolean onChangeViewModelBindingPlaceType(androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> ViewModelBindingPlaceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (isAddressVisible) sets 0x400, in the place group.
     */
    private boolean onChangeViewModelBindingIsAddressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsAddressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800; inputValue feeds the input text, the length text and, together with
     * counterChar, the max length.
     */
    public final boolean onChangeViewModelBindingInputValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass. It first takes a snapshot of mDirtyFlags and clears it under the lock,
     * so a change that arrives during the pass sets fresh bits for a later pass instead of being
     * lost. Values are read in groups keyed by masks of their slot bits plus 0x1000 and 0x2000,
     * and then written to the views in a second phase using the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a LiveData is null: null strings, 0 for ints and
        // false for booleans.
        java.lang.String viewModelBindingHintGetValue = null;
        java.lang.String viewModelBindingAlertCustomTipMessageGetValue = null;
        java.lang.String viewModelBindingPlaceNameGetValue = null;
        java.lang.String viewModelBindingPlaceAddressGetValue = null;
        int viewModelBindingCounterCharInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingCounterChar = null;
        androidx.lifecycle.LiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> viewModelBindingPlaceType = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingInputValue = null;
        // The view model is read once, so the whole pass works on one object even if the field is
        // replaced while the pass runs.
        com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextViewModel viewModelBinding = mViewModelBinding;
        java.lang.String viewModelBindingCounterCharGetValue = null;
        java.lang.String stringValueOfViewModelBindingInputValueGetValueLength = null;
        java.lang.String viewModelBindingInputValueGetValue = null;
        int viewModelBindingInputValueGetValueLength = 0;
        int viewModelBindingInputValueGetValueLengthInt1 = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingAlertCustomTipMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingPlaceAddress = null;
        com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType viewModelBindingPlaceTypeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingHint = null;
        int viewModelBindingCounterCharInt = 0;
        boolean viewModelBindingCounterCharEquals0 = false;
        int viewModelBindingEnabledClearIconInt60Int0 = 0;
        int viewModelBindingEnabledClearIconViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingPlaceName = null;
        java.lang.String viewModelBindingTitleGetValue = null;
        int viewModelBindingCounterChar0ViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelBindingEnabledClearIconGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBindingIsPlaceDetailVisible = null;
        int viewModelBindingIsPlaceDetailVisibleGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindingTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingEnabledClearIcon = null;
        boolean viewModelBindingIsAddressVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsButtonSaveEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsAddressVisible = null;
        boolean viewModelBindingIsButtonSaveEnabledGetValue = false;

        // 0x3fff covers the twelve slot bits and the two whole-binding bits; the derived bits
        // above it are only set inside this block.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x3001L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.hint
                    viewModelBindingHint = viewModelBinding.getHint();
                }
                // Registering slot 0 on each read keeps the observer on the current hint LiveData,
                // so later changes to it reach onFieldChange.
                updateLiveDataRegistration(0, viewModelBindingHint);

                if (viewModelBindingHint != null) {
                    // read viewModelBinding.hint.getValue()
                    viewModelBindingHintGetValue = viewModelBindingHint.getValue();
                }
            }


            // The four place values share one group because the widget's initialize call takes all
            // four together; a change in any one of them re-reads and re-sends all four.
            if ((dirtyFlags & 0x3606L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.placeName
                    viewModelBindingPlaceName = viewModelBinding.getPlaceName();
                    // read viewModelBinding.placeAddress
                    viewModelBindingPlaceAddress = viewModelBinding.getPlaceAddress();
                    // read viewModelBinding.placeType
                    viewModelBindingPlaceType = viewModelBinding.getPlaceType();
                    // read viewModelBinding.isAddressVisible
                    viewModelBindingIsAddressVisible = viewModelBinding.isAddressVisible();
                }
                updateLiveDataRegistration(1, viewModelBindingPlaceName);
                updateLiveDataRegistration(2, viewModelBindingPlaceAddress);
                updateLiveDataRegistration(9, viewModelBindingPlaceType);
                updateLiveDataRegistration(10, viewModelBindingIsAddressVisible);

                if (viewModelBindingPlaceName != null) {
                    // read viewModelBinding.placeName.getValue()
                    viewModelBindingPlaceNameGetValue = viewModelBindingPlaceName.getValue();
                }
                if (viewModelBindingPlaceAddress != null) {
                    // read viewModelBinding.placeAddress.getValue()
                    viewModelBindingPlaceAddressGetValue = viewModelBindingPlaceAddress.getValue();
                }
                if (viewModelBindingPlaceType != null) {
                    // read viewModelBinding.placeType.getValue()
                    viewModelBindingPlaceTypeGetValue = viewModelBindingPlaceType.getValue();
                }
                // read viewModelBinding.isAddressVisible.getValue()
                viewModelBindingIsAddressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIsAddressVisible != null ? viewModelBindingIsAddressVisible.getValue() : null);
            }


            // isPlaceDetailVisible holds an Integer that is used as a View visibility constant; a
            // null view model or value unboxes to 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x3008L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.isPlaceDetailVisible
                    viewModelBindingIsPlaceDetailVisible = viewModelBinding.isPlaceDetailVisible();
                }
                updateLiveDataRegistration(3, viewModelBindingIsPlaceDetailVisible);

                // read viewModelBinding.isPlaceDetailVisible.getValue()
                viewModelBindingIsPlaceDetailVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIsPlaceDetailVisible != null ? viewModelBindingIsPlaceDetailVisible.getValue() : null);
            }


            if ((dirtyFlags & 0x3010L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.alertCustomTipMessage
                    viewModelBindingAlertCustomTipMessage = viewModelBinding.getAlertCustomTipMessage();
                }
                updateLiveDataRegistration(4, viewModelBindingAlertCustomTipMessage);

                if (viewModelBindingAlertCustomTipMessage != null) {
                    // read viewModelBinding.alertCustomTipMessage.getValue()
                    viewModelBindingAlertCustomTipMessageGetValue = viewModelBindingAlertCustomTipMessage.getValue();
                }
            }


            // A null isButtonSaveEnabled unboxes to false, which leaves the save button disabled.
            if ((dirtyFlags & 0x3020L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.isButtonSaveEnabled
                    viewModelBindingIsButtonSaveEnabled = viewModelBinding.isButtonSaveEnabled();
                }
                updateLiveDataRegistration(5, viewModelBindingIsButtonSaveEnabled);

                // read viewModelBinding.isButtonSaveEnabled.getValue()
                viewModelBindingIsButtonSaveEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIsButtonSaveEnabled != null ? viewModelBindingIsButtonSaveEnabled.getValue() : null);
            }


            if ((dirtyFlags & 0x3040L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.title
                    viewModelBindingTitle = viewModelBinding.getTitle();
                }
                updateLiveDataRegistration(6, viewModelBindingTitle);

                if (viewModelBindingTitle != null) {
                    // read viewModelBinding.title.getValue()
                    viewModelBindingTitleGetValue = viewModelBindingTitle.getValue();
                }
            }


            // When enabledClearIcon is true, the input gets an end padding of 60 and the icon is
            // VISIBLE; false or null gives 0 and GONE.
            if ((dirtyFlags & 0x3080L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.enabledClearIcon
                    viewModelBindingEnabledClearIcon = viewModelBinding.getEnabledClearIcon();
                }
                updateLiveDataRegistration(7, viewModelBindingEnabledClearIcon);

                // read viewModelBinding.enabledClearIcon.getValue()
                viewModelBindingEnabledClearIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingEnabledClearIcon != null ? viewModelBindingEnabledClearIcon.getValue() : null);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelBindingEnabledClearIconGetValue) {
                            dirtyFlags |= 0x208000L;
                    }
                    else {
                            dirtyFlags |= 0x104000L;
                    }
                }


                    // read viewModelBinding.enabledClearIcon.getValue() ? 60 : 0
                    viewModelBindingEnabledClearIconInt60Int0 = ((viewModelBindingEnabledClearIconGetValue) ? (60) : (0));
                    // read viewModelBinding.enabledClearIcon.getValue() ? View.VISIBLE : View.GONE
                    viewModelBindingEnabledClearIconViewVISIBLEViewGONE = ((viewModelBindingEnabledClearIconGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // The max length depends on both counterChar and inputValue, so this group runs when
            // either slot 8 or slot 11 changes. A counterChar of "0" selects the input-length rule
            // through bit 0x80000, and any other value selects parsing through 0x40000. A null
            // counterChar counts as not "0".
            if ((dirtyFlags & 0x3900L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.counterChar
                    viewModelBindingCounterChar = viewModelBinding.getCounterChar();
                }
                updateLiveDataRegistration(8, viewModelBindingCounterChar);

                if (viewModelBindingCounterChar != null) {
                    // read viewModelBinding.counterChar.getValue()
                    viewModelBindingCounterCharGetValue = viewModelBindingCounterChar.getValue();
                }
                if (viewModelBindingCounterCharGetValue != null) {
                    // read viewModelBinding.counterChar.getValue().equals("0")
                    viewModelBindingCounterCharEquals0 = viewModelBindingCounterCharGetValue.equals("0");
                }
                if((dirtyFlags & 0x3900L) != 0) {
                    if(viewModelBindingCounterCharEquals0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            // This nested check covers what depends on counterChar alone: the placeholder
            // visibility and the mboundView7 text. A value of "0" makes the placeholder INVISIBLE,
            // so it keeps its space; any other value makes it VISIBLE.
            if((dirtyFlags & 0x3100L) != 0) {
                if(viewModelBindingCounterCharEquals0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }

                    // read viewModelBinding.counterChar.getValue().equals("0") ? View.INVISIBLE : View.VISIBLE
                    viewModelBindingCounterChar0ViewINVISIBLEViewVISIBLE = ((viewModelBindingCounterCharEquals0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            }


            // Input text group. A null inputValue leaves the length at 0, so mboundView6 shows
            // "0".
            if ((dirtyFlags & 0x3800L) != 0) {

                if (viewModelBinding != null) {
                    // read viewModelBinding.inputValue
                    viewModelBindingInputValue = viewModelBinding.getInputValue();
                }
                updateLiveDataRegistration(11, viewModelBindingInputValue);

                if (viewModelBindingInputValue != null) {
                    // read viewModelBinding.inputValue.getValue()
                    viewModelBindingInputValueGetValue = viewModelBindingInputValue.getValue();
                }
                if (viewModelBindingInputValueGetValue != null) {
                    // read viewModelBinding.inputValue.getValue().length()
                    viewModelBindingInputValueGetValueLength = viewModelBindingInputValueGetValue.length();
                }
                // read String.valueOf(viewModelBinding.inputValue.getValue().length())
                stringValueOfViewModelBindingInputValueGetValueLength = java.lang.String.valueOf(viewModelBindingInputValueGetValueLength);
            }
        }
        // Any counterChar other than "0" is parsed as the max length, so "50" gives 50; such
        // values must therefore be decimal integer text.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read Integer.valueOf(viewModelBinding.counterChar.getValue())
                viewModelBindingCounterCharInt0 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(viewModelBindingCounterCharGetValue));
        }
        // When counterChar is "0", the limit follows the current text. inputValue is read again
        // here because a change to counterChar alone skips the 0x3800 group, and slot 11's
        // registration is refreshed along with it. Text "abc" gives length 3 and a max length of
        // 4, one more than what is already typed.
        if ((dirtyFlags & 0x80000L) != 0) {

            if (viewModelBinding != null) {
                // read viewModelBinding.inputValue
                viewModelBindingInputValue = viewModelBinding.getInputValue();
            }
            updateLiveDataRegistration(11, viewModelBindingInputValue);
            if (viewModelBindingInputValue != null) {
                // read viewModelBinding.inputValue.getValue()
                viewModelBindingInputValueGetValue = viewModelBindingInputValue.getValue();
            }
            if (viewModelBindingInputValueGetValue != null) {
                // read viewModelBinding.inputValue.getValue().length()
                viewModelBindingInputValueGetValueLength = viewModelBindingInputValueGetValue.length();
            }
                // read viewModelBinding.inputValue.getValue().length() + 1
                viewModelBindingInputValueGetValueLengthInt1 = viewModelBindingInputValueGetValueLength + 1;
        }

        // Picks the max length from the two branches above; with counterChar "0" and an empty or
        // null input, the result is 1.
        if ((dirtyFlags & 0x3900L) != 0) {
                // read viewModelBinding.counterChar.getValue().equals("0") ? viewModelBinding.inputValue.getValue().length() + 1 : Integer.valueOf(viewModelBinding.counterChar.getValue())
                viewModelBindingCounterCharInt = ((viewModelBindingCounterCharEquals0) ? (viewModelBindingInputValueGetValueLengthInt1) : (viewModelBindingCounterCharInt0));
        }
        // Second phase: each view is written only when its group's mask is set, using the values
        // read above.
        if ((dirtyFlags & 0x3020L) != 0) {

            this.btnSave.setEnabled(viewModelBindingIsButtonSaveEnabledGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.counterCharPlaceholder.setVisibility(viewModelBindingCounterChar0ViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelBindingCounterCharGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.input, viewModelBindingEnabledClearIconInt60Int0);
            this.mboundView4.setVisibility(viewModelBindingEnabledClearIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.input.setHint(viewModelBindingHintGetValue);
        }
        if ((dirtyFlags & 0x3900L) != 0) {

            // The max length is set before the text below, so under the "0" rule a longer new
            // inputValue is checked against its own length + 1 rather than against the previous
            // limit.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.input, viewModelBindingCounterCharInt);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelBindingInputValueGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfViewModelBindingInputValueGetValueLength);
        }
        // Runs only on a full invalidation: it installs the reverse text watcher on the EditText
        // and the clear icon's click listener. A new view model alone does not reinstall them,
        // because both read mViewModelBinding at the moment they fire.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modalTitle, viewModelBindingTitleGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.placeDetailWidget.setVisibility(viewModelBindingIsPlaceDetailVisibleGetValue);
        }
        if ((dirtyFlags & 0x3606L) != 0) {

            // One call hands the widget its type, name, address and address flag together, so the
            // widget never receives only part of a place update.
            com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget.WidgetBindingAdapter.initialize(this.placeDetailWidget, viewModelBindingPlaceTypeGetValue, viewModelBindingPlaceNameGetValue, viewModelBindingPlaceAddressGetValue, viewModelBindingIsAddressVisibleGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningText, viewModelBindingAlertCustomTipMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModelBinding
        com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextViewModel viewModelBinding = mViewModelBinding;
        // viewModelBinding != null
        boolean viewModelBindingJavaLangObjectNull = false;



        // A tap on the clear icon does nothing when no view model is bound; otherwise it asks the
        // view model to clear the text, and the resulting inputValue change comes back through
        // slot 11.
        viewModelBindingJavaLangObjectNull = (viewModelBinding) != (null);
        if (viewModelBindingJavaLangObjectNull) {

            viewModelBinding.clearEditText();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
