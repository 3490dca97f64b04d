/*
 * Launch-pad widget that shows banners from two sources: a background cache read and a remote
 * request, started together in bindView. The flags mFinishLoadFromLocal, mFinishLoadFromRemote and
 * mRemoteLoadFailure decide which result is shown. Cached data is shown only if the remote call
 * has not finished or has failed. A remote failure that comes before the cache read is stored so
 * the cache callback can report it. Drawing is handed to a BaseBannerView built by reflection from
 * the class ViewStyleMapping picks for the layout group's style. refreshBanner rebinds only when
 * the list content changes, and each path reports progress through numbered updateStatus codes.
 */
package com.taltevo.android.modual.launchpad.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.cache.BannerCache;
import com.taltevo.android.modual.launchpad.banner.view.BaseBannerView;
import com.taltevo.android.modual.launchpad.view.LaunchPadBaseView;
import com.taltevo.android.rest.banner.GetBannersRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.banner.GetBannersRestResponse;
import com.taltevo.rest.ui.banner.GetBannersBySceneCommand;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 轮播图
 */

public class Banner extends LaunchPadBaseView implements RestCallback {

    /**
     * Holds the toString of the latest request command. onRestComplete drops responses whose
     * command string differs, and loadItems uses it as its lock.
     */
    private String restTag = "";
    private GsonRequest mRequest;

    //请求banner状态
    private boolean mFinishLoadFromRemote = false;
    /**
     * These flags are written by both the cache callback and the REST callbacks. Their combination
     * decides whether cached data may still be shown and which status to report.
     */
    private boolean mFinishLoadFromLocal = false;
    private boolean mRemoteLoadFailure = false;

    private List<BannerDTO> mBannerDTOS;
    private BaseBannerView mBannerView;

    private FrameLayout view;

    public Banner(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public View newView() {
        mHiddenInEmpty = true;
        // Inflated with no parent. initViews adds the style-specific banner view into this
        // FrameLayout, and onDestroy clears it, so later refreshes check it for null.
        view = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_banner, null);
        return view;
    }

    @Override
    public void bindView() {
        // initViews must run first: both loads end in refreshBanner, which calls
        // mBannerView.bindData.
        initViews();
        updateStatus(1);
        loadFromCache();
        loadItems();
    }

    @Override
    public void updateData() {
        super.updateData();
        loadItems();
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            mRequestHandler.cancel(mRequest);
        }
    }

    @Override
    public void onDestroy() {
        mRequestHandler.cancel(mRequest);
        view = null;
        super.onDestroy();
    }

    private void initViews() {
        ViewStyleMapping mapping = new ViewStyleMapping();
        String style = null;
        if (mLayoutGroup != null) {
            style = mLayoutGroup.getStyle();
        }
        // A null or unknown style gets the default style class.
        Class<? extends BaseBannerView> clazz = mapping.getViewClassByStyle(style);
        try {
            // The chosen class must declare a constructor taking exactly Activity. If building
            // fails, the exception is only printed and mBannerView stays null.
            Constructor<? extends BaseBannerView> constructor = clazz.getDeclaredConstructor(Activity.class);
            mBannerView = constructor.newInstance(mContext);
            if (view != null) {
                view.addView(mBannerView.getView());
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * fromCache then refresh.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadFromCache() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<BannerDTO>, Object>(mContext) {

            @Override
            protected List<BannerDTO> doInBackground(Object not, Object... params) {
                // The cache is keyed by scene token, item location and the parsed target group,
                // the same values loadItems sends in its request.
                return BannerCache.get(mContext, SceneHelper.getToken(), mItemLocation,
                        parseTargetGroup(mLayoutGroup));
            }

            @Override
            protected void onPostExecute(Object not, List<BannerDTO> bannerDTOs) {
                mFinishLoadFromLocal = true;
                // Skipped once a remote result has arrived, so an older cached list never replaces
                // fresh data. It still runs if the remote call failed first.
                if (!mFinishLoadFromRemote || mRemoteLoadFailure) {
                    refreshBanner(bannerDTOs);
                }
            }
        });
    }

    private void loadItems() {
        String bannerGroup = parseTargetGroup(mLayoutGroup);
        // No request is made when the parsed group is reported as a null string. Only the cache
        // result is shown then.
        if (!Utils.isNullString(bannerGroup)) {
            //构建请求命令
            GetBannersBySceneCommand command = new GetBannersBySceneCommand();
            command.setBannerLocation(mItemLocation);
            command.setBannerGroup(bannerGroup);
            command.setSceneToken(SceneHelper.getToken());

            synchronized (restTag) {
                // The tag is updated before the earlier request is cancelled. A reply to the older
                // command then no longer matches and is ignored.
                restTag = command.toString();
                cancelUpdateData();
                GetBannersRequest request = new GetBannersRequest(mContext, command);
                request.setRestCallback(this);
                mRequest = request.call();
                mRequestHandler.call(mRequest);
            }
        }
    }

    /**
     * 数据有变化时重新绑定轮播图
     */
    private void refreshBanner(List<BannerDTO> bannerDTOS) {
        // Rebinds when the new list is null or empty, or when its JSON differs from the current
        // list. For example, the same two banners arriving from the cache and then the server skip
        // the rebind and just report status 2.
        if (!CollectionUtils.isNotEmpty(bannerDTOS) || !GsonHelper.toJson(bannerDTOS).equals(GsonHelper.toJson(mBannerDTOS))) {
            // A null list is stored as an empty list, so later JSON comparisons and the isEmpty
            // check in onGetBannerFailed get a real list.
            mBannerDTOS = bannerDTOS == null ? new ArrayList<>() : bannerDTOS;
            mBannerView.bindData(mBannerDTOS);
            //如果有轮播数据则显示view
            if (!(bannerDTOS == null || bannerDTOS.size() == 0)) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                updateStatus(2);
            } else {
                //无数据且云端加载失败
                if (mRemoteLoadFailure) {
                    updateStatus(3);
                }
            }
        } else {
            updateStatus(2);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Accepts the reply when either side has no tag to compare, or when its command matches
        // the latest one. Replies to superseded commands change nothing but still return true.
        if (request.getCommand() == null || restTag == null ||
                request.getCommand().toString().equals(restTag)) {
            mFinishLoadFromRemote = true;
            GetBannersRestResponse banner = (GetBannersRestResponse) response;
            List<BannerDTO> bannerDTOS = banner.getResponse();
            refreshBanner(bannerDTOS);

            if (bannerDTOS == null || bannerDTOS.size() == 0) {
                updateStatus(4);
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        onGetBannerFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // A new request clears the remote flags, so a cache result that arrives during it
                // can be shown again.
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case DONE:
                mFinishLoadFromRemote = true;
                break;
            case QUIT:
                // A quit request is handled the same way as an error reply.
                onGetBannerFailed();
                break;
            default:
                break;
        }
    }

    /**
     * banner请求失败
     */
    private void onGetBannerFailed() {
        mFinishLoadFromRemote = true;
        // If the cache has already been read, the status depends on what is on screen: 3 when
        // nothing is shown, 2 otherwise. If not, the failure is recorded so the cache callback
        // shows its data even though the remote call has ended.
        if (mFinishLoadFromLocal) {
            if (CollectionUtils.isEmpty(mBannerDTOS)) {
                updateStatus(3);
            } else {
                updateStatus(2);
            }
        } else {
            mRemoteLoadFailure = true;
        }
    }
}
