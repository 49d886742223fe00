package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for RxImagePicker's hidden screen: it asks the camera for a photo (kept in the app's
 * cache as a file) or the gallery for an image, hands the result to RxImagePicker and closes.
 */
public class HiddenActivity extends Activity {
    static final String EXTRA_SOURCE = "source";
    private static final int REQUEST_IMAGE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        boolean camera = Sources.CAMERA.name().equals(getIntent().getStringExtra(EXTRA_SOURCE));
        Intent intent = camera
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            uri = data.getData() != null ? data.getData() : savePhoto(data.getExtras());
        }
        RxImagePicker.with(this).onImagePicked(uri);
        finish();
    }

    /** The camera's photo, when it comes back as a bitmap, written to a file in the cache. */
    private Uri savePhoto(Bundle extras) {
        Object photo = extras != null ? extras.get("data") : null;
        if (!(photo instanceof Bitmap)) return null;
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
