/*
 * Shows pictures full screen, one per page. The three launchers put the image list, the start
 * index, a mode and, when a result is wanted, a maximum into the intent. onCreate reads the list
 * back and builds a ViewPager whose adapter makes a NetworkImageView for each page on demand and
 * removes it when the page is destroyed. The start page is selected after the adapter is set.
 */
package com.taltevo.android.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;

/**
 * Full-screen pictures, one per page, starting at the given one.
 */
public class ImageViewerActivity extends BaseFragmentActivity {

    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_MAX = "max";

    public static void activeActivity(Context context, ArrayList<Image> images, int index, int mode) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        // ArrayList<Image> is Serializable, so this is the Serializable overload, matching
        // getSerializableExtra in onCreate.
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_MODE, mode);
        context.startActivity(intent);
    }

    /** One picture, by URL or path. */
    public static void activeActivity(Context context, String url) {
        // Wraps the single picture in a list and opens it at index 0 with mode 0.
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(url));
        activeActivity(context, images, 0, 0);
    }

    /** From a picker, for a result: max caps how many can be checked. */
    public static void activeActivity(android.app.Activity activity, ArrayList<Image> images, int index, int max,
                                      int mode, int requestCode) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_MAX, max);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        final ArrayList<Image> images = (ArrayList<Image>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing list gives a pager with no pages.
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's view is its own key object, as instantiateItem returns the view
                // itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view is made each time a page is instantiated; none is reused.
                NetworkImageView view = new NetworkImageView(ImageViewerActivity.this, null);
                view.setImageUrl(images.get(position).urlPath);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // This must follow setAdapter. ViewPager clamps the index to the page range, so an index
        // past the end opens the last picture.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0));
    }
}
