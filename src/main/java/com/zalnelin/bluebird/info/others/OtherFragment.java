/*
 * Shows a pull-to-refresh, endlessly scrolling list of InfoModel entries for the device's
 * location. An injected presenter does the loading and calls back through the OtherInfoView
 * methods. setupViews injects dependencies, starts the permission-checked location request, and
 * then builds the list. A location fix replaces the default coordinates and triggers a load.
 * refreshItems resets paging and replaces the contents, while showInfo appends a page; both go
 * through the one items list handed to the adapter.
 */
package com.zalnelin.bluebird.info.others;

import com.uber.autodispose.AutoDispose;
import android.annotation.SuppressLint;
import androidx.lifecycle.Lifecycle;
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
import com.zalnelin.bluebird.data.ErrorConsumer;
import com.zalnelin.bluebird.dialog.info.InfoDialog;
import com.zalnelin.bluebird.info.others.adapter.OtherAdapter;
import com.zalnelin.bluebird.model.info.InfoModel;
import com.zalnelin.bluebird.util.LocationStatus;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OtherFragment extends BaseFragment implements OtherInfoContract.OtherInfoView {
    @Inject
    LocationStatus sessionManager;
    @Inject
    OtherInfoPresenter presenter;

    @BindView(R.id.cl_fallback_error)
    View clFallbackError;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.srl_info)
    SwipeRefreshLayout srlInfo;

    private OtherAdapter adapter;
    private LinearLayoutManager layoutManager;

    // Default coordinates used until a location fix is available
    private double latitude = -6.1753924;
    private double longitude = 106.8271528;

    /**
     * The one list the adapter is given: appendItems adds to it, refreshItems clears it, and the
     * error and no-data views test whether it is empty.
     */
    private List<InfoModel> items;
    /**
     * Number of the last page asked for. refreshItems sets it to 0, so the first load-more after a
     * refresh requests page 1.
     */
    private int page;
    private int lastItemCount;

    @Override
    public void setupViews() {
        // Injection runs first so presenter and sessionManager are set before the location
        // callback, a refresh or onResume can use them.
        AndroidSupportInjection.inject(this);
        OtherFragmentPermissionsDispatcher.requestLocationWithPermissionCheck(this);

        // setupList must run before setupScrollListener, which passes the layoutManager created
        // there.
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
        adapter = new OtherAdapter();
        adapter.setOnItemClickListener(position -> showInfoDialog(adapter.getItem(position)));
        layoutManager = new LinearLayoutManager(getContext());
        rvInfo.setLayoutManager(layoutManager);
        rvInfo.setAdapter(adapter);

        srlInfo.setColorSchemeColors(ContextCompat.getColor(getViewContext(), R.color.colorPrimary));
        srlInfo.setEnabled(true);
        // A pull to refresh reloads from the start with the current coordinates; hideLoading stops
        // the spinner once a result or error arrives.
        srlInfo.setOnRefreshListener(this::fetchInfo);
    }

    private void setupScrollListener() {
        EndlessRecyclerScrollListener scrollListener = new EndlessRecyclerScrollListener(layoutManager, 10) {
            @Override
            public void onLoadMore(int page) {
                if (adapter.canLoadMore(10, lastItemCount)) {
                    lastItemCount = adapter.getItemCount();

                    // The request uses the fragment's own page counter, not the listener's page
                    // argument, which only goes to onLoadMoreStarted.
                    OtherFragment.this.page += 1;
                    presenter.loadMoreInfo(latitude, longitude, OtherFragment.this.page);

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

    @SuppressLint("MissingPermission")
    public void requestLocation() {
        // Reached through the permissions dispatcher, which is why the missing-permission lint is
        // suppressed. Only the last known location is read, and the subscription is dropped at
        // ON_STOP. On error the coordinates keep their previous values and no load starts.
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
        presenter.loadInfo(latitude, longitude);
    }

    @Override
    public void showInfo(List<InfoModel> items) {
        appendItems(items);
    }

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void refreshItems(List<InfoModel> items) {
        // Resetting page and lastItemCount before appending makes the next load-more start again
        // from page 1 with a fresh count.
        page = 0;
        lastItemCount = 0;
        this.items.clear();
        clFallbackError.setVisibility(View.GONE);

        appendItems(items);
        updateNoDataView();
    }

    private void appendItems(List<InfoModel> items) {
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
    public void onRefreshError(String error) {
        handleError(error);
    }

    private void handleError(String error) {
        // With items on screen the list is kept and only a toast appears; with none, the fallback
        // view with its retry button is shown instead.
        if (items != null && !items.isEmpty()) {
            showErrorMessage(error);
        } else {
            hideLoading();
            clFallbackError.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorMessage(String error) {
        hideLoading();
        MessageToaster.show(getViewContext(), error);
    }

    private void updateNoDataView() {
        if (items != null && !items.isEmpty()) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_retry)
    public void onRetryClick() {
        fetchInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When location is reported off, loading starts at once with the stored coordinates;
        // otherwise it is left to the location callback in requestLocation.
        if (!sessionManager.isLocationEnabled()) {
            fetchInfo();
        }
    }
}
