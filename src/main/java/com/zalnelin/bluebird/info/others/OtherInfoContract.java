package com.zalnelin.bluebird.info.others;

import com.zalnelin.bluebird.model.info.InfoModel;

import java.util.List;

/**
 * The other-information tab and what its presenter tells it: the first page (refreshItems) or a
 * next page (showInfo), and the error of either.
 */
public interface OtherInfoContract {
    interface OtherInfoView {
        void refreshItems(List<InfoModel> items);

        void showInfo(List<InfoModel> items);

        void onRefreshError(String error);

        void showError(String error);
    }
}
