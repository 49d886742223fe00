/*
 * Supplies a pager with one voucher card fragment per payment method in the list it is given. It
 * reports zero pages until a list is set.
 */
package com.zalnelin.bluebird.payment.tripvoucher.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalnelin.bluebird.model.payment.PaymentMethod;

import java.util.List;

/**
 * One voucher card page per trip voucher.
 */
public class CardVoucherPagerAdapter extends FragmentStatePagerAdapter {
    private List<PaymentMethod> paymentMethods;

    public CardVoucherPagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen is resumed, and neighbouring pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
        // The list is kept by reference, and the notify makes the pager read the count again.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CardVoucherFragment.newInstance(paymentMethods.get(position));
    }

    @Override
    public int getCount() {
        return paymentMethods == null ? 0 : paymentMethods.size();
    }
}
