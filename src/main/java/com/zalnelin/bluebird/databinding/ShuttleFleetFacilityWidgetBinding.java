/*
 * Holds typed references to the five views of the shuttle_fleet_facility_widget layout and creates
 * them through the data binding library. The three inflate overloads form a chain. The
 * one-argument form becomes a call with no parent, which gains the default component, which passes
 * this layout's id to ViewDataBinding.inflateInternal. The concrete binding returned from that
 * call fills the fields through the constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

public abstract class ShuttleFleetFacilityWidgetBinding extends ViewDataBinding {
   public final ConstraintLayout containerFacility;
   public final HorizontalScrollView containerFacilityPreview;
   public final LinearLayout gridPreview;
   public final RecyclerView recyclerView;
   public final TextView tvFacilityLabel;

   /**
    * Stores the already-found views in parameter order; _localFieldCount goes to ViewDataBinding,
    * and the implementation passes 0.
    */
   public ShuttleFleetFacilityWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerFacility, HorizontalScrollView containerFacilityPreview, LinearLayout gridPreview, RecyclerView recyclerView, TextView tvFacilityLabel) {
      super(_bindingComponent, _root, _localFieldCount);
      this.containerFacility = containerFacility;
      this.containerFacilityPreview = containerFacilityPreview;
      this.gridPreview = gridPreview;
      this.recyclerView = recyclerView;
      this.tvFacilityLabel = tvFacilityLabel;
   }

   /**
    * Inflates with the default binding component.
    */
   public static ShuttleFleetFacilityWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ShuttleFleetFacilityWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast depends on this layout id resolving to a subclass of this binding type.
      return (ShuttleFleetFacilityWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shuttle_fleet_facility_widget, root, attachToRoot, component);
   }

   /**
    * Inflates without a parent, as inflate(inflater, null, false).
    */
   public static ShuttleFleetFacilityWidgetBinding inflate(LayoutInflater inflater) {
      // With no parent and attachToRoot false, the returned root view is not attached anywhere,
      // and the caller must add it to a container itself.
      return inflate(inflater, null, false);
   }
}
