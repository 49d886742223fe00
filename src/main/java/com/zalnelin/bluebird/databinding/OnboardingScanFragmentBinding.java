/*
 * Holds typed references to the scan onboarding views on top of AndroidX ViewDataBinding: skip and
 * start buttons, a content container, title and description text, an image, a headline container,
 * the plain View fields reverse and skip, and a StoriesProgressWidget. It declares no view model,
 * so its only state is these final fields.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.widgets.storieswidget.StoriesProgressWidget;

public abstract class OnboardingScanFragmentBinding extends ViewDataBinding {
  public final Button btnSkip;

  public final Button btnStart;

  public final LinearLayout content;

  public final TextView description;

  public final ImageView imageview;

  public final ConstraintLayout llHeadLine;

  public final View reverse;

  public final View skip;

  public final StoriesProgressWidget stories;

  public final TextView tvTitle;

  /**
   * Each parameter is stored once in the final field of the same name, so the views cannot be
   * swapped after construction.
   */
  public OnboardingScanFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSkip, Button btnStart, LinearLayout content,
      TextView description, ImageView imageview, ConstraintLayout llHeadLine, View reverse,
      View skip, StoriesProgressWidget stories, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.btnStart = btnStart;
    this.content = content;
    this.description = description;
    this.imageview = imageview;
    this.llHeadLine = llHeadLine;
    this.reverse = reverse;
    this.skip = skip;
    this.stories = stories;
    this.tvTitle = tvTitle;
  }
}
