/*
 * Shows the scene's published notices as a scrolling marquee next to an icon, with size and
 * background styled from the instance config. bindView applies the config, reads cached notices on
 * a background task and requests fresh ones; both results reach updateUI. Three flags
 * (mFinishLoadFromLocal, mFinishLoadFromRemote and mRemoteLoadFailure) decide whether a cache
 * result may still be shown and which status number follows: 1 at creation, 2 when notices are
 * shown, 3 when the remote load failed with nothing to show, and 4 when there is nothing to show,
 * which per the comments hides the control. The view also listens for network changes and requests
 * again on reconnect while in status 4.
 */
package com.taltevo.android.modual.launchpad.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutUtils;
import com.taltevo.android.modual.launchpad.event.StatisticsEvent;
import com.taltevo.android.rest.forum.ListNoticeBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.marqueeview.MarqueeView;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.TopicPublishStatus;
import com.taltevo.rest.ui.forum.ForumListNoticeBySceneRestResponse;
import com.taltevo.rest.ui.forum.ListNoticeBySceneCommand;
import com.taltevo.rest.widget.BulletinsInstanceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class Bulletin extends LaunchPadBaseView implements NetHelper.NetStateListener, RestCallback {
    private static final String TAG = Bulletin.class.getSimpleName();

    private LayoutInflater mInflater;
    private View mDivider;
    private NetworkImageView mImgBulletin;
    private MarqueeView mMarqueeView;

    private ListNoticeBySceneRequest mRequest;
    private List<PostDTO> mBulletList = new ArrayList<>();

    private String mIconUrl;
    /**
     * setConfig caps the notice count at the row count: for example, 3 rows and 5 notices gives 3.
     */
    private int mRowCount = 1;// 出现滚动的行数
    private int mNoticeCount = 1;// 显示的通告的条数
    /**
     * Style 2 uses a custom icon from mIconUrl; any other value uses a bundled default icon.
     */
    private byte mStyle = 1;
    /**
     * Only used with style 2, where a nonzero value adds the shadow layer to the background.
     */
    private byte mShadow = 0;

    /**
     * Set once the remote request has finished, failed or quit; a cache result that arrives after
     * this is ignored unless mRemoteLoadFailure is set.
     */
    private boolean mFinishLoadFromRemote = false;
    private boolean mFinishLoadFromLocal = false;
    /**
     * Set when the remote load fails before the cache result arrives, so the cache result can
     * still be applied.
     */
    private boolean mRemoteLoadFailure = false;


    /**
     * 简易公告
     *
     * @param context
     * @param handler
     * @param requestHandler
     */
    public Bulletin(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
        // The view starts hidden until a status shows it.
        mHiddenInitial = true;
    }

    @Override
    public View newView() {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.launchpad_layout_bulletin, null);

        mDivider = mView.findViewById(R.id.divider);
        mImgBulletin = (NetworkImageView) mView.findViewById(R.id.img_bulletin);
        mImgBulletin.setOnClickListener(mOnClickListener);

        mMarqueeView = (MarqueeView) mView.findViewById(R.id.view_marquee);
        mMarqueeView.setOnItemClickListener(mOnBulletinItemClickListener);

        // Status 1 is the state before any data has loaded.
        updateStatus(1);
        // set on net state change
        TaltevoApp.getNetHelper().addWeakListener(this);
        return mView;
    }

    @Override
    public void bindView() {
        // setConfig uses mImgBulletin and mView, so newView must have run first; it also
        // configures the marquee before any items are added.
        setConfig();
        loadFromCache();
        updateData();
    }


    @Override
    public void onDestroy() {
        mView = null;
        // remove on net state change
        TaltevoApp.getNetHelper().removeWeakListener(this);
        super.onDestroy();
    }

    @Override
    public void updateData() {
        // Cancelling first leaves at most one live request.
        cancelUpdateData();
        requestBulletin();
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    /**
     * 解析配置
     */
    private void setConfig() {
        // Config fields that are null keep the default values set on the fields.
        BulletinsInstanceConfig config = LaunchPadLayoutUtils.getInstanceConfig(mLayoutGroup, BulletinsInstanceConfig.class);
        if (config != null) {
            if (config.getRowCount() != null) {
                mRowCount = config.getRowCount();
            }
            if (config.getNoticeCount() != null) {
                mNoticeCount = config.getNoticeCount();
            }
            if (config.getStyle() != null) {
                mStyle = config.getStyle();
            }
            if (config.getIconUrl() != null) {
                mIconUrl = config.getIconUrl();
            }
            if (config.getShadow() != null) {
                mShadow = config.getShadow();
            }
            mNoticeCount = Math.min(mRowCount, mNoticeCount);
        }
        int bulletinWidth = 0;
        ViewGroup.LayoutParams params = mImgBulletin.getLayoutParams();
        switch (mStyle) {
            case 2:// 自定义
                // The custom style uses a 29dp square icon and hides the divider.
                bulletinWidth = StaticUtils.dpToPixel(29);
                RequestManager.applyPortrait(mImgBulletin, R.drawable.component_launchpad_bulletin_announcement_custom_default_icon, mIconUrl);
                mDivider.setVisibility(View.GONE);
                break;
            default:
                int drawableId = R.drawable.component_launchpad_bulletin_announcement_default_single_words_icon;
                // With one notice the single-word icon at 29dp is used; with more, the double-word
                // icon at 40dp.
                if (mNoticeCount <= 1) {
                    bulletinWidth = StaticUtils.dpToPixel(29);// 1.8*16
                } else {
                    drawableId = R.drawable.component_launchpad_bulletin_announcement_default_double_words_icon;
                    bulletinWidth = StaticUtils.dpToPixel(40);// 2.5*16
                }
                RequestManager.applyPortrait(mImgBulletin, drawableId, null);
                mDivider.setVisibility(View.VISIBLE);
                break;
        }

        // Width and height are both set, so the icon is always square.
        params.width = bulletinWidth;
        params.height = bulletinWidth;
        mImgBulletin.setLayoutParams(params);

        // (logic) set item view by row/noticeCount
        mMarqueeView.setConfig(mRowCount, mNoticeCount);

        // UI modification
        mView.setBackgroundDrawable(getBackgroundDrawable());
    }

    /**
     * 添加公告
     */
    private synchronized void addBulletinItemViews() {
        // The marquee is stopped and emptied before any check, so an empty list leaves it blank
        // rather than showing stale notices.
        mMarqueeView.stopFlipping();
        mMarqueeView.removeAllViews();
        if (mBulletList == null || mBulletList.size() == 0) {
            return;
        }

        List<MarqueeView.ItemModule> itemListData = new ArrayList<MarqueeView.ItemModule>();
        for (int i = 0; i < mBulletList.size(); i++) {
            PostDTO dto = mBulletList.get(i);
            // Skips null posts, posts without an id and posts with blank subjects.
            if (dto == null || dto.getId() == null) {
                continue;
            }
            if (Utils.isNullString(dto.getSubject())) {
                continue;
            }
            // The index is the post's position in mBulletList, not in itemListData: if post 0 is
            // skipped, post 1 is added with index 1.
            itemListData.add(new MarqueeView.ItemModule(i, dto.getSubject()));
        }
        mMarqueeView.startWithList(itemListData);
    }

    /**
     * 加载本地缓存
     */
    private void loadFromCache() {
        // Reads the cache off the main thread; the task is given the activity through
        // WeakAsyncTask.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<PostDTO>, Object>(mContext) {

            @Override
            protected List<PostDTO> doInBackground(Object ref, Object... objects) {
                // The cache key is the API key of an equivalent request, so it matches the request
                // sent in requestBulletin.
                return PostCache.getBulletins(mContext, getApiKey());
            }

            @Override
            protected void onPostExecute(Object ref, List<PostDTO> objects) {
                mFinishLoadFromLocal = true;
                // Cached data is applied only if the remote load has not finished or has failed,
                // so an older cache cannot overwrite fresh remote data.
                if (!mFinishLoadFromRemote || mRemoteLoadFailure) {
                    updateUI(objects, false);
                }
            }
        });
    }

    /**
     * 远程请求
     */
    private void requestBulletin() {
        mRequest = new ListNoticeBySceneRequest(mContext, getListNoticeBySceneCommand());
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    private ListNoticeBySceneCommand getListNoticeBySceneCommand() {
        ListNoticeBySceneCommand command = new ListNoticeBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setPublishStatus(TopicPublishStatus.PUBLISHED.getCode());
        // With no anchor and the largest page size, all published notices are requested in one
        // page.
        command.setPageAnchor(null);
        command.setPageSize(Integer.MAX_VALUE);
        return command;
    }

    private String getApiKey() {
        // A request object is built only to read its API key, which serves as the cache key.
        return new ListNoticeBySceneRequest(mContext, getListNoticeBySceneCommand()).getApiKey();
    }

    /**
     * 刷新界面（告示显示，本地更新）
     *
     * @param newList
     */
    private synchronized void updateUI(List<PostDTO> newList, boolean fromRemote) {
        // Lists are compared by their JSON form; identical non-empty content only sets status 2
        // and does not restart the marquee. An empty new list always goes to the else branch.
        if (CollectionUtils.isNotEmpty(newList) && GsonHelper.toJson(newList).equals(GsonHelper.toJson(mBulletList))) {
            updateStatus(2);
        } else {
            mBulletList.clear();
            if (newList != null) {
                mBulletList.addAll(newList);
            }
            // An empty result sets 4 when offline, 3 after a remote failure and 4 when the remote
            // reply is empty; an empty cache while the remote load is pending leaves the status
            // unchanged.
            if (mBulletList.size() == 0) {
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    updateStatus(4);// 本地无缓冲，并且网络不可达，隐藏此控件！
                    ELog.e(TAG, "本地无缓冲，并且网络不可达，隐藏此控件！");
                } else if (mRemoteLoadFailure) {
                    updateStatus(3);
                } else if (fromRemote) {
                    updateStatus(4);// 远程加载完毕，并且数据为空
                }
            } else {
                addBulletinItemViews();
                updateStatus(2);
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Marked before updateUI so that a cache result arriving later is not applied over this
        // reply.
        mFinishLoadFromRemote = true;
        ForumListNoticeBySceneRestResponse restResponse = (ForumListNoticeBySceneRestResponse) response;
        ListPostCommandResponse commandResponse = restResponse.getResponse();
        updateUI(commandResponse == null ? null : commandResponse.getPosts(), true);
        // Whatever the reply, it is passed on, with a null payload treated as an empty list.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        onRequestBulletinFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case DONE:
                // The status follows the list at completion: empty gives 4, otherwise 2.
                mFinishLoadFromRemote = true;
                if (mBulletList.size() == 0) {
                    updateStatus(4);
                } else {
                    updateStatus(2);
                }
                break;
            case QUIT:
                onRequestBulletinFailed();
                break;
            case RUNNING:
                // Each new run resets both flags, so a failure from an earlier request does not
                // carry over.
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            default:
                break;
        }
    }

    private void onRequestBulletinFailed() {
        mFinishLoadFromRemote = true;
        // If the cache has already loaded, the status is set now; otherwise the flag lets the
        // later cache result be applied (see loadFromCache), and an empty cache then gives status
        // 3 in updateUI.
        if (mFinishLoadFromLocal) {// 本地加载完毕，保留旧数据，通告远程加载失败
            if (mBulletList == null || mBulletList.size() <= 0) {
                updateStatus(3);
            } else {
                updateStatus(2);
            }
        } else {// 通告以后本地报文加载完毕，更新实际状态
            mRemoteLoadFailure = true;
        }
    }

    private void gotoBulletinList() {
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.img_bulletin) {
                gotoBulletinList();
            }
        }
    };

    private MarqueeView.OnItemClickListener mOnBulletinItemClickListener = new MarqueeView.OnItemClickListener() {

        @Override
        public void onItemClick(MarqueeView.ItemModule itemModule) {
        }
    };

    /**
     * Posts a statistics event named launchpad_on_bulletin_click with the item location through
     * the default EventBus.
     */
    private void logClickEvent() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("location", mItemLocation);
        StatisticsEvent event = new StatisticsEvent();
        event.eventName = "launchpad_on_bulletin_click";
        event.param = param;
        EventBus.getDefault().post(event);
    }

    // network change
    @Override
    public void onStateChange(boolean state) {
        // Only a reconnect while in status 4 triggers a new request; other statuses ignore network
        // changes.
        if (mCurrentStatus == 4 && state) {// 网络正常连通，从网络错误状态进入，重新请求！
            updateData();
        }
    }

    /**
     * Builds a white background of stacked layers; with LayerDrawable's default nesting, each
     * layer is inset by the padding of the layers below it.
     */
    private Drawable getBackgroundDrawable() {
        RectShape rect = new RectShape();
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setShape(rect);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setColor(Color.parseColor("#ffffff"));

        // round rect
        int radius = 2000;
        // A radius this large exceeds any bar height, so the ends of the inner shape come out
        // rounded.
        float[] outerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRect = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        // 16dp side padding on the rounded layer insets the bulletin content from its ends.
        shapeDrawable.setPadding(StaticUtils.dpToPixel(16), 0, StaticUtils.dpToPixel(16), 0);
        shapeDrawable.setShape(roundRect);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(Color.parseColor("#ffffff"));

        LayerDrawable layerDrawable;
        switch (mStyle) {
            case 2:// 自定义
                if (mShadow == 0) {
                    // Custom style without shadow: 12dp top and bottom padding on the white
                    // rectangle, so the rounded layer sits inset inside it.
                    drawable.setPadding(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(12));
                    Drawable[] drawables = new Drawable[]{drawable, shapeDrawable};
                    layerDrawable = new LayerDrawable(drawables);
                } else {
                    // With a shadow, the bottom padding drops to 2dp and the shadow layer sits
                    // between the rectangle and the rounded shape.
                    drawable.setPadding(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(2));
                    Drawable shadow = ContextCompat.getDrawable(mContext, R.drawable.bulletin_shadow);
                    Drawable[] drawables = new Drawable[]{drawable, shadow, shapeDrawable};
                    layerDrawable = new LayerDrawable(drawables);
                }
                break;
            default:
                // The default style has no outer padding, so the rounded shape fills the whole
                // rectangle.
                drawable.setPadding(0, 0, 0, 0);
                Drawable[] drawables = new Drawable[]{drawable, shapeDrawable};
                layerDrawable = new LayerDrawable(drawables);
                break;
        }

        return layerDrawable;
    }
}
