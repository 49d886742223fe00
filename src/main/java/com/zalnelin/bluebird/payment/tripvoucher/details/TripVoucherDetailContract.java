package com.zalnelin.bluebird.payment.tripvoucher.details;

/**
 * The trip voucher detail screen: it shows the vouchers handed to it and asks its presenter for
 * nothing.
 */
public interface TripVoucherDetailContract {
    interface View {
    }
}
