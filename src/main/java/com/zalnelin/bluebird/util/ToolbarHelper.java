package com.zalnelin.bluebird.util;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zalnelin.bluebird.R;

/**
 * Sets up a screen's toolbar, either the support action bar or the bound Toolbar: the back button,
 * its icon and the title. Each step takes effect at once; apply() ends the chain.
 */
public final class ToolbarHelper {
    private final ActionBar actionBar;
    private final Toolbar toolbar;

    private ToolbarHelper(ActionBar actionBar, Toolbar toolbar) {
        this.actionBar = actionBar;
        this.toolbar = toolbar;
    }

    public static ToolbarHelper with(ActionBar actionBar) {
        return new ToolbarHelper(actionBar, null);
    }

    public static ToolbarHelper with(Toolbar toolbar) {
        return new ToolbarHelper(null, toolbar);
    }

    /** Shows the back arrow; a tap on it comes to the activity as android.R.id.home. */
    public ToolbarHelper showBackButton() {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.md_nav_back);
        }
        return this;
    }

    public ToolbarHelper setNavigationIcon(Drawable icon) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(icon);
        } else if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
        }
        return this;
    }

    public ToolbarHelper clearTitle() {
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        } else if (toolbar != null) {
            toolbar.setTitle("");
        }
        return this;
    }

    public void apply() {
    }
}
