/*
 * Fragment that only shows a fixed invalid-topic layout and adds no options menu items.
 */
package id.bluebird.chat.sdk.demos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import id.bluebird.chat.R;

public class InvalidTopicFragment extends Fragment {

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        // Passing false for attach returns the view unattached, leaving the fragment manager to
        // add it to container itself.
        return inflater.inflate(R.layout.fragment_invalid_topic, container, false);
    }
}
