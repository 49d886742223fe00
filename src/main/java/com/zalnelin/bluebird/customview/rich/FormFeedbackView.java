/*
 * Lets the user pick a feedback reason from a list or type a free-text reason, and submit the
 * choice. setOptions fills a FeedbackAdapter shown in rvFeedback. An item click, or any text
 * change in the edit field, goes through selectOption, which records the choice, redraws the list
 * and recomputes whether submit is enabled. The option at the adapter's last index counts as the
 * free-text one, so editing the text selects it. On submit, the listener receives that text or the
 * chosen option's reason.
 */
package com.zalnelin.bluebird.customview.rich;

import android.content.Context;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.FeedbackEditText;
import com.zalnelin.bluebird.feedback.adapter.FeedbackAdapter;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.feedback.FeedbackOption;

import java.util.ArrayList;
import java.util.List;

public class FormFeedbackView extends BaseRichView {
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  @BindView(R.id.et_feedback)
  FeedbackEditText etFeedback;
  @BindView(R.id.rv_feedback)
  RecyclerView rvFeedback;
  @BindView(R.id.tv_dropoff_address)
  TextView tvDropoffAddress;
  @BindView(R.id.tv_pickup_address)
  TextView tvPickupAddress;
  private FeedbackAdapter adapter;
  private ClickFeedbackListener clickListener;
  private List<FeedbackOption> options;
  private FeedbackOption selectedOption;
  private SubmitFeedbackListener submitListener;

  public FormFeedbackView(Context context) {
    super(context);
  }

  public FormFeedbackView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FormFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public FormFeedbackView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void init(Context context, AttributeSet attrs) {
    super.init(context, attrs);
    // Both setup steps dereference rvFeedback, so they must run after super.init, when that field
    // is already non-null.
    setupRecyclerView();
    setupAdapter();
  }

  private void setupRecyclerView() {
    this.rvFeedback.setLayoutManager(new LinearLayoutManager(getContext()));
    this.rvFeedback.setNestedScrollingEnabled(false);
  }

  private void setupAdapter() {
    this.options = new ArrayList<>();
    this.adapter = new FeedbackAdapter();
    // Clicks report an adapter index, and that index is handed directly to selectOption.
    this.adapter.setOnItemClickListener(index -> {
      selectOption(index);
    });
    this.rvFeedback.setAdapter(this.adapter);
    ViewCompat.setNestedScrollingEnabled(this.rvFeedback, false);
  }

  @Override
  public int getLayout() {
    return R.layout.view_form_feedback;
  }

  /**
   * The list is given to the adapter as is. selectedOption is not reset here, so an earlier choice
   * stays in effect.
   */
  public void setOptions(List<FeedbackOption> options) {
    this.options = options;
    this.adapter.setItems(this.options);
  }

  public void setViewBooking(Booking booking) {
    this.tvPickupAddress.setText(booking.getPickupAddress());
    this.tvDropoffAddress.setText(booking.getDropOffAddress());
  }

  @OnClick
  public void onClickFeedback() {
    if (this.clickListener != null) {
      this.clickListener.onClick();
    }
  }

  /**
   * Typing in etFeedback selects the last-index option, which also re-evaluates the submit button
   * against the new text.
   */
  @OnTextChanged
  protected void othersTextChange() {
    selectOption(this.adapter.getLastIndex());
  }

  /**
   * Marks the selected option in the adapter and redraws every row, so the previously selected row
   * is cleared. Submit is then re-enabled or disabled to match the new choice.
   */
  private void selectOption(int index) {
    this.selectedOption = (FeedbackOption) this.adapter.getItem(index);
    this.adapter.setSelectedReason(this.selectedOption);
    this.adapter.notifyDataSetChanged();
    updateSubmitButton();
  }

  /**
   * For the free-text option, submit is enabled only when the trimmed text is non-empty; for
   * example, "  " trims to "" and disables it. For any other option, submit is enabled whenever
   * some option is selected.
   */
  private void updateSubmitButton() {
    boolean enabled = true;
    Button button = this.btnSubmit;
    if (isOtherSelected()) {
      if (this.etFeedback.getText().toString().trim().isEmpty()) {
        enabled = false;
      }
      button.setEnabled(enabled);
      return;
    }
    if (this.selectedOption == null) {
      enabled = false;
    }
    button.setEnabled(enabled);
  }

  // True when the selected option is the one at the adapter's last index, whose text comes from etFeedback.
  private boolean isOtherSelected() {
    // Options are compared by id, not by reference. The method also returns false when the
    // adapter's last index equals its item count.
    return (this.selectedOption == null || this.adapter.getLastIndex() == this.adapter.getItemCount() || this.selectedOption.getId() != ((FeedbackOption) this.adapter.getItem(this.adapter.getLastIndex())).getId()) ? false : true;
  }

  @OnClick
  protected void btnSubmitClick() {
    if (this.submitListener != null) {
      this.submitListener.onSubmit(getFeedbackChoosen());
    }
  }

  /**
   * Free text is returned untrimmed. A non-other selection yields the option's reason, and no
   * selection yields "".
   */
  private String getFeedbackChoosen() {
    return isOtherSelected() ? this.etFeedback.getText().toString() : this.selectedOption != null ? this.selectedOption.getReason() : "";
  }

  /**
   * Requires both a selection and an enabled button. A blank free-text entry therefore returns
   * false even though an option is selected.
   */
  public boolean canSubmit() {
    if (this.selectedOption == null || !this.btnSubmit.isEnabled()) {
      return false;
    }
    return true;
  }

  public void setOnSubmitFeedbackListener(SubmitFeedbackListener submitListener) {
    this.submitListener = submitListener;
  }

  public void setOnClickFeedbackListener(ClickFeedbackListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface SubmitFeedbackListener {
    void onSubmit(String feedback);
  }

  public interface ClickFeedbackListener {
    void onClick();
  }
}
