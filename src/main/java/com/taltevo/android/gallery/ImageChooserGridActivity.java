/*
 * Shows image paths from a passed FileTraversal as a grid, lets the user check up to imgNum of
 * them, and returns the checked ones to the caller. activeActivity packs the limit and the
 * FileTraversal into the launch intent. onCreate then lays out the grid, wires the bottom buttons
 * and builds one GridItem per path. Each check toggle, whether from the adapter or from a
 * CheckImageEvent, goes through onCheckViewClicked, which keeps each checked item's index as its
 * 1-based selection order and refreshes the toolbar. Apply packs the checked images into the
 * result, and a result for request 100 is passed straight back.
 */
package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.gallery.widget.CheckRadioView;
import com.taltevo.android.gallery.widget.MediaGridInset;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.multiimagechooser.AlbumMediaAdapter;
import com.taltevo.android.sdk.widget.multiimagechooser.FileTraversal;
import com.taltevo.android.sdk.widget.multiimagechooser.GridItem;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageChooserGridActivity extends BaseFragmentActivity {

    /**
     * Intent extra key for the selection limit; when it is absent, initData falls back to
     * IMG_MAX_NUM.
     */
    private static final String IMG_REQUEST_NUM = "img_request_num";
    private static final int IMG_MAX_NUM = 9;
    private int imgNum;
    private RecyclerView mRecyclerView;
    private AlbumMediaAdapter mAdapter;
    private Bundle mBundle;
    private static final String KEY_DATA = "data";
    private FileTraversal mFileTraversal;
    /**
     * Request code used by activeActivity; the caller's onActivityResult must match it to pick up
     * the "files" result from confirm.
     */
    private static final int REQUEST_CODE_ALBUM = 10003;
    private int mItemWidth;
    private GridLayoutManager mGridLayoutManager;
    /**
     * One entry per path, in FileTraversal order; positions from the adapter and from
     * CheckImageEvent are used as indexes into this list.
     */
    private ArrayList<GridItem> mGridItems = new ArrayList<>();

    public static void activeActivity(Activity activity, int imgNum, FileTraversal mFileTraversal) {
        Intent intent = new Intent(activity, ImageChooserGridActivity.class);
        intent.putExtra(IMG_REQUEST_NUM, imgNum);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, mFileTraversal);
        intent.putExtras(bundle);
        // Started for result, so the calling activity receives confirm's intent under
        // REQUEST_CODE_ALBUM.
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_multi_chooser_grid);

        // Guarded because EventBus rejects registering the same subscriber twice; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Order matters: initListener uses the buttons found in initView, and initData needs the
        // RecyclerView and mItemWidth set there.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        mRecyclerView.setVisibility(View.GONE);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initView() {
        int mSpace = getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);
        int displayWidthDP = WidgetUtils.displayWidth(this);
        // Columns are how many 120dp cells fit across the screen, with a floor of 3; e.g. a 1080
        // px wide screen at density 3 gives 1080 / 360 = 3 columns.
        int columns = displayWidthDP / WidgetUtils.dp2px(this, 120);
        if (columns < 3) {
            columns = 3;
        }
        // Item width spreads what is left after the column gaps evenly; with 3 columns and 8 px
        // spacing on 1080 px, (1080 - 2 * 8) / 3 = 354 px, with any remainder dropped by integer
        // division.
        int columnsWidth = displayWidthDP - (columns - 1) * mSpace;
        mItemWidth = columnsWidth / columns;
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        //设置布局管理器
        mGridLayoutManager = new GridLayoutManager(this, columns);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.addItemDecoration(new MediaGridInset(columns, mSpace, false));
        //预览，完成按钮
        mButtonPreview = (TextView) findViewById(R.id.button_preview);
        mButtonApply = (TextView) findViewById(R.id.button_apply);
        //原图布局
        mOriginalLayout = (LinearLayout) findViewById(R.id.originalLayout);
        mOriginal = (CheckRadioView) findViewById(R.id.original);
        // The original-size toggle shares one click listener with the preview and apply buttons,
        // which are wired in initListener.
        mOriginalLayout.setOnClickListener(mMildClickListener);
    }


    private void initData() {
        // Without the extra the limit defaults to 9.
        imgNum = getIntent().getIntExtra(IMG_REQUEST_NUM, IMG_MAX_NUM);
        mBundle = getIntent().getExtras();
        // The FileTraversal must be present in the extras; its filecontent list becomes the grid.
        mFileTraversal = mBundle.getParcelable(KEY_DATA);
        mGridItems = initContainer(mFileTraversal.filecontent);
        mAdapter = new AlbumMediaAdapter(this, mGridItems, mItemOptionsListener);
        //当前item的宽度
        mAdapter.setItemWidth(mItemWidth);
        mRecyclerView.setAdapter(mAdapter);

    }

    private ArrayList<GridItem> initContainer(List<String> filecontent) {
        ArrayList<GridItem> containers = new ArrayList<>();
        for (String files : filecontent) {
            GridItem item = new GridItem();
            item.isChecked = false;
            item.path = files;
            // Integer.MIN_VALUE marks an unselected item; it is below every selection index, so
            // the renumbering in onCheckViewClicked never touches unchecked items.
            item.index = Integer.MIN_VALUE;
            containers.add(item);
        }
        return containers;
    }


    /**
     * Counts by scanning every item, so each toggle costs time linear in the number of images.
     */
    private int getSelectedCount() {
        int count = 0;
        for (GridItem item : mGridItems) {
            if (item.isChecked)
                count++;
        }
        return count;
    }

    /**
     * Returns checked items in grid order, not selection order; the selection order travels in
     * each Image's index.
     */
    private ArrayList<Image> getAllSelectedItems() {
        ArrayList<Image> images = new ArrayList<>();
        for (GridItem item : mGridItems) {
            if (item.isChecked) {
                Image mImage = new Image();
                mImage.urlPath = item.path;
                mImage.isChecked = item.isChecked;
                mImage.index = item.index;
                images.add(mImage);
            }
        }
        return images;
    }

    /**
     * Used by thumbnail clicks so the viewer gets every image together with its checked state and
     * order.
     */
    private ArrayList<Image> getAllItems() {
        ArrayList<Image> images = new ArrayList<>();
        for (GridItem item : mGridItems) {
            Image mImage = new Image();
            mImage.urlPath = item.path;
            mImage.isChecked = item.isChecked;
            mImage.index = item.index;
            images.add(mImage);
        }
        return images;
    }

    /**
     * 当已选择图片是0时，‘完成’按钮是灰色的，不能点击
     */
    private void updateBottomToolbar(int selectedCount) {
        if (selectedCount == 0) {
            mButtonPreview.setEnabled(false);
            mButtonApply.setEnabled(false);
            mButtonApply.setText(R.string.confirm_image_multi_chooser);
        } else {
            mButtonPreview.setEnabled(true);
            mButtonApply.setEnabled(true);
            mButtonApply.setText(getString(R.string.finish_image_multi_chooser, selectedCount));
        }
    }

    private TextView mButtonPreview;
    private TextView mButtonApply;
    private LinearLayout mOriginalLayout;
    private CheckRadioView mOriginal;
    private boolean mOriginalEnable;

    private void initListener() {
        mButtonPreview.setOnClickListener(mMildClickListener);
        mButtonApply.setOnClickListener(mMildClickListener);
        // Both start disabled since nothing is checked yet; updateBottomToolbar re-enables them
        // once the count is above zero.
        mButtonPreview.setEnabled(false);
        mButtonApply.setEnabled(false);
    }


    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.button_preview:
                    ImageViewerActivity.activeActivity(ImageChooserGridActivity.this, getAllSelectedItems(), 0, 0);
                    break;
                case R.id.button_apply:
                    confirm();
                    break;
                case R.id.originalLayout:
                    // Flips the original-size flag that confirm turns into need_compress.
                    mOriginalEnable = !mOriginalEnable;
                    mOriginal.setChecked(mOriginalEnable);
            }
        }
    };

    private void confirm(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the checked images under "files"; need_compress is true unless the
        // original-size toggle is on.
        bundle.putParcelableArrayList("files", getAllSelectedItems());
        bundle.putBoolean("need_compress", !mOriginalEnable);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private AlbumMediaAdapter.OnMediaGridClickListener mItemOptionsListener = new AlbumMediaAdapter.OnMediaGridClickListener() {
        @Override
        public void onThumbnailClicked(int position, String path) {
            // Opens the viewer with every image, the tapped position and the limit; request code
            // 100 ties its result to onActivityResult here.
            ImageViewerActivity.activeActivity(ImageChooserGridActivity.this, getAllItems(), position, imgNum, 3, 100);
        }

        @Override
        public void onCheckViewClicked(int position) {
            int mSelectedCount = getSelectedCount();
            GridItem mCountItem = mGridItems.get(position);
            if (!mCountItem.isChecked) {
                // A new check is refused with a toast once imgNum items are checked;
                // already-checked items can still be unchecked.
                if (mSelectedCount >= imgNum) {
                    ToastManager.showToastShort(ImageChooserGridActivity.this, getString(R.string.toast_image_multi_chooser, imgNum));
                    return;
                }
                mCountItem.isChecked = true;
                // The new item's index is the count after adding it, so selection indexes run 1..n
                // with no gaps.
                mCountItem.index = ++mSelectedCount;
            } else {
                mCountItem.isChecked = false;
                mSelectedCount--;
                // Items picked after the removed one move up a place; e.g. with A=1, B=2, C=3,
                // unchecking B leaves A=1 and C=2, and B then gets Integer.MIN_VALUE.
                for (GridItem item : mGridItems) {
                    if (item.index > mCountItem.index) {
                        //修改index
                        item.index--;
                    }
                }
                mCountItem.index = Integer.MIN_VALUE;
            }
            // Redraws the whole grid because one uncheck can change the numbers on several items.
            mAdapter.notifyDataSetChanged();
            updateBottomToolbar(mSelectedCount);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only request 100, from onThumbnailClicked, is handled: its result data is passed
                // unchanged to this activity's caller and the grid closes.
                case 100:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckImageEvent(CheckImageEvent event) {
        mItemOptionsListener.onCheckViewClicked(event.position);
    }
}
