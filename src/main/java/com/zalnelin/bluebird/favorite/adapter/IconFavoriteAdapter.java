/*
 * Adapter for a fixed grid of 12 favorite icons in which one position at a time is checked.
 * Position p shows the icon named "fav_icon_" plus p + 1, so positions 0 to 11 map to fav_icon_1
 * through fav_icon_12. Tapping a cell's toggle makes it the selection and redraws every cell.
 * getSelectedIconName gives the name that is stored with the favorite.
 */
package com.zalnelin.bluebird.favorite.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.model.location.BookingLocation;

import javax.inject.Inject;

public class IconFavoriteAdapter extends RecyclerView.Adapter {
  /**
   * Defaults to the fifth icon. EditFavoriteActivity reverses the name mapping by subtracting 1
   * from the parsed icon number.
   */
  private int selectedPosition = 4;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindIcon((IconFavoriteViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Inject public IconFavoriteAdapter() {
  }

  public IconFavoriteViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.favorite_icon_grid_item, parent, false);
    return new IconFavoriteViewHolder(view);
  }

  public void bindIcon(IconFavoriteViewHolder holder, int position) {
    // Holders are recycled, so the checked state and the listener are set again on every bind. The
    // listener captures the position at bind time.
    holder.toggleBtnFavorite.setChecked(position == selectedPosition);

    holder.toggleBtnFavorite.setOnClickListener(x -> {
      setSelectedPosition(position);
    });
    holder.ivFavorite.setImageResource(BookingLocation.getIconResId("fav_icon_" + (position + 1)));
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemCount() {
    return 12;
  }

  public void setSelectedPosition(int position) {
    this.selectedPosition = position;
    // Redrawing all cells unchecks the previous choice. It also re-checks a toggle the user just
    // unchecked by tapping the selected cell again.
    notifyDataSetChanged();
  }

  public String getSelectedIconName() {
    // For example, selectedPosition 4 gives "fav_icon_5".
    return "fav_icon_" + (selectedPosition + 1);
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  static class IconFavoriteViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_fav) ImageView ivFavorite;
    @BindView(R.id.toggle_btn_fav) ToggleButton toggleBtnFavorite;

    public IconFavoriteViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
