package com.zalnelin.bluebird.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the screens' presenters: the work a presenter starts is kept and stopped on destroy(),
 * which the screen calls when it goes away.
 */
public abstract class BasePresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void destroy() {
        disposables.clear();
    }
}
