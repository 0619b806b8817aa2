/*
 * Opens the page for a tapped child category by building a route from the clicked tag's id and
 * name and routing it with the fragment's context; the tag string passed in is not read.
 */
package com.meldafen.module.category.fragment;

import com.meldafen.app.route.builder.CategoryRouteBuilder;
import com.meldafen.business.util.ActivityRouter;
import com.meldafen.business.view.taggroup.TagGroup;
import com.meldafen.business.view.taggroup.TagItem;

class CategoryTagListener implements TagGroup.TagClickListener {
    final CategoryFragment fragment;

    CategoryTagListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTagClick(TagGroup.TagView view, String tag) {
        TagItem item = view.getTagItem();
        ActivityRouter.route(CategoryRouteBuilder.build(item.id, item.name), fragment.getContext());
    }
}
