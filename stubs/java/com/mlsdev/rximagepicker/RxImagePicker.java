package com.mlsdev.rximagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxImagePicker (not served by Maven Central): requestImage opens the camera or the
 * gallery through a hidden screen and emits the picked image's uri, or completes with none when
 * the rider backs out.
 */
public final class RxImagePicker {
    private static RxImagePicker instance;

    private final Context context;
    private PublishSubject<Uri> picked;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static synchronized RxImagePicker with(Context context) {
        if (instance == null) instance = new RxImagePicker(context.getApplicationContext());
        return instance;
    }

    public Observable<Uri> requestImage(Sources source) {
        picked = PublishSubject.create();
        context.startActivity(new Intent(context, HiddenActivity.class)
                .putExtra(HiddenActivity.EXTRA_SOURCE, source.name())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return picked;
    }

    void onImagePicked(Uri uri) {
        if (picked == null) return;
        if (uri != null) picked.onNext(uri);
        picked.onComplete();
        picked = null;
    }
}
