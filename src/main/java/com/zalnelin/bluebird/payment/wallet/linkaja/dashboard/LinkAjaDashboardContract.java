package com.zalnelin.bluebird.payment.wallet.linkaja.dashboard;

/**
 * The LinkAja wallet screen and what its presenter tells it: the balance, and whether the wallet
 * was removed.
 */
public interface LinkAjaDashboardContract {
    interface DashboardView {
        void showBalance(double balance);

        void showBalanceError(String message);

        void showRemoveResult(boolean deleted);

        void showLoadError(String message);
    }
}
