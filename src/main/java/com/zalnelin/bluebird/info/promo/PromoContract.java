package com.zalnelin.bluebird.info.promo;

import com.zalnelin.bluebird.model.promo.PromoItem;

import java.util.List;

/**
 * The promotions tab and what its presenter tells it: the first page (refreshItems) or a next
 * page (showInfo), and the error of either.
 */
public interface PromoContract {
    interface PromoView {
        void refreshItems(List<PromoItem> items);

        void showInfo(List<PromoItem> items);

        void onRefreshError(String error);

        void showError(String error);
    }
}
