/*
 * Shows the user's LinkAja balance, a list of top-up methods with expandable step-by-step
 * instructions, and a menu action that removes the linked account. initComponents injects
 * dependencies, reads the phone extra, shows the balance spinner and requests the balance before
 * it builds the header and the list; the presenter answers through showBalance or
 * showBalanceError. Removal goes through a confirmation dialog. deleteLinkAja then shows the
 * general loading state and asks the presenter to remove the account for the stored phone number,
 * and the outcome arrives in showRemoveResult or showLoadError.
 */
package com.zalnelin.bluebird.payment.wallet.linkaja.dashboard;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.dialog.confrimdelete.SimpleConfirmationDialog;
import com.zalnelin.bluebird.topup.adapter.TopUpAdapter;
import com.zalnelin.bluebird.topup.adapter.model.InstructionItem;
import com.zalnelin.bluebird.topup.adapter.model.MerchantGroup;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.util.TopUpNavigator;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class LinkAjaDashboardActivity extends BaseActivity implements LinkAjaDashboardContract.DashboardView {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.tv_your_balance)
    TextView tvYourBalance;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.pb_balance_loading)
    ProgressBar pbBalanceLoading;

    @BindView(R.id.rv_content)
    RecyclerView rvTopUpLinkAja;

    @Inject
    LinkAjaDashboardPresenter presenter;

    @Inject
    TopUpNavigator topUpNavigator;

    /**
     * Built in setupTopUpAdapter and used from its own expand/collapse listener; it must exist
     * before setupTopUpList attaches it to the list.
     */
    private TopUpAdapter adapter;
    /**
     * Taken from the "phone" extra and left null when the intent has no extras; it is the only
     * argument passed to removeLinkAja.
     */
    String phoneNumber;

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        readPhoneNumber();
        // The spinner is made visible before the request, so it shows while the balance is loading
        // and is hidden in showBalance or showBalanceError.
        showBalanceLoading();
        presenter.loadBalance();
        setupHeader();
        setupTopUpList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_link_aja_dashboard;
    }

    @Override
    public void clearText(TextView title) {
        title.setText(R.string.link_aja);
        ToolbarHelper.with(getToolbar()).showBackButton().apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    private void readPhoneNumber() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phoneNumber = extras.getString("phone");
        }
    }

    private void showBalanceLoading() {
        pbBalanceLoading.setVisibility(View.VISIBLE);
    }

    private void setupHeader() {
        ivLogo.setImageResource(R.drawable.logo_link_aja);
        tvYourBalance.setText(String.format(getString(R.string.your_balance), getString(R.string.link_aja)));
    }


    private void setupTopUpList() {
        setupTopUpAdapter();
        rvTopUpLinkAja.setLayoutManager(new LinearLayoutManager(this));
        rvTopUpLinkAja.setAdapter(adapter);
    }

    private void setupTopUpAdapter() {
        List<MerchantGroup> items = buildTopUpItems();
        adapter = new TopUpAdapter(items);
        // Expanding a group is handed to the adapter's own handler; collapsing redraws every row
        // with notifyDataSetChanged.
        adapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupExpanded(ExpandableGroup group) {
                adapter.handleGroupExpanded(group);
            }

            @Override
            public void onGroupCollapsed(ExpandableGroup group) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private List<MerchantGroup> buildTopUpItems() {
        // Four groups in fixed order. The fourth has an empty instruction list, so expanding it
        // shows no steps. Arrays.asList returns a fixed-size list.
        return Arrays.asList(
                new MerchantGroup(getString(R.string.topup_link_aja_1), buildGrapariInstructions(), R.drawable.logo_grapari),
                new MerchantGroup(getString(R.string.topup_link_aja_2), buildBankTransferInstructions(), R.drawable.logo_bank_transfer),
                new MerchantGroup(getString(R.string.topup_link_aja_3), buildRetailShopInstructions(), R.drawable.logo_retail_shop),
                new MerchantGroup(getString(R.string.topup_link_aja_4), new ArrayList<>(), R.drawable.logo_link_aja_agen)
        );
    }

    private List<InstructionItem> buildGrapariInstructions() {
        // Each string in the resource array becomes one plain InstructionItem, kept in order.
        String[] instructions = getResources().getStringArray(R.array.topup_link_aja_1_instructions);
        List<InstructionItem> items = new ArrayList<>();
        for (int i = 0; i < instructions.length; i++) {
            items.add(new InstructionItem(instructions[i]));
        }
        return items;
    }

    private List<InstructionItem> buildBankTransferInstructions() {
        String[] instructions = getResources().getStringArray(R.array.topup_link_aja_2_instructions);
        List<InstructionItem> items = new ArrayList<>();
        // Indices are zero-based, so the flagged entries are the 2nd, 9th and 16th strings; if the
        // array has fewer than 16 entries, the later flags never apply.
        for (int i = 0; i < instructions.length; i++) {
            // Entries 1, 8 and 15 are flagged apart from the other instructions.
            if (i == 1 || i == 8 || i == 15) {
                items.add(new InstructionItem(instructions[i], true));
            } else {
                items.add(new InstructionItem(instructions[i]));
            }
        }
        return items;
    }

    private List<InstructionItem> buildRetailShopInstructions() {
        String[] instructions = getResources().getStringArray(R.array.topup_link_aja_3_instructions);
        List<InstructionItem> items = new ArrayList<>();
        for (int i = 0; i < instructions.length; i++) {
            items.add(new InstructionItem(instructions[i]));
        }
        return items;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete opens the confirmation and hides any open keyboard, and returning true consumes
        // the selection; other items go to the base class.
        if (item.getItemId() == R.id.actions_delete) {
            showDeleteConfirmation();
            KeyboardUtils.hideKeyboard(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeleteConfirmation() {
        SimpleConfirmationDialog dialog =
                SimpleConfirmationDialog.newInstance(R.string.delete_link_aja_message);
        // Nothing is removed until the dialog's button is pressed, which calls deleteLinkAja.
        dialog.setDialogButtonListener(this::deleteLinkAja);
        dialog.showDialog(getFragmentManager());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the delete action; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public void showBalance(double balance) {
        hideBalanceLoading();
        // The double goes through String.valueOf before formatting, so a balance of 15000 reaches
        // CurrencyFormatter as "15000.0"; a space and the IDR label follow the result.
        tvBalance.setText(String.format("%s %s", CurrencyFormatter.format(String.valueOf(balance)),
                getString(R.string.idr_label)));
    }

    @Override
    public void showBalanceError(String message) {
        hideBalanceLoading();
        // Hides the spinner and shows the message; the balance text stays as it was.
        MessageToaster.show(this, message);
    }

    private void hideBalanceLoading() {
        pbBalanceLoading.setVisibility(View.GONE);
    }

    @Override
    public void showRemoveResult(boolean deleted) {
        // Hides the base loading state from deleteLinkAja, not the balance spinner. When deleted
        // is false, nothing else happens: no message is shown and the screen stays open.
        hideLoading();
        if (deleted) {
            // On success the activity finishes once the toast's listener fires.
            MessageToaster.withListener(this::finish)
                    .show(this, getString(R.string.remove_link_aja_success));
        }
    }

    @Override
    public void showLoadError(String message) {
        hideLoading();
        MessageToaster.show(this, message);
    }

    @OnClick(R.id.btn_top_up)
    public void topUpClicked() {
        // TopUpNavigator alone decides where the button leads.
        topUpNavigator.navigate();
    }

    private void deleteLinkAja() {
        // The result comes back through showRemoveResult or showLoadError, and both hide this
        // loading state.
        showLoading();
        presenter.removeLinkAja(phoneNumber);
    }

}
