/*
 * Loads the launchpad items for the current scene and item location, first from a local cache and
 * then over REST, and turns them into entries in the host activity's options menu. Both data paths
 * replace itemDTOs and then call notifyDataLoad, which asks the activity to rebuild its menu;
 * loadOptionMenus then fills a given Menu from the latest list. One item becomes a single action
 * view that dispatches on tap, while two or more become a "more" entry that toggles a popup list
 * of items. restTag holds the string form of the newest command, so replies to earlier commands
 * are dropped.
 */
package com.taltevo.android.modual.launchpad.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;
import com.taltevo.android.R;
import com.taltevo.android.cache.LaunchPadItemsCache;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutUtils;
import com.taltevo.android.rest.launchpad.GetLaunchPadItemsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.optionmenu.IconOptionItem;
import com.taltevo.android.sdk.widget.optionmenu.OptionMenuView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLaunchPadItemsCommandResponse;
import com.taltevo.rest.launchpad.GetLaunchPadItemsRestResponse;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.ui.launchpad.GetLaunchPadItemsBySceneCommand;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ActionBar extends LaunchPadBaseView implements RestCallback {

    private static final String TAG = ActionBar.class.getName();
    /**
     * Menu id of the "more" entry, kept apart from Menu.FIRST, which the single-item case uses.
     */
    private static final int MENU_ID_MORE = 1001;

    private OptionMenuView optionMenuView;
    private PopupWindow optionPopup;
    private LayoutInflater mLayoutInflater;
    private GetLaunchPadItemsRequest mRequest;
    /**
     * String form of the newest command; onRestComplete compares each reply's command against it.
     */
    private String restTag = "";
    /**
     * Source list for the menu, replaced as a whole by the cache read or by a successful reply
     * rather than merged.
     */
    private List<LaunchPadItemDTO> itemDTOs = new ArrayList<>();

    public ActionBar(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View newView() {
        // Placeholder view: this item draws into the activity's options menu, not into its own
        // layout.
        return new View(mContext);
    }

    @Override
    public void bindView() {
        // The cache is read first so the menu can show items before the network reply arrives.
        loadCache();
        loadItems(mLayoutGroup, mItemLocation);
    }

    @Override
    public void updateData() {
        super.updateData();
        loadItems(mLayoutGroup, mItemLocation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadItems(LaunchPadLayoutGroupDTO launchPadLayoutGroupDTO, String itemLocation) {

        GetLaunchPadItemsBySceneCommand launchPadCommand = new GetLaunchPadItemsBySceneCommand();
        // The target group is taken from the layout group, and the location and scene token are
        // added, so two loads for the same place yield equal command strings.
        launchPadCommand.setItemGroup(parseTargetGroup(launchPadLayoutGroupDTO));
        launchPadCommand.setItemLocation(itemLocation);
        launchPadCommand.setSceneToken(SceneHelper.getToken());
        synchronized (restTag) {
            restTag = launchPadCommand.toString();
            // Detaches and cancels the previous request before the new one is built, so only the
            // newest request can deliver a result.
            cancelUpdateData();
            mRequest = new GetLaunchPadItemsRequest(mContext, launchPadCommand, LaunchPadLayoutUtils.getInstanceConfigString(mLayoutGroup));
            mRequest.setRestCallback(this);
            mRequestHandler.call(mRequest.call());
        }
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // The callback is cleared before cancelling so that a reply already in flight cannot
            // reach this view.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    /**
     * 加载缓存
     */
    private void loadCache() {
        // Without a layout group there is no instance config string to build the cache key from.
        if (mLayoutGroup == null) {
            return;
        }
        // item list cache
        itemDTOs = LaunchPadItemsCache.get(mContext, SceneHelper.getToken(), mItemLocation, LaunchPadLayoutUtils.getInstanceConfigString(mLayoutGroup));
        notifyDataLoad();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request == null || response == null) {
            return false;
        }
        // 回调请求和当前请求tag不一致，宣布处理
        if (request.getCommand() != null && restTag != null && !request.getCommand().toString().equals(restTag)) {
            // Example: if a second load was issued with a different item group, a late reply to
            // the first command no longer matches restTag and is dropped here.
            return true;
        }
        // 请求成功，更新界面
        GetLaunchPadItemsCommandResponse getLaunchPadItemsCommandResponse = ((GetLaunchPadItemsRestResponse) response).getResponse();
        // A reply with no payload keeps the current list and menu unchanged.
        if (getLaunchPadItemsCommandResponse != null) {
            itemDTOs = getLaunchPadItemsCommandResponse.getLaunchPadItems();
            notifyDataLoad();
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // No state changes are acted on.
        switch (state) {
            case DONE:
                break;
            default:
                break;
        }
    }

    /**
     * 数据返回
     */
    private void notifyDataLoad() {
        if (null == mContext) {
            return;
        }
        // Makes the activity recreate its options menu, which is how new data reaches the action
        // bar.
        mContext.invalidateOptionsMenu();
    }

    /**
     * 添加menu 和 点击事件
     *
     * @param menu
     */
    public void loadOptionMenus(Menu menu) {
        // An empty or missing list returns before menu.clear(), so the menu keeps whatever it
        // showed before.
        if (menu == null || itemDTOs == null || itemDTOs.size() <= 0) {
            return;
        }
        // Clears earlier entries so a rebuild never duplicates items.
        menu.clear();
        final View rootView = mLayoutInflater.inflate(R.layout.action_bar_menu, null);
        // Exactly one non-null item is shown directly; a list of one null item falls through to
        // the "more" path.
        if (itemDTOs.size() == 1 && itemDTOs.get(0) != null) {
            final LaunchPadItemDTO dto = itemDTOs.get(0);
            menu.add(Menu.NONE, Menu.FIRST, 1, dto.getItemLabel() == null ? "" : dto.getItemLabel());
            MenuItem menuItem = menu.findItem(Menu.FIRST);
            menuItem.setActionView(rootView);
            // A single item is shown only if there is room, while the "more" entry below is always
            // shown.
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            NetworkImageView iconUrl = (NetworkImageView) rootView.findViewById(R.id.icon);
            // With no icon URL the label is shown as text and the image hidden; otherwise only the
            // image is loaded into the view.
            if (Utils.isNullString(dto.getIconUrl())) {
                TextView title = (TextView) rootView.findViewById(R.id.title);
                title.setText(dto.getItemLabel());
                iconUrl.setVisibility(View.GONE);
            } else {
                RequestManager.applyPortrait(iconUrl, dto.getIconUrl());
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Items without an action type do nothing when tapped.
                    if (null != dto.getActionType()) {
                        DispatchingController.forward(mContext, dto.getActionType(),
                                dto.getItemLabel(), dto.getActionData());
                    }
                }
            });
            return;
        }
        // Reached for two or more items, or for one null item: a single "more" entry whose view
        // opens the popup.
        menu.add(Menu.NONE, MENU_ID_MORE, 1, R.string.dialog_more);
        MenuItem menuItem = menu.findItem(MENU_ID_MORE);
        menuItem.setActionView(rootView);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the itemDTOs field at tap time, so the popup lists the newest data even if
                // it changed after the menu was built.
                callOptions(v, itemDTOs);
            }
        });
    }

    /**
     * 点击 更多 弹出pop选项
     *
     * @param v
     * @param launchPadItemDTOs
     */
    private void callOptions(View v, List<LaunchPadItemDTO> launchPadItemDTOs) {
        if (v == null || launchPadItemDTOs == null) {
            return;
        }
        if (launchPadItemDTOs.size() == 0) {
            return;
        }
        // A tap while the popup is open closes it, so the button toggles.
        if (optionPopup != null && optionPopup.isShowing()) {
            hideOptionMenu();
            return;
        }
        showOptionMenu(v, launchPadItemDTOs);
    }

    private void showOptionMenu(View v, List<LaunchPadItemDTO> launchPadItemDTOs) {
        // The popup is built once and reused; the final true makes it focusable, and the
        // transparent background set below lets touches outside dismiss it.
        if (optionPopup == null) {
            optionMenuView = new OptionMenuView(mContext, onOptionClickListener);
            optionPopup = new PopupWindow(optionMenuView.getView(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
            );
            optionPopup.setTouchable(true);
            optionPopup.setOutsideTouchable(true);
            optionPopup.setAnimationStyle(R.style.Animation_Dialog);
            optionPopup.setBackgroundDrawable(new ColorDrawable(0));
        }

        ArrayList<IconOptionItem> infos = new ArrayList<IconOptionItem>();
        for (LaunchPadItemDTO item : launchPadItemDTOs) {
            // Null items and items with blank labels are left out; each option keeps its item so
            // the click listener can dispatch it.
            if (item != null) {
                if (Utils.isNullString(item.getItemLabel())) {
                    continue;
                }
                infos.add(new IconOptionItem(1, 0,
                        item.getItemLabel(), item));
            }
        }

        // Measures the content within the screen size before showing it.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(StaticUtils.getDisplayWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(StaticUtils.getDisplayHeight(), View.MeasureSpec.AT_MOST);
        optionMenuView.bindData(infos);
        optionMenuView.getView().measure(widthSpec, heightSpec);

        // Fixes the popup at half the screen width; on a 1080-pixel-wide display it is 540 pixels
        // wide.
        optionPopup.setWidth(StaticUtils.getDisplayWidth() / 2);
        optionPopup.showAsDropDown(v);
    }

    private void hideOptionMenu() {
        if (optionPopup != null) {
            optionPopup.dismiss();
        }
    }

    private OptionMenuView.OnOptionClickListener onOptionClickListener = new OptionMenuView.OnOptionClickListener() {

        @Override
        public void onOptionClick(IconOptionItem iconOptionItem) {
            // The popup is closed before dispatching, so it does not stay open over the next
            // screen.
            hideOptionMenu();

            if (iconOptionItem != null && iconOptionItem.object != null) {
                // Only options carrying a LaunchPadItemDTO are dispatched, and only if that item
                // has an action type.
                if (iconOptionItem.object instanceof LaunchPadItemDTO) {
                    LaunchPadItemDTO dto = (LaunchPadItemDTO) iconOptionItem.object;
                    if (null != dto.getActionType()) {
                        DispatchingController.forward(mContext, dto.getActionType(),
                                dto.getItemLabel(), dto.getActionData());
                    }
                }
            }

        }
    };
}
