/*
 * Lays out attachment thumbnails in a four-column grid of square cells inside a FrameLayout, with
 * the cell size derived from the view's width. The caller's LinkedHashMap is the data source.
 * reLayoutItem walks it in insertion order and appends a TEXT-typed helper entry under a random
 * key, which serves as an add cell until the real count reaches mLimit. Each attachment gets a
 * cached Keeper whose thumbnail is decoded on the app thread pool and shown in onFutureDone.
 * Deleting through a cell's button removes the entry from the shared map, notifies the listeners
 * and lays the grid out again.
 */
package com.taltevo.android.forum.display.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.gallery.util.VideoUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.ImageUtils;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class GridImageContainer extends FrameLayout implements FutureListener<GridImageContainer.Keeper> {

    public interface OnImageKeeperChanged {
        void onImageKeeperChanged();

        void onImageKeeperAddClicked();
    }

    private static final int COLUMN_NUM = 4;

    class Keeper {
        AttachmentDTO attach;
        Bitmap bitmap;
        ViewGroup viewGroup;
    }

    /**
     * Keyed by the attachment, so a cell and its bitmap survive re-layouts and are decoded only
     * once.
     */
    private HashMap<AttachmentDTO, Keeper> mkeeperMap = new HashMap<>();
    private LinkedHashMap<Integer, AttachmentDTO> mMediaMap;
    private OnImageKeeperChanged mKeeperChangedListener;
    private VideoUtil mVideoUtil;
    /**
     * The default limit is 9, and setImageMap with a limit or setMediaLimit overrides it.
     */
    private int mLimit = 9;
    /**
     * Random for each instance, which makes the helper's key unlikely to collide with the caller's
     * Integer keys.
     */
    private int KEY_HELPER = UUID.randomUUID().hashCode();
    private OnDeleteImage mDeleteImageListener;
    public interface OnDeleteImage{
        public void onDeleteImageListener(AttachmentDTO attachmentDTO);
    }
    public GridImageContainer(Context context) {
        super(context);
        init(context);
    }

    public GridImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public GridImageContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mVideoUtil = new VideoUtil(context);
    }

    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> mediaMap, OnImageKeeperChanged listener) {
        this.mMediaMap = mediaMap;
        this.mKeeperChangedListener = listener;
    }
    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> mediaMap, OnImageKeeperChanged listener , int limit) {
        this.mMediaMap = mediaMap;
        this.mKeeperChangedListener = listener;
        this.mLimit = limit;
    }
    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> mediaMap, OnImageKeeperChanged listener , int limit,OnDeleteImage deleteImage) {
        this.mMediaMap = mediaMap;
        this.mKeeperChangedListener = listener;
        this.mLimit = limit;
        this.mDeleteImageListener = deleteImage;
    }
    public int getMediaLimit(){
        return mLimit;
    }
    public void setMediaLimit(int limit){
        this.mLimit = limit;
    }
    /**
     * 添加空白控件
     */
    public void addHelper(){
        // Removing the key before putting it moves the helper to the end of the insertion order,
        // so the add cell always comes last.
        if (mMediaMap.containsKey(KEY_HELPER)){
            mMediaMap.remove(KEY_HELPER);
        }
        AttachmentDTO attach = new AttachmentDTO();
        attach.setContentType(PostContentType.TEXT.getCode());
        mMediaMap.put(KEY_HELPER,attach);
    }

    /**
     * 删除空白控件
     */
    public void deleteHelper (){
        if (mMediaMap != null){
            if (mMediaMap.containsKey(KEY_HELPER)){
            mMediaMap.remove(KEY_HELPER);
            }
        }
        // The listener fires even when no helper was present to remove.
        if (mKeeperChangedListener != null){
            mKeeperChangedListener.onImageKeeperChanged();
        }
    }
    /**
     * 返回没有加空白控件的真实数据数量
     */
    public int getRealMapSize(){
        if (mMediaMap == null){
            return 0;
        }
        if (mMediaMap.containsKey(KEY_HELPER)){
            return mMediaMap.size() - 1;
        }else {
            return mMediaMap.size();
        }
    }
    /**
     * 返回没有加空白控件的真实数据,谨慎使用！ 除非你只是要获得传入的mediaMap数据
     */
    public LinkedHashMap<Integer, AttachmentDTO> getRealImageMap(){
        // This removes the helper from the caller's map itself; a later reLayoutItem adds it back
        // if the limit has not been reached.
        if (mMediaMap != null){
            if (mMediaMap.containsKey(KEY_HELPER)){
                mMediaMap.remove(KEY_HELPER);
            }
        }

        return mMediaMap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The grid is rebuilt only when the size or position changes, because cell sizes come from
        // getWidth.
        if (changed) {
            reLayoutItem();
        }
    }
    /**
     * 外界主动通知调用
     */
    public void notifyImageChanged(){
        reLayoutItem();
    }
    private void notifyListener(Integer integer, AttachmentDTO attach) {
    }

    private Keeper getKeeper(final Map.Entry<Integer, AttachmentDTO> entry) {

        final AttachmentDTO attach = entry.getValue();
        final Keeper keeper;

        // A cached Keeper is reused as is, so the same attachment is never inflated or decoded
        // twice.
        if (mkeeperMap.containsKey(attach)) {
            keeper = mkeeperMap.get(attach);
        } else {
            keeper = new Keeper();
            keeper.attach = attach;

            // 加入容器，通过删除按钮才能真正删除
            keeper.viewGroup = (ViewGroup) View.inflate(getContext(), R.layout.grid_image_keeper_item, null);

            // 删除按钮
            ImageView imgDel = (ImageView) keeper.viewGroup.findViewById(R.id.del);
            imgDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The removal hits the caller's map through the captured entry key, then drops
                    // the cache and the view before re-laying out.
                    mMediaMap.remove(entry.getKey());
                    mkeeperMap.remove(attach);
                    removeView(keeper.viewGroup);
                    if (mKeeperChangedListener != null) {
                        mKeeperChangedListener.onImageKeeperChanged();
                    }
                    if (mDeleteImageListener != null){
                        mDeleteImageListener.onDeleteImageListener(entry.getValue());
                    }

                    // The bitmap is recycled only after the view holding it has been removed.
                    if (keeper.bitmap != null && !keeper.bitmap.isRecycled()) {
                        keeper.bitmap.recycle();
                        keeper.bitmap = null;
                    }

                    notifyListener(entry.getKey(), entry.getValue());
                    reLayoutItem();
                }
            });

            // The helper cell gets no delete button.
            if (PostContentType.TEXT.getCode().equals(attach.getContentType())) {
                imgDel.setVisibility(View.GONE);
            }

            // 添加图片
            TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Keeper>() {
                @Override
                public Keeper run(ThreadPool.JobContext jc) {
                    if (PostContentType.TEXT.getCode().equals(attach.getContentType())) {
                        keeper.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_media_add_normal);
                    } else if (PostContentType.VIDEO.getCode().equals(attach.getContentType())) {
                        keeper.bitmap = mVideoUtil.getVideoThumbnail(attach.getContentUri());
                    } else {
                        // Images are decoded as thumbnails with a size argument of 200, while
                        // videos use a frame from VideoUtil.
                        keeper.bitmap = ImageUtils.decodeThumbnail(attach.getContentUri(), 200);
                    }

                    return keeper;
                }
            }, this, true);

            // The Keeper is cached before its decode finishes, so a re-layout during decoding
            // reuses it instead of starting another job.
            mkeeperMap.put(attach, keeper);
        }

        return keeper;
    }

    private void reLayoutItem() {
        removeAllViews();
        // With no real attachments nothing is drawn, not even the add cell.
        if (getRealMapSize() != 0){
            // At the limit the helper is removed; below it, the helper is added. For example, with
            // a limit of 9 and 3 images, the grid shows 4 cells and the last one is the add cell.
            if (getRealMapSize() == mLimit){
                deleteHelper();
            }else{
                addHelper();
            }
            Iterator<Map.Entry<Integer, AttachmentDTO>> iterator = mMediaMap.entrySet().iterator();
            // This size includes the helper entry.
            int size = mMediaMap.size();
            int i = 0;

            while (iterator.hasNext()) {
                final Map.Entry<Integer, AttachmentDTO> entry = iterator.next();
                Keeper keeper = getKeeper(entry);
                addView(keeper.viewGroup, i, getLayoutParams(size, i));
                i++;
            }
        }

    }

    private LayoutParams getLayoutParams(int size, int i) {
        int width = this.getWidth();

        // Example: a width of 400 gives 100px cells, and index 5 gives column 1, row 1, with
        // margins of 100 on the left and 100 on top.
        int itemWidth = width / COLUMN_NUM;
        int x = i % COLUMN_NUM;
        int y = i / COLUMN_NUM;

        LayoutParams lp = new LayoutParams(itemWidth, itemWidth);
        lp.setMargins(itemWidth * x, itemWidth * y, 0, 0);

        return lp;
    }

    @Override
    public void onFutureDone(Future<Keeper> future) {

        final Keeper keeper = future.get();

        ImageView imageView = (ImageView) keeper.viewGroup.findViewById(R.id.preview);
        // The bitmap is attached only now, so a cell shows an empty preview until its decode
        // completes.
        imageView.setImageBitmap(keeper.bitmap);
        imageView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only the helper's TEXT type reaches the add callback; other content types do
                // nothing on tap.
                if (keeper.attach.getContentType() == PostContentType.TEXT.getCode() && mKeeperChangedListener != null) {
                    mKeeperChangedListener.onImageKeeperAddClicked();
                }
            }
        });

        // Requests a layout pass after the new bitmap is set.
        requestLayout();
    }

    @Override
    protected void finalize() throws Throwable {
        removeAllViews();

        // Recycles every cached bitmap and clears the cache when the object is finalized.
        Iterator<Keeper> iterator = mkeeperMap.values().iterator();
        while (iterator.hasNext()) {
            Keeper keeper = iterator.next();
            if (keeper.bitmap != null && !keeper.bitmap.isRecycled()) {
                keeper.bitmap.recycle();
                keeper.bitmap = null;
            }
        }
        mkeeperMap.clear();

        super.finalize();
    }
}
