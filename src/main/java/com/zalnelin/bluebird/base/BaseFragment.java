package com.zalnelin.bluebird.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the older tab screens: inflates getLayoutResId(), binds its views, then setupViews();
 * the views are unbound and the presenter destroyed when the view goes.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    public abstract int getLayoutResId();

    public abstract void setupViews();

    public BasePresenter getPresenter() {
        return null;
    }

    /** The context the views are shown in. */
    protected Context getViewContext() {
        return getContext();
    }

    protected Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        if (getPresenter() != null) getPresenter().destroy();
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }
}
