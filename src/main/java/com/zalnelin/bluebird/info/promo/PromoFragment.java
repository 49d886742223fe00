/*
 * Shows a pull-to-refresh, endlessly scrolling list of PromoItem entries for the device's
 * location, loaded by an injected PromoPresenter that answers through the PromoView methods.
 * setupViews injects, starts the permission-checked location request and builds the list. A
 * location fix overwrites the default coordinates and calls fetchInfo. refreshItems resets paging
 * and replaces the contents, while showInfo appends a page; both go through the one items list
 * given to the adapter. Tapping a row opens an InfoDialog, and a row's promo code tap copies the
 * code to the clipboard.
 */
package com.zalnelin.bluebird.info.promo;

import com.uber.autodispose.AutoDispose;
import android.annotation.SuppressLint;
import androidx.lifecycle.Lifecycle;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BaseFragment;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.customview.EndlessRecyclerScrollListener;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.data.ErrorConsumer;
import com.zalnelin.bluebird.dialog.info.InfoDialog;
import com.zalnelin.bluebird.info.promo.adapter.PromoAdapter;
import com.zalnelin.bluebird.model.info.InfoModel;
import com.zalnelin.bluebird.model.promo.PromoItem;
import com.zalnelin.bluebird.util.LocationStatus;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PromoFragment extends BaseFragment implements PromoContract.PromoView {
    @Inject
    LocationStatus sessionManager;
    @Inject
    PromoPresenter presenter;

    @BindView(R.id.cl_fallback_error)
    View clFallbackError;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.srl_info)
    SwipeRefreshLayout srlInfo;

    private PromoAdapter adapter;
    private LinearLayoutManager layoutManager;

    // Default coordinates used until a location fix is available
    private double latitude = -6.1753924;
    private double longitude = 106.8271528;

    /**
     * Backing list for the adapter: appendItems extends it, refreshItems empties it, and
     * handleError and updateNoDataView check whether it is empty.
     */
    private List<PromoItem> items;
    /**
     * Last page number requested; 0 after a refresh and incremented before every load-more
     * request.
     */
    private int page;
    /**
     * Adapter item count captured when the last load-more started and passed to canLoadMore; reset
     * to 0 on refresh.
     */
    private int lastItemCount;

    @Override
    public void setupViews() {
        // Dependencies are injected before anything below can reach presenter through fetchInfo or
        // sessionManager through onResume.
        AndroidSupportInjection.inject(this);
        PromoFragmentPermissionsDispatcher.requestLocationWithPermissionCheck(this);

        setupList();
        setupScrollListener();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab_info;
    }

    private void setupList() {
        items = new ArrayList<>();
        adapter = new PromoAdapter();
        // The cast gives the lambda a definite listener type, kept apart from the promo-code
        // listener set on the next line.
        adapter.setOnItemClickListener((BaseViewHolder.OnItemClickListener) position -> showInfoDialog(adapter.getItem(position)));
        adapter.setListener(this::copyPromoCode);
        layoutManager = new LinearLayoutManager(getContext());
        rvInfo.setLayoutManager(layoutManager);
        rvInfo.setAdapter(adapter);

        srlInfo.setColorSchemeColors(ContextCompat.getColor(getViewContext(), R.color.colorPrimary));
        srlInfo.setEnabled(true);
        srlInfo.setOnRefreshListener(this::fetchInfo);
    }

    private void setupScrollListener() {
        EndlessRecyclerScrollListener scrollListener = new EndlessRecyclerScrollListener(layoutManager, 10) {
            @Override
            public void onLoadMore(int page) {
                if (adapter.canLoadMore(10, lastItemCount)) {
                    lastItemCount = adapter.getItemCount();

                    // The presenter receives the fragment's page counter, so after a refresh the
                    // first extra page requested is 1; the listener's own page argument only goes
                    // to onLoadMoreStarted.
                    PromoFragment.this.page += 1;
                    presenter.loadMorePromos(latitude, longitude, PromoFragment.this.page);

                    adapter.setLoading(true);
                    adapter.notifyDataSetChanged();
                    onLoadMoreStarted(rvInfo, adapter, page);
                }
            }
        };

        rvInfo.addOnScrollListener(scrollListener);
    }

    private void showInfoDialog(InfoModel infoModel) {
        InfoDialog.newInstance(infoModel).showDialog(getActivity().getFragmentManager());
    }

    private void copyPromoCode(String promoCode) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("promo code", promoCode);
        // A null clipboard service throws instead of failing silently. Otherwise the code is
        // copied under the label "promo code" and a confirmation toast is shown.
        if (clipboardManager == null) {
            throw new IllegalStateException("ClipboardManager is null");
        } else {
            clipboardManager.setPrimaryClip(clipData);
            MessageToaster.show(getActivity(), getString(R.string.promo_code_copied));
        }
    }

    @SuppressLint("MissingPermission")
    public void requestLocation() {
        new ReactiveLocationProvider(getContext())
                .getLastKnownLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_STOP)))
                .subscribe(location -> {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    fetchInfo();
                }, new ErrorConsumer());
    }

    private void fetchInfo() {
        presenter.loadPromos(latitude, longitude);
    }

    @Override
    public void showInfo(List<PromoItem> items) {
        appendItems(items);
    }

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void refreshItems(List<PromoItem> items) {
        // Clearing page, lastItemCount and the list before appending makes this a full
        // replacement, so paging restarts from the new contents.
        page = 0;
        lastItemCount = 0;
        this.items.clear();
        clFallbackError.setVisibility(View.GONE);

        appendItems(items);
        updateNoDataView();
    }

    @Override
    public void onRefreshError(String error) {
        handleError(error);
    }

    private void handleError(String error) {
        // If promos are already listed they stay and a toast shows the error; with an empty list
        // the fallback view with the retry button appears.
        if (items != null && !items.isEmpty()) {
            showErrorMessage(error);
        } else {
            hideLoading();
            clFallbackError.setVisibility(View.VISIBLE);
        }
    }

    private void updateNoDataView() {
        if (items != null && !items.isEmpty()) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorMessage(String error) {
        hideLoading();
        MessageToaster.show(getViewContext(), error);
    }

    private void appendItems(List<PromoItem> items) {
        hideLoading();
        this.items.addAll(items);
        adapter.setItems(this.items);
    }

    private void hideLoading() {
        adapter.setLoading(false);

        if (srlInfo.isRefreshing()) {
            srlInfo.setRefreshing(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the permission result to the dispatcher, which calls requestLocation once location
        // permission is granted.
        PromoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // With location reported off, promos load at once using the stored coordinates; otherwise
        // loading waits for the fix from requestLocation.
        if (!sessionManager.isLocationEnabled()) {
            fetchInfo();
        }
    }

    @OnClick(R.id.btn_retry)
    public void onRetryClick() {
        fetchInfo();
    }
}
