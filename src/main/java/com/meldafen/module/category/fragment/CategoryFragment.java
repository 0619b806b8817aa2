/*
 * Two-pane category browser: the left list shows top-level categories and the tag group on the
 * right shows the selected category's children. The presenter loads categories and reports back to
 * onCategoriesLoaded, which fills the list and selects the first entry. Tapping a left row changes
 * selectedCategory, rebuilds the tags and redraws the list to move the highlight; tapping a tag is
 * handled by CategoryTagListener. onCreateView reads the tab name from the arguments before
 * binding, and initView passes it to the presenter.
 */
package com.meldafen.module.category.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldafen.R;
import com.meldafen.feature.category.presenter.CategoryPresenter;
import com.meldafen.feature.category.view.CategoryView;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.fragment.BaseFragment;
import com.meldafen.business.util.StatusBarUtils;
import com.meldafen.business.net.bean.category.CategoryBean;
import com.meldafen.business.view.DelayClickListener;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.business.view.taggroup.TagGroup;
import com.meldafen.business.view.taggroup.TagItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页面
 */

public class CategoryFragment extends BaseFragment implements CategoryView {
    @BindView(R.id.img_back)
    View mBack;

    @BindView(R.id.bar_status_bar)
    View mStatusBar;

    @BindView(R.id.view_title_bottom_line)
    View mTitleBottomLine;

    @BindView(R.id.tv_title)
    TextView mTitleTextView;

    @BindView(R.id.left_recycler_view)
    RecyclerView mLeftRecyclerView;

    @BindView(R.id.tag_group)
    TagGroup mTagGroup;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;
    private LinearLayoutManager layoutManager;
    private List<CategoryBean> categories;
    private CategoryAdapter categoryAdapter;
    private CategoryPresenter presenter;
    private String tabName;
    /**
     * Built in initView as a 118dp square with rounded corners, center-crop and a placeholder
     * drawable.
     */
    ImageOptions displayOptions;
    /**
     * Set to true in onFirstUserVisible and not reset afterwards.
     */
    public boolean hasBecomeVisible;
    private boolean isDataLoaded = false;
    /**
     * True between resume and pause of the fragment.
     */
    private boolean isPageVisible = true;
    /**
     * Category whose children the tag group shows; each left row compares its id with it to decide
     * the highlight, so it must be set before rows bind.
     */
    private CategoryBean selectedCategory;

    private void initTagGroup() {
        // Loading stays up until a result replaces it with content or the error page.
        mMultiStatusView.showLoading();
        mMultiStatusView.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View delayClickView) {
                // Retry reloads with false, while the first load in initView passes true.
                presenter.loadData(false);
            }
        });
        mTagGroup.setOnTagClickListener(new CategoryTagListener(this));
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarHeight(getContext(), mStatusBar);
        mTitleTextView.setText("分类");
        mBack.setVisibility(View.GONE);
        mTitleBottomLine.setVisibility(View.GONE);

        displayOptions = new ImageOptions.ImageOptionsBuilder()
                .setCornerRadius(5)
                .setSize((int) getContext().getResources().getDimension(R.dimen.cpt_118dp), (int) getContext().getResources().getDimension(R.dimen.cpt_118dp))
                .setPlaceholder(R.drawable.bg_product_item_1_1)
                .setCenterCrop().build();

        Context context = getContext();
        layoutManager = new LinearLayoutManager(context);
        mLeftRecyclerView.setLayoutManager(layoutManager);
        categoryAdapter = new CategoryAdapter(R.layout.view_item_category_left);
        mLeftRecyclerView.setAdapter(categoryAdapter);
        mLeftRecyclerView.setNestedScrollingEnabled(true);
        initTagGroup();

        // Created after views and listeners are set up, so its callbacks find them ready; tabName
        // was read in onCreateView.
        presenter = new CategoryPresenter(context, this, tabName);
        presenter.loadData(true);
    }

    @Override
    public void onStartFragment() {
        super.onStartFragment();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        isPageVisible = true;
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        isPageVisible = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, null);
        // Arguments are read before binding so tabName is set by the time the presenter is built.
        if (getArguments() != null) {
            tabName = getArguments().getString("key_tab_name");
        }
        ButterKnife.bind(this, view);
        onViewBound();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter built in initView.
        presenter.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean needsStatusBarPadding() {
        return false;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        hasBecomeVisible = true;
    }

    @Override
    public void onCategoriesLoaded(boolean success, boolean refresh, List<CategoryBean> categories) {
        // A failed load shows the error page only when no categories have ever loaded; a failed
        // reload keeps the current list on screen.
        if (success == false) {
            if (this.categories == null) {
                mMultiStatusView.showError();
            }
        } else {
            this.categories = categories;
            categoryAdapter.setNewData(categories);
            // With an empty result the previous selection and tags are left as they were, and the
            // content view is still shown.
            if (CollectionUtils.isNotEmpty(categories)) {
                // The first category is selected by default and its children fill the tag group.
                selectedCategory = categories.get(0);
                mTagGroup.setTags(buildTagItems(categories.get(0)));
            }
            mMultiStatusView.showContent();
        }
    }

    /**
     * Maps each child to a clickable tag carrying its id and name, in the same order; a category
     * with no children yields an empty list.
     */
    public List<TagItem> buildTagItems(CategoryBean category) {
        List<TagItem> tagItems = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(category.getChildren())) {
            List<CategoryBean.ChildrenBean> beans = category.getChildren();
            for (int i = 0; i < beans.size(); i++) {
                TagItem item = new TagItem();
                item.id = beans.get(i).getCategoryId();
                item.clickable = true;
                item.name = beans.get(i).getCategoryName();
                tagItems.add(item);
            }
        }
        return tagItems;
    }

    // 左右联动的左边分类列表
    public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

        public CategoryAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        public CategoryAdapter(@LayoutRes int layoutResId, @Nullable List<CategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryBean item) {
            helper.setText(R.id.left_text_view, item.getCategoryName());
            // Ids are matched ignoring case; the row is set selected or unselected on every bind
            // because recycled views keep their earlier state.
            if (item.getCategoryId().equalsIgnoreCase(selectedCategory.getCategoryId())) {
                helper.getView(R.id.left_text_view).setSelected(true);
            } else {
                helper.getView(R.id.left_text_view).setSelected(false);
            }
            // The listener is set on every bind and captures this row's category.
            helper.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedCategory = item;
                            mTagGroup.setTags(buildTagItems(item));
                            // Rebinding all rows clears the old highlight and sets the new one.
                            notifyDataSetChanged();
                        }
                    }
            );
        }
    }
}
