package com.zalnelin.bluebird.payment.tripvoucher.details;

import com.zalnelin.bluebird.base.BasePresenter;

import javax.inject.Inject;

/**
 * The trip voucher detail screen's presenter: the screen only shows the vouchers in its extras,
 * so there is no work to start or stop beyond the base.
 */
public class TripVoucherDetailPresenter extends BasePresenter {
    @Inject
    public TripVoucherDetailPresenter() {
    }
}
