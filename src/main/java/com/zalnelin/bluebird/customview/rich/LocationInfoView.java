package com.zalnelin.bluebird.customview.rich;

import timber.log.Timber;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.RxEditText;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows a location's name and address with a choose button and an edit icon. The edit icon, name
 * and address are shown or hidden together.
 */
public class LocationInfoView extends BaseRichView {

    private ChooseClickListener chooseListener;
    private EditClickListener editListener;

    @BindView(R.id.btn_choose_location) Button btnChooseLocation;
    @BindView(R.id.ic_tv_edit) IconicsTextView icTvEdit;
    @BindView(R.id.tv_location_address) TextView tvLocationAddress;
    @BindView(R.id.tv_location_name) TextView tvLocationName;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public LocationInfoView(Context context) {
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
    public LocationInfoView(Context context, AttributeSet attrs) {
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
    public LocationInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    public LocationInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayout() {
        return R.layout.view_location_info;
    }

    public void setLocationAddress(String address) {
        tvLocationAddress.setText(address);
    }

    public void setLocationName(String name) {
        tvLocationName.setText(name);
    }

    /**
     * Disables the button so repeated choose taps are blocked while busy, and shows resId as the
     * label. The null check makes this a no-op once unbinding has cleared the field.
     */
    public void setChooseButtonBusy(int resId) {
        if (btnChooseLocation != null) {
            btnChooseLocation.setEnabled(false);
            btnChooseLocation.setText(resId);
        }
    }

    /**
     * Reverses setChooseButtonBusy by re-enabling the button and restoring the default label. It
     * does nothing when the button is unbound.
     */
    public void resetChooseButton() {
        if (btnChooseLocation != null) {
            btnChooseLocation.setEnabled(true);
            btnChooseLocation.setText(R.string.choose_this_location);
        }
    }

    /**
     * Visibility follows whether tvLocationAddress is empty, so setLocationAddress("") hides the
     * icon, address and name together. The subscription ends with owner's lifecycle, and errors go
     * to Timber::i.
     */
    public void bindAddressVisibility(LifecycleOwner owner) {
        RxEditText.nonEmptyChanges(tvLocationAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe(this::setLocationAddressView, Timber::i);
    }

    /**
     * true shows all three views. false sets them to GONE, so they also stop taking layout space.
     */
    public void setLocationAddressView(boolean isVisible) {
        if (isVisible) {
            showEditIcon();
            showAddressView();
            showNameView();
        } else {
            hideEditIcon();
            hideAddressView();
            hideNameView();
        }
    }

    public void showEditIcon() {
        icTvEdit.setVisibility(VISIBLE);
    }

    public void showAddressView() {
        tvLocationAddress.setVisibility(VISIBLE);
    }

    public void showNameView() {
        tvLocationName.setVisibility(VISIBLE);
    }

    public void hideEditIcon() {
        icTvEdit.setVisibility(GONE);
    }

    public void hideAddressView() {
        tvLocationAddress.setVisibility(GONE);
    }

    public void hideNameView() {
        tvLocationName.setVisibility(GONE);
    }

    @OnClick(R.id.btn_choose_location)
    public void onChooseLocationClick() {
        chooseListener.onChooseClick();
    }

    @OnClick(R.id.ic_tv_edit)
    public void onClickLocationEdit() {
        editListener.onEditClick();
    }

    public void setOnChooseLocationClickListener(ChooseClickListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public void setOnClickEditListener(EditClickListener editListener) {
        this.editListener = editListener;
    }

    public interface ChooseClickListener {
        void onChooseClick();
    }

    public interface EditClickListener {
        void onEditClick();
    }
}
