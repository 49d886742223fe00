/*
 * Binds the three view fields of an AutoCompleteViewHolder by looking each up by ID in the
 * inflated row view, and clears them again on unbind. The lookup happens at once in the
 * constructor, and unbind may be called only once per binding.
 */
package com.zalnelin.bluebird.chooseonmap.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class AutoCompleteAdapter$AutoCompleteViewHolder_ViewBinding implements Unbinder {
   private AutoCompleteAdapter.AutoCompleteViewHolder target;

   public AutoCompleteAdapter$AutoCompleteViewHolder_ViewBinding(AutoCompleteAdapter.AutoCompleteViewHolder target, View source) {
      this.target = target;
      target.suggestionItemLayout = Utils.findRequiredViewAsType(source, R.id.suggestion_item_layout, "field \'suggestionItemLayout\'", LinearLayout.class);
      target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field \'tvDescription\'", TextView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
   }

   @Override
   public void unbind() {
      AutoCompleteAdapter.AutoCompleteViewHolder target = this.target;
      if(target == null) {
         // Clearing the target first means any later unbind call hits the null check above and
         // throws.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.suggestionItemLayout = null;
         target.tvDescription = null;
         target.tvName = null;
      }
   }
}
