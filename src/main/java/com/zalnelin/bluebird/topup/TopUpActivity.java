/*
 * Builds a screen with one expandable list of three merchant groups, each holding the instruction
 * steps read from its own string array. initComponents injects dependencies and then builds the
 * adapter before handing it to the RecyclerView, so the adapter field is set before any expand or
 * collapse callback can reach it. The first and third groups attach drawable logo ids to their
 * opening step only; the second group has no logos.
 */
package com.zalnelin.bluebird.topup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.topup.adapter.TopUpAdapter;
import com.zalnelin.bluebird.topup.adapter.model.InstructionItem;
import com.zalnelin.bluebird.topup.adapter.model.MerchantGroup;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopUpActivity extends BaseActivity {

    @BindView(R.id.rv_topup)
    RecyclerView rvTopUp;

    private TopUpAdapter merchantAdapter;

    @Override
    public void initComponents() {
        // Runs before setupRecyclerView so injected members exist before the list is built.
        AndroidInjection.inject(this);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The adapter must exist before setAdapter below; if this ran later, the RecyclerView
        // would receive a null adapter.
        setupAdapter();

        rvTopUp.setLayoutManager(new LinearLayoutManager(this));

        rvTopUp.setAdapter(merchantAdapter);
    }

    private void setupAdapter() {
        List<MerchantGroup> merchants = createMerchantGroups();
        merchantAdapter = new TopUpAdapter(merchants);

        // Expansion is passed to the adapter's own handler, while collapse only calls
        // notifyDataSetChanged so every visible row rebinds.
        merchantAdapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupExpanded(ExpandableGroup expandableGroup) {
                merchantAdapter.handleGroupExpanded(expandableGroup);
            }

            @Override
            public void onGroupCollapsed(ExpandableGroup expandableGroup) {
                merchantAdapter.notifyDataSetChanged();
            }
        });
    }

    private List<MerchantGroup> createMerchantGroups() {

        // Arrays.asList returns a fixed-size list, so groups cannot be added or removed later; the
        // order here is the order shown on screen.
        return Arrays.asList(
                new MerchantGroup(getString(R.string.topup_merchant_1), createFirstMerchantInstructions()),
                new MerchantGroup(getString(R.string.topup_merchant_2), createSecondMerchantInstructions()),
                new MerchantGroup(getString(R.string.topup_merchant_3), createThirdMerchantInstructions())
        );
    }

    /**
     * With an array of three entries the result is three items: the first carries the three logo
     * ids and the other two are plain. An empty array yields an empty list, and the logos are then
     * dropped.
     */
    private List<InstructionItem> createFirstMerchantInstructions() {
        List<Integer> instructionLogos = new ArrayList<>();

        instructionLogos.add(R.drawable.logo_alfamart);
        instructionLogos.add(R.drawable.logo_alfamidi);
        instructionLogos.add(R.drawable.logo_dandan);

        String[] items = getResources().getStringArray(R.array.topup_merchant_1_instructions);

        List<InstructionItem> instructions = new ArrayList<>();

        // Only the first instruction shows the merchant logos
        for (int i = 0; i < items.length; i++) {
            if (i == 0) {
                instructions.add(new InstructionItem(items[i], instructionLogos));
            } else {
                instructions.add(new InstructionItem(items[i]));
            }
        }

        return instructions;
    }

    /**
     * Every step of the second merchant is plain text, so each item is built without logos and its
     * child row hides the logo grid.
     */
    private List<InstructionItem> createSecondMerchantInstructions() {
        String[] items = getResources().getStringArray(R.array.topup_merchant_2_instructions);

        List<InstructionItem> instructions = new ArrayList<>();
        for (String instruction : items) {
            instructions.add(new InstructionItem(instruction));
        }

        return instructions;
    }

    /**
     * Same shape as the first merchant's list, but step 0 carries a single logo id.
     */
    private List<InstructionItem> createThirdMerchantInstructions() {
        List<Integer> instructionLogos = new ArrayList<>();
        instructionLogos.add(R.drawable.logo_indomaret);

        String[] items = getResources().getStringArray(R.array.topup_merchant_3_instructions);

        List<InstructionItem> instructions = new ArrayList<>();

        for (int i = 0; i < items.length; i++) {
            if (i == 0) {
                instructions.add(new InstructionItem(items[i], instructionLogos));
            } else {
                instructions.add(new InstructionItem(items[i]));
            }
        }

        return instructions;
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain rv_topup, because the binding looks it up as a required view.
        return R.layout.activity_topup;
    }

    @Override
    public void clearText(TextView tvTitle) {
        // The close drawable is handed to ToolbarHelper, which wraps the support action bar, and
        // takes effect through apply().
        tvTitle.setText(R.string.topup_toolbar_title);

        ToolbarHelper.with(getSupportActionBar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();
    }
}
