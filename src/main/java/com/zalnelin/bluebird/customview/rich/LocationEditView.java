package com.zalnelin.bluebird.customview.rich;

import timber.log.Timber;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.NoFirstSpaceOrCommaEditText;
import com.zalnelin.bluebird.util.RxEditText;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Edits a location's address. The name label follows the text before the first comma, and the save
 * button needs at least 7 characters of address.
 */
public class LocationEditView extends BaseRichView {

    private SaveListener saveListener;
    private HideListener hideListener;
    private Disposable disposable;

    @BindView(R.id.btn_save) Button btnSave;
    @BindView(R.id.et_location_address_edit) NoFirstSpaceOrCommaEditText etLocationAddressEdit;
    @BindView(R.id.tv_location_name_edit) TextView tvLocationName;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public LocationEditView(Context context) {
        super(context);
    }

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     * <p>
     * <p>
     * The method onFinishInflate() will be called after all children have been
     * added.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public LocationEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style.  This
     * constructor of View allows subclasses to use their own base style when
     * they are inflating.  For example, a Button class's constructor would call
     * this version of the super class constructor and supply
     * <code>R.attr.buttonStyle</code> for <var>defStyleAttr</var>; this allows
     * the theme's button style to modify all of the base view attributes (in
     * particular its background) as well as the Button class's attributes.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public LocationEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style.  This
     * constructor of View allows subclasses to use their own base style when
     * they are inflating.  For example, a Button class's constructor would call
     * this version of the super class constructor and supply
     * <code>R.attr.buttonStyle</code> for <var>defStyleAttr</var>; this allows
     * the theme's button style to modify all of the base view attributes (in
     * particular its background) as well as the Button class's attributes.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     * @param defStyleRes  A resource identifier of a style resource that
     *                     supplies default values for the view, used only if
     *                     defStyleAttr is 0 or can not be found in the theme. Can be 0
     *                     to not look for defaults.
     */
    public LocationEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The text is trimmed, so a label made only of spaces reads as an empty string.
     */
    public String getLocationName() {
        return tvLocationName.getText().toString().trim();
    }

    public void setLocationName(String locationName) {
        tvLocationName.setText(locationName);
    }

    public void setLocationAddressActionDone() {
        etLocationAddressEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public void focusAddress() {
        etLocationAddressEdit.requestFocus();
    }

    public void setSelectionLocationAddress() {
        etLocationAddressEdit.setSelection(0);
    }

    public String getLocationAddress() {
        return etLocationAddressEdit.getText().toString().trim();
    }

    public void setLocationAddress(String address) {
        etLocationAddressEdit.setText(address);
    }

    /**
     * AutoDispose ties the subscription to owner's lifecycle, so no manual dispose is needed.
     * Errors go to Timber::i.
     */
    public void bindSaveEnabled(LifecycleOwner owner) {
        this.observeAddressValid()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe(this::setEnableBtnSave, Timber::i);
    }

    /**
     * The combiner yields true only when the address is non-empty and also at least 7 characters
     * long.
     */
    public Observable<Boolean> observeAddressValid() {
        return Observable.combineLatest(
                RxEditText.nonEmptyChanges(etLocationAddressEdit),
                RxEditText.minLengthChanges(etLocationAddressEdit, 7),
                (s1, s2) -> s1 && s2
        ).distinctUntilChanged();
    }

    private void setEnableBtnSave(boolean enable) {
        btnSave.setEnabled(enable);
    }

    /**
     * The subscription is kept in disposable so that save and hide can stop it. Each call
     * overwrites the field, and disposeSubscription reaches only the latest one.
     */
    public void observeAddressText() {
        disposable = RxEditText.textChanges(etLocationAddressEdit, 1000L)
                .skip(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(address -> {
                    updateLocation(address);
                }, Timber::i);
    }

    /**
     * The name is the part before the first comma, so "Main St, City" gives "Main St". "," splits
     * into an empty array, so the whole value is used instead.
     */
    private void updateLocation(String value) {
        if (value.length() > 0) {
            String[] address = value.split(",");
            String addressName = address.length > 0 ? address[0] : value;
            setLocationName(addressName);
        } else {
            // Empty text shows the default label from resources rather than a blank name.
            setLocationName(getContext().getString(R.string.location_address_default));
        }

        // Keep this 7 in step with observeAddressValid. This check uses the untrimmed length,
        // while getLocationAddress trims.
        btnSave.setEnabled(value.length() >= 7); // enforce user to input minimum 7 characters
    }

    @Override
    public int getLayout() {
        return R.layout.view_location_edit;
    }

    /**
     * Only IME_ACTION_DONE is consumed. Returning false for other actions leaves them to the
     * default handling.
     */
    @OnEditorAction(R.id.et_location_address_edit)
    protected boolean onlocationAddressDone(int actionId) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (etLocationAddressEdit.length() >= 7) {
                onSaveClick();
            }
            handled = true;
        }
        return handled;
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        // Text updates stop before notifying, so a pending update cannot rename the location after
        // save.
        disposeSubscription();
        saveListener.onSave();
    }

    /**
     * disposable stays null until observeAddressText has run. Disposing an already disposed
     * Disposable has no effect.
     */
    private void disposeSubscription() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * This is bound to both the close icon and the root view, so a tap on the root also hides the
     * editor.
     */
    @OnClick({R.id.ic_tv_close, R.id.location_edit_view})
    protected void hideEditLocationInfo() {
        // The view is hidden and updates are stopped before the listener hears about it.
        setVisibility(GONE);
        disposeSubscription();
        hideListener.onHide();
    }

    public void setOnSaveLocationAddressListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public void setOnHideEditLocationInfoListener(HideListener hideListener) {
        this.hideListener = hideListener;
    }

    public interface SaveListener {
        void onSave();
    }

    public interface HideListener {
        void onHide();
    }
}
