/*
 * Parses a search-history response into keyword strings for its HotKeyPresenter. Success and
 * failure each end in exactly one postHistoryKeys call.
 */
package com.meldafen.module.search.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.net.wrapper.JsonResponseCallback;
import com.meldafen.module.search.model.HotKeyWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the "data" array as HotKeyWord entries and passes their non-empty search texts to
 * postHistoryKeys. It serves fetchHistory, so the texts end up in showHistoryKeys.
 */
class HistoryKeysCallback extends JsonResponseCallback {
    final HotKeyPresenter presenter;

    HistoryKeysCallback(HotKeyPresenter hotKeyPresenter) {
        this.presenter = hotKeyPresenter;
    }


    @Override
    public void onSuccess(String responseBody) {
        JSONObject object = JSON.parseObject(responseBody);
        List<HotKeyWord> lists = JSON.parseArray(object.getString("data"), HotKeyWord.class);
        ArrayList<String> keywords = new ArrayList<>();
        // Entries with empty text are skipped, so texts a, empty and b become a and b, and an
        // empty array gives an empty list.
        if (CollectionUtils.isNotEmpty(lists)) {
            for (int i = 0; i < lists.size(); i++) {
                if (CollectionUtils.isNotEmpty(lists.get(i).getSearchText())) {
                    keywords.add(lists.get(i).getSearchText());
                }
            }
        }

        presenter.postHistoryKeys(keywords);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Failure passes null, so the view receives null here rather than the empty list it gets
        // from a successful empty response.
        presenter.postHistoryKeys(null);
    }
}
