/*
 * Holds typed references to the views of the active order card layout and inflates that layout
 * into a binding. The two inflate methods chain: the three-argument form supplies the default
 * binding component, and the four-argument form passes the layout resource to the base inflater,
 * which returns the concrete binding. Each view field is final and is set once by the constructor.
 * A subclass calls that constructor with views taken from the inflated tree.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.PasscodeWidget;

public abstract class ActiveOrderCardWidgetBinding extends ViewDataBinding {
  public final ConstraintLayout activeOrderContainer;

  public final ImageView backgroundForShuttle;

  public final Button callButton;

  public final Button chatButton;

  public final ImageView closePicture;

  public final ConstraintLayout container;

  public final TextView desc;

  public final TextView header;

  public final ImageView icon;

  public final TextView label;

  public final TextView link;

  public final PasscodeWidget passcodeWidget;

  public final Barrier rightBarrier;

  public final Button shareTripButton;

  public final TextView title;

  /**
   * Parameters follow field order, and each is stored unchanged. _localFieldCount goes straight to
   * ViewDataBinding. Two ConstraintLayouts and three ImageViews share types, so swapped arguments
   * would still compile.
   */
  public ActiveOrderCardWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activeOrderContainer, ImageView backgroundForShuttle, Button callButton,
      Button chatButton, ImageView closePicture, ConstraintLayout container, TextView desc,
      TextView header, ImageView icon, TextView label, TextView link, PasscodeWidget passcodeWidget,
      Barrier rightBarrier, Button shareTripButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeOrderContainer = activeOrderContainer;
    this.backgroundForShuttle = backgroundForShuttle;
    this.callButton = callButton;
    this.chatButton = chatButton;
    this.closePicture = closePicture;
    this.container = container;
    this.desc = desc;
    this.header = header;
    this.icon = icon;
    this.label = label;
    this.link = link;
    this.passcodeWidget = passcodeWidget;
    this.rightBarrier = rightBarrier;
    this.shareTripButton = shareTripButton;
    this.title = title;
  }

  public static ActiveOrderCardWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's default. With attachToRoot false, root only
    // supplies layout parameters and the card is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActiveOrderCardWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The type argument only casts the result. The layout resource decides which binding is built.
    return ViewDataBinding.<ActiveOrderCardWidgetBinding>inflateInternal(inflater, R.layout.active_order_card_widget, root, attachToRoot, component);
  }
}
