/*
 * Shows the categories of one car brand. The brand id and name arrive as intent extras and are
 * passed on to a CategoryFragment and a SubCategoryFragment, each placed in its own container.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.park.fragment.CategoryFragment;
import com.taltevo.android.vendor.modual.park.fragment.SubCategoryFragment;

public class BrandCategoryActivity extends BaseFragmentActivity {
    private static final String TAG = BrandCategoryActivity.class.getSimpleName();
     private static final String PARENT_ID_EXTRA_NAME = "parent_id";
    private static final String BRAND_NAME_EXTRA_NAME = "car_brand";
    /**
     * The context must be an Activity because it is cast to one. Request code 1 is the code
     * BrandActivity checks, so that it can close itself on an OK result.
     */
    public static void actionActivity(Context context, long parentId, String carBrand){
        Intent intent = new Intent(context, BrandCategoryActivity.class);
        intent.putExtra(PARENT_ID_EXTRA_NAME, parentId);
        intent.putExtra(BRAND_NAME_EXTRA_NAME, carBrand);
        ((Activity)context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_category);
        Intent intent = getIntent();
        // A missing id reads as 0.
        long parentId = intent.getLongExtra(PARENT_ID_EXTRA_NAME, 0);
        String carBrand = intent.getStringExtra(BRAND_NAME_EXTRA_NAME);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments are added only on first creation. After a recreation the fragment manager
        // restores them itself, so adding them again would stack duplicates.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.category_container, CategoryFragment.newInstance(parentId)).commit();
            fragmentManager.beginTransaction().add(R.id.sub_category_container, SubCategoryFragment.newInstance(carBrand)).commit();
        }
    }
}
