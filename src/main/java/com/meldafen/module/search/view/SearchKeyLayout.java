/*
 * Search screen that swaps a guide panel of history and hot keyword tags for a results panel and
 * reports user actions to a SearchListener. onFinishInflate binds the child views, wires the
 * listeners and has a HotKeyPresenter fetch history and popular keys, while showHistoryKeys and
 * showHotKeys turn key lists into tag adapters. Typed or filled searches all end in search, which
 * checks the key, sets pageNo and swaps the panels; callers page with nextPage, prevPage and
 * isFirstPage.
 */
package com.meldafen.module.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldafen.R;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.view.flowlayout.TagAdapter;
import com.meldafen.business.view.flowlayout.TagFlowLayout;
import com.meldafen.module.search.presenter.HotKeyPresenter;

import java.util.ArrayList;

// 搜索
public class SearchKeyLayout extends RelativeLayout implements SearchKeyView {

    private BaseActivity activity;
    private SearchListener listener;

    private int state = 0;
    @BindView(R.id.view_title_line)
    View mViewTitleLine;
    @BindView(R.id.tv_search_history_title)
    TextView mTvSearchHistoryTitle;
    @BindView(R.id.layout_search_history)
    RelativeLayout mLayoutSearchHistoryTitle;
    @BindView(R.id.layout_search_hot)
    RelativeLayout mLayoutSearchHot;
    @BindView(R.id.tv_search_hot_title)
    TextView mTvSearchHotTitle;
    @BindView(R.id.rv_search_record)
    TagFlowLayout mTagGroupSearchRecord;
    @BindView(R.id.rv_search_hot)
    TagFlowLayout mTagGroupSearchHot;

    @BindView(R.id.search_btn_search)
    TextView mSearchTextView; // 搜索按钮
    @BindView(R.id.search_btn_clear)
    ImageView mBtnClear; // 清空输入
    @BindView(R.id.edittext_search)
    EditText mInputKey; // 输入
    @BindView(R.id.rl_guideview)
    RelativeLayout mGuideView; // 输入前的内容
    @BindView(R.id.fl_search_empty_data)
    FrameLayout mNoDataView; // 没有数据内容
    @BindView(R.id.rl_content)
    RelativeLayout mContent; // 搜索后的内容
    private int pageSize = 20;
    /**
     * Starts at 1; search resets it unless keepPage is set, prevPage stops at 1, and nextPage has
     * no upper bound.
     */
    private int pageNo = 1;

    private String keyword = "";

    private void resetPage() {
        this.pageNo = 1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This must run first, because initViews and the show methods use the injected fields.
        ButterKnife.bind(this, this);

        initViews();

        mHotKeyPresenter = new HotKeyPresenter(getContext().getApplicationContext(), this);
        mHotKeyPresenter.fetchHistory();
        mHotKeyPresenter.fetchPopular();
    }

    private HotKeyPresenter mHotKeyPresenter;

    public SearchKeyLayout(Context context) {
        this(context, null);
    }

    public SearchKeyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchKeyLayout(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * Shows key with the cursor at its end and resets pageNo without searching; setText also
     * triggers SearchTextWatcher. key must be non-null, since its length is read.
     */
    public void fillKeyword(String key) {
        this.keyword = key;
        mInputKey.setText(key);
        mInputKey.setSelection(key.length());
        resetPage();
    }

    /**
     * An empty or null key only shows a toast, leaving keyword, page and panels as they were. With
     * keepPage false, pageNo 3 becomes 1; with keepPage true, it stays 3. The listener must
     * already be set.
     */
    public void search(String key, boolean keepPage) {
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show(getContext().getApplicationContext(),"请先输入搜索关键字");
            return;
        }
        this.keyword = key;
        if (!keepPage) {
            pageNo = 1;
        }

        mGuideView.setVisibility(View.INVISIBLE);
        mContent.setVisibility(View.VISIBLE);

        // 到搜索结果界面
        listener.onSearch(keyword);

        // After 100 ms the keyboard is shown again for the input.
        postDelayed(new ShowKeyboardRunnable(this), 100L);
    }


