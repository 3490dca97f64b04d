/*
 * Wraps one category DTO from the server for the app store list. The launchpad items are wrapped
 * once in the constructor, and that same list is returned on every call. Name, icon URL and
 * alignment are read from the DTO on each call.
 */
package com.taltevo.android.modual.business.modual;

import com.taltevo.android.modual.launchpad.modual.LaunchpadItem;
import com.taltevo.rest.launchpad.CategryItemDTO;

import java.util.List;

/**
 * One category of the app store: its title and its apps.
 */
public class AppCategoryBlock {

    private final CategryItemDTO mCategory;
    private final List<LaunchpadItem> mLaunchpadItems;

    public AppCategoryBlock(CategryItemDTO category) {
        mCategory = category;
        mLaunchpadItems = LaunchpadItem.wrap(category.getLaunchPadItems());
    }

    public String getCategryName() {
        return mCategory.getCategryName();
    }

    public String getCategryIconUrl() {
        return mCategory.getIconUrl();
    }

    public Byte getCategryAlign() {
        return mCategory.getAlign();
    }

    public List<LaunchpadItem> getLaunchpadItems() {
        return mLaunchpadItems;
    }
}
