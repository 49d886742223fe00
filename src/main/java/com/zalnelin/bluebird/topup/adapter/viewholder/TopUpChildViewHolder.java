/*
 * Renders one instruction step of an expanded merchant group. bind splits a leading step number
 * off the text into its own view, gives both texts a bold or regular typeface, and shows a
 * three-column logo grid only when the item carries logos. Holders are recycled, so each branch
 * sets both outcomes and nothing from a previous item stays visible.
 */
package com.zalnelin.bluebird.topup.adapter.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.topup.adapter.InstructionLogoAdapter;
import com.zalnelin.bluebird.topup.adapter.model.InstructionItem;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.util.List;

public class TopUpChildViewHolder extends ChildViewHolder {

    @BindView(R.id.tv_instruction)
    TextView tvInstruction;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.rv_instruction_logo)
    RecyclerView rvInstructionLogo;

    @BindView(R.id.child_container)
    LinearLayout childContainer;

    private Context context;

    public TopUpChildViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        ButterKnife.bind(this, itemView);
    }

    public void bind(InstructionItem item) {
        setInstructionText(item.getText());

        tvNumber.setTypeface(item.isBold()?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
        tvInstruction.setTypeface(item.isBold()?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);

        // A null logo list hides the grid, but an empty non-null list still shows it with an empty
        // adapter.
        boolean hasLogo = item.getLogos() != null;
        if (hasLogo) {
            setLogos(item.getLogos());
        } else {
            hideLogos();
        }
    }

    private void setInstructionText(String text) {
        // For "1. Top up" the number view gets "1. " and the instruction view gets "Top up". Text
        // of three or fewer characters, or text not starting with a digit, goes whole into
        // tvInstruction.
        if (isNumbered(text)) {
            // The first three characters hold the step number
            String number = text.substring(0, 3);
            tvNumber.setText(number);
            tvNumber.setVisibility(View.VISIBLE);

            String instruction = text.substring(3);
            tvInstruction.setText(instruction);
        } else {
            tvInstruction.setText(text);

            tvNumber.setVisibility(View.GONE);
        }
    }

    public void setLogos(List<Integer> items) {
        // The layout manager and adapter are replaced on every bind. With three columns, three
        // logos fill one row and a single logo sits in the first column.
        rvInstructionLogo.setLayoutManager(new GridLayoutManager(
                itemView.getContext(),
                3));
        rvInstructionLogo.setHasFixedSize(true);

        rvInstructionLogo.setAdapter(new InstructionLogoAdapter(items));

        rvInstructionLogo.setVisibility(View.VISIBLE);
    }

    public void hideLogos() {
        rvInstructionLogo.setVisibility(View.GONE);
    }

    private boolean isNumbered(String instruction) {
        return instruction.length() > 3 && TextUtils.isDigitsOnly(instruction.substring(0, 1));
    }

    /**
     * The last child of a group gets the bottom-rounded background and every other child gets the
     * side-stroke one; the caller passes which case applies.
     */
    public void setHighlighted(boolean lastItem) {
        childContainer.setBackground(ContextCompat.getDrawable(
                context,
                lastItem
                        ?R.drawable.background_white_bottom_radius_2
                        :R.drawable.background_stroke_side));
    }
}