    private void bindListeners() {
        mInputKey.setOnEditorActionListener(new SearchEditorActionListener(this));
        mInputKey.addTextChangedListener(new SearchTextWatcher(this));

        // 点击输入框时回到输入前的界面
        mInputKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while results are shown: it brings back the guide, hides the
                // empty-data view and fetches the history again.
                if (mContent.getVisibility() == View.VISIBLE) {
                    mGuideView.setVisibility(View.VISIBLE);
                    mNoDataView.setVisibility(View.GONE);
                    mContent.setVisibility(View.INVISIBLE);
                    refreshHistory();
                }
            }
        });
    }
    /**
     * Both listeners index their key list by tag position, so that list must be the one the
     * adapter was built from.
     */
    private void bindTagListeners() {
        mTagGroupSearchRecord.setOnTagClickListener(new RecordTagClickListener(this));
        mTagGroupSearchHot.setOnTagClickListener(new HotTagClickListener(this));
    }

    private void initViews() {
        bindListeners();
        bindTagListeners();

        // This is the same view as mInputKey. The watcher sees only later changes, so the clear
        // button's first state is set here.
        EditText inputKey = findViewById(R.id.edittext_search);
        if (TextUtils.isEmpty(inputKey.getText())) {
            mBtnClear.setVisibility(GONE);
        } else {
            mBtnClear.setVisibility(VISIBLE);
        }
    }

    public boolean isFirstPage() {
        return pageNo == 1;
    }

    public void prevPage(){
        if(pageNo > 1){
            pageNo--;
        }
    }
    public void nextPage(){
        pageNo++;
    }

    /**
     * Both calls reset pageNo, so results start at page 1.
     */
    public void searchKeyword(String keyword) {
        fillKeyword(keyword);
        search(this.keyword, false);
    }

    public String getKeyword() {
        return keyword;
    }

    @OnClick({R.id.search_btn_search, R.id.search_btn_clear, R.id.search_ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn_search:
                String keyword = mInputKey.getText().toString().trim();

                search(keyword,false);
                break;
            case R.id.search_btn_clear:
                // The emptied text makes SearchTextWatcher hide this button.
                mInputKey.setText("");
                break;
            case R.id.search_ll_back:
                listener.onBack();
                break;
        }

    }

    /**
     * Unlike the search button, blank input is ignored here without a toast.
     */
    public void searchFromInput(){
        String keyword = mInputKey.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            search(keyword, false);
        }
    }

    /**
     * Reuses the stored keyword and the current pageNo, e.g. page 2 after one nextPage from 1.
     */
    public void searchCurrentKeyword(){
        search(keyword, true);
    }


    public void refreshHistory(){
        mHotKeyPresenter.fetchHistory();
    }

    public interface SearchListener {
        void onSearch(String keyword);
        void onBack();
        void onReset();
    }

    /**
     * Package-visible so RecordTagClickListener can map a tag position to its keyword.
     */
    ArrayList<String> historyKeys;
    private TagAdapter<String> recordAdapter;
    @Override
    public void showHistoryKeys(ArrayList<String> keys) {
        // The history title shows only when isNotEmpty accepts keys; each call builds a fresh
        // adapter over the new list.
        int visibility = CollectionUtils.isNotEmpty(keys) ? VISIBLE : GONE;
        mLayoutSearchHistoryTitle.setVisibility(visibility);
        this.historyKeys = keys;
        recordAdapter = new RecordTagAdapter(this, this.historyKeys);
        mTagGroupSearchRecord.setAdapter(recordAdapter);
    }

    ArrayList<String> hotKeys;
    private TagAdapter<String> hotAdapter;
    @Override
    public void showHotKeys(ArrayList<String> keys) {
        int visibility = CollectionUtils.isNotEmpty(keys) ? VISIBLE : GONE;
        mLayoutSearchHot.setVisibility(visibility);
        // Stored before the adapter is built, so HotTagClickListener indexes the same list the
        // tags were drawn from.
        this.hotKeys = keys;
        hotAdapter = new HotTagAdapter(this, this.hotKeys);
        mTagGroupSearchHot.setAdapter(hotAdapter);
    }
}
