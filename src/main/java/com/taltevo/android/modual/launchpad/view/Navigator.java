package com.taltevo.android.modual.launchpad.view;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.LaunchPadItemsCache;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutUtils;
import com.taltevo.android.rest.launchpad.GetLaunchPadItemsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLaunchPadItemsRestResponse;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.ui.launchpad.GetLaunchPadItemsBySceneCommand;

import java.util.List;

/**
 * The launchpad's app grid (widget "Navigator"): the items of its item group, four a row, from the
 * cache and then the server. Tapping an item hands its action to DispatchingController.
 */
public class Navigator extends LaunchPadBaseView implements RestCallback {

    private static final int COLUMNS = 4;

    private LinearLayout mGrid;
    private GetLaunchPadItemsRequest mRequest;

    public Navigator(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public View newView() {
        mGrid = new LinearLayout(mContext);
        mGrid.setOrientation(LinearLayout.VERTICAL);
        return mGrid;
    }

    @Override
    public void bindView() {
        updateStatus(Status.LOADING);
        List<LaunchPadItemDTO> cached = LaunchPadItemsCache.get(mContext, SceneHelper.getToken(), mItemLocation,
                LaunchPadLayoutUtils.getInstanceConfigString(mLayoutGroup));
        if (!cached.isEmpty()) {
            showItems(cached);
        }
        updateData();
    }

    @Override
    public void updateData() {
        GetLaunchPadItemsBySceneCommand cmd = new GetLaunchPadItemsBySceneCommand();
        cmd.setItemGroup(parseTargetGroup(mLayoutGroup));
        cmd.setItemLocation(mItemLocation);
        cmd.setSceneToken(SceneHelper.getToken());
        cancelUpdateData();
        mRequest = new GetLaunchPadItemsRequest(mContext, cmd, LaunchPadLayoutUtils.getInstanceConfigString(mLayoutGroup));
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
    }

    private void showItems(List<LaunchPadItemDTO> items) {
        if (mGrid == null) {
            return;
        }
        mGrid.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(mContext);
                mGrid.addView(row);
            }
            row.addView(newCell(items.get(i)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = items.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
            row.addView(new View(mContext), new LinearLayout.LayoutParams(0, 0, 1));
        }
        updateStatus(items.isEmpty() ? Status.EMPTY : Status.LOAD_FINISHED);
    }

    private View newCell(final LaunchPadItemDTO item) {
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, StaticUtils.dpToPixel(8), 0, StaticUtils.dpToPixel(8));
        NetworkImageView icon = new NetworkImageView(mContext);
        RequestManager.applyPortrait(icon, R.drawable.uikit_default_icon, item.getIconUrl());
        cell.addView(icon, new LinearLayout.LayoutParams(StaticUtils.dpToPixel(40), StaticUtils.dpToPixel(40)));
        TextView label = new TextView(mContext);
        label.setText(item.getItemLabel());
        label.setGravity(Gravity.CENTER);
        cell.addView(label);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getActionType() != null) {
                    DispatchingController.forward(mContext, item.getActionType(), item.getItemLabel(), item.getActionData());
                }
            }
        });
        return cell;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GetLaunchPadItemsRestResponse itemsResponse = (GetLaunchPadItemsRestResponse) response;
        showItems(itemsResponse.getResponse() == null || itemsResponse.getResponse().getLaunchPadItems() == null
                ? new java.util.ArrayList<LaunchPadItemDTO>() : itemsResponse.getResponse().getLaunchPadItems());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        updateStatus(Status.LOAD_FAILED);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            updateStatus(Status.LOAD_FAILED);
        }
    }
}
