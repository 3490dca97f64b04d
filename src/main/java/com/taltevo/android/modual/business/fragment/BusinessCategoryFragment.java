/*
 * Shows a grid of launchpad items fetched for the current scene, using the item group and location
 * passed in the arguments. The user can tap to open an item, add one to the launchpad, or drag
 * items to reorder them, and the launchpad is asked to refresh when the fragment is destroyed.
 * onViewCreated builds the grid, adapter and status view before it fires the fetch. All three REST
 * calls report back to this fragment and are told apart by request id. The items list is shared
 * with the adapter and changed in place, and each change is followed by notifyDataSetChanged.
 */
package com.taltevo.android.modual.business.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutUtils;
import com.taltevo.android.modual.launchpad.modual.LaunchpadItem;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.launchpad.navigator.NavAdapter;
import com.taltevo.android.modual.launchpad.navigator.NavSupportType;
import com.taltevo.android.rest.launchpad.AddLaunchPadItemBySceneRequest;
import com.taltevo.android.rest.launchpad.GetMoreItemsBySceneRequest;
import com.taltevo.android.rest.launchpad.ReorderMoreItemBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLaunchPadItemsCommandResponse;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.ui.launchpad.AddLaunchPadItemBySceneCommand;
import com.taltevo.rest.ui.launchpad.GetLaunchPadItemsBySceneCommand;
import com.taltevo.rest.ui.launchpad.LaunchpadGetMoreItemsBySceneRestResponse;
import com.taltevo.rest.ui.launchpad.ReorderLaunchPadItemBySceneCommand;
import com.taltevo.rest.ui.user.LaunchPadItemSort;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BusinessCategoryFragment extends BaseFragment implements AdapterView.OnItemLongClickListener, DragAndDropGridView.DragAndDropListener, UiSceneView.OnUiSceneRetryListener, RestCallback {
    /**
     * These ids are the only way the shared callbacks tell the three requests apart, so they must
     * stay distinct.
     */
    private static final int REST_ID_GET_MORE_ITEMS_BY_SCENE = 1;
    private static final int REST_ID_ADD_LAUNCHPAD_ITEM_BY_SCENE = 2;
    private static final int REST_ID_REORDER_MORE_ITEM_BY_SCENE = 3;

    private ViewGroup mRoot;
    private ScrollView mLayoutContent;
    private DragAndDropGridView mGridView;
    private NavAdapter mAdapter;
    /**
     * Read once, when initViews builds the adapter; changing it later does not affect the adapter
     * already made.
     */
    private NavSupportType mType = NavSupportType.LIGHT;

    /**
     * Handed to NavAdapter by reference. It is only ever cleared, filled, added to or removed
     * from, never reassigned, so the adapter keeps the same list.
     */
    private List<LaunchpadItem> items = new LinkedList<>();
    private NavAdapter.OnNavItemDelete onNavItemDelete;
    private UiSceneView mUiSceneView;

    /**
     * Because this is false, deletable() returns at once. With the default flags only addable()
     * changes mIsInEdit.
     */
    private boolean mDeletableSupport = false;
    private boolean mAddSupport = true;
    private boolean mDragAndDropEnable = true;
    /**
     * True while the grid is in edit mode. A tap then leaves edit mode, and a long press starts a
     * drag instead of entering edit mode.
     */
    private boolean mIsInEdit = false;

    /**
     * Both stay null when the arguments are missing. They go into the fetch command and the
     * refresh notice in onDestroy.
     */
    private String mItemLocation = null;
    private String mItemGroup = null;


    private Vibrator vibrator;

    /**
     * The route supplies three string params in the bundle, but only itemLocation and itemGroup
     * are read here.
     */
    @Router(value = "launcher/app-store/more", stringParams = {"itemLocation", "itemGroup", "displayName"})
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, BusinessCategoryFragment.class.getName(), bundle);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here and again in onViewCreated; both reads overwrite the same
        // two fields.
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container. mRoot is kept so initViews can add the
        // status view to it.
        mRoot = (ViewGroup) inflater.inflate(R.layout.fragment_add_business, container, false);
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.more);

        // May be null; onItemLongClick checks for that before vibrating.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        parseArguments();
        // initViews must run before initListener and the fetch, because both use mGridView,
        // mAdapter and mUiSceneView.
        initViews();
        initListener();
        getMoreItemsByScene();
    }

    @Override
    public void onDestroy() {
        //刷新首页
        LaunchPadLayoutUtils.notifyUpdateLaunchPad(getActivity(), mItemGroup, mItemLocation);
        // Passes the group and location so the launchpad reloads and shows any items added or
        // reordered here.
        super.onDestroy();
    }


    private void parseArguments() {
        // A null bundle or a missing key leaves the fields null, and the fetch is then sent with
        // null group and location.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mItemGroup = bundle.getString("itemGroup");
            mItemLocation = bundle.getString("itemLocation");
        }
    }


    private void initViews() {
        mLayoutContent = (ScrollView) findViewById(R.id.layout_content);
        mGridView = (DragAndDropGridView) findViewById(R.id.grid_view);
        int margin = getActivity().getResources().getDimensionPixelSize(R.dimen.navigator_light_item_margin);
        mGridView.setItemMargin(margin);

        onNavItemDelete = new NavAdapter.OnNavItemDelete() {

            @Override
            public void onDeleteItem(LaunchpadItem elem, View view) {
                //从大底下的小底不能删除
            }

            @Override
            public void onAddItem(LaunchpadItem launchpadItem, View view) {
                addLaunchPadItemByScene(launchpadItem);
            }

            @Override
            public void onItemClicked(int position) {
                // In edit mode a tap only leaves edit mode. With the defaults, deletable(false)
                // does nothing and addable(false) clears mIsInEdit.
                if (mIsInEdit) {
                    //如果有菜单打开，点击后先退出菜单
                    deletable(false);
                    addable(false);
                } else {
                    // The position indexes items directly, so adapter positions must match list
                    // order.
                    LaunchpadItem item = items.get(position);
                    LaunchPadItemDTO launchPadItemDTO = item.launchPadItemDTO;
                    if (launchPadItemDTO != null) {
                        // Items without a DTO ignore the tap.
                        DispatchingController.forward(getActivity(), launchPadItemDTO.getActionType(), launchPadItemDTO.getItemLabel(), launchPadItemDTO.getActionData());
                    }
                }
            }
        };
        mAdapter = new NavAdapter(getActivity(), mGridView, items, mType, onNavItemDelete);
        mAdapter.setDeleteSupport(mDeletableSupport);
        mAdapter.setAddSupport(mAddSupport);

//      设置适配器
        mGridView.setAdapter(mAdapter);

        // The status view wraps the content ScrollView and starts in LOADING until the fetch
        // reports back.
        mUiSceneView = new UiSceneView(getActivity(), mLayoutContent);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        mRoot.addView(mUiSceneView.getView());
    }


    private void initListener() {
        mGridView.setDragAndDropListener(this);
        mGridView.setOnItemLongClickListener(this);
        mUiSceneView.setOnRetryListener(this);
    }

    private void deletable(boolean isDeleting) {
        // Returns before touching mIsInEdit when deletion is unsupported.
        if (!this.mDeletableSupport) {
            return;
        }
        mIsInEdit = isDeleting;
        if (mAdapter != null) {
            mAdapter.setDeleteActive(isDeleting);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void addable(boolean isAdding) {
        if (!this.mAddSupport) {
            return;
        }
        // addable and deletable write the same mIsInEdit flag, so whichever runs last decides the
        // edit state.
        mIsInEdit = isAdding;
        if (mAdapter != null) {
            mAdapter.setAddActive(isAdding);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Also called by onUiSceneRetry. The result is handled under REST_ID_GET_MORE_ITEMS_BY_SCENE
     * in onRestComplete and onRestError.
     */
    private void getMoreItemsByScene() {
        GetLaunchPadItemsBySceneCommand cmd = new GetLaunchPadItemsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setItemGroup(mItemGroup);
        cmd.setItemLocation(mItemLocation);
        GetMoreItemsBySceneRequest request = new GetMoreItemsBySceneRequest(getActivity(), cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_GET_MORE_ITEMS_BY_SCENE);
        executeRequest(request.call());
    }

    private void addLaunchPadItemByScene(LaunchpadItem elem) {
        // Shows a failure toast and sends nothing when there is no DTO id to send.
        if (elem == null || null == elem.launchPadItemDTO) {
            ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
            return;
        }

        AddLaunchPadItemBySceneCommand cmd = new AddLaunchPadItemBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setId(elem.launchPadItemDTO.getId());
        // The item travels with the request so onRestComplete can take it back and remove it from
        // the grid.
        AddLaunchPadItemBySceneRequest request = new AddLaunchPadItemBySceneRequest(getActivity(), cmd, elem);
        request.setRestCallback(this);
        request.setId(REST_ID_ADD_LAUNCHPAD_ITEM_BY_SCENE);
        executeRequest(request.call());
    }

    /**
     * Sends the whole current order. Each item's order is its index among items that have a DTO,
     * so skipped entries use no number. Example: [A, entry without DTO, B] gives A=0, B=1.
     */
    private void reorderLaunchPadItemByScene() {
        List<LaunchPadItemSort> datas = new ArrayList<>();
        if (null != items) {
            int count = 0;
            for (LaunchpadItem item : items) {
                if (null == item || null == item.launchPadItemDTO) {
                    continue;
                }
                LaunchPadItemSort itemSort = new LaunchPadItemSort();
                itemSort.setId(item.launchPadItemDTO.getId());
                itemSort.setDefaultOrder(count++);
                datas.add(itemSort);
            }
        }

        ReorderLaunchPadItemBySceneCommand cmd = new ReorderLaunchPadItemBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setSorts(datas);
        ReorderMoreItemBySceneRequest request = new ReorderMoreItemBySceneRequest(getActivity(), cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_REORDER_MORE_ITEM_BY_SCENE);
        executeRequest(request.call());
    }


    @Override
    public void onUiSceneRetry() {
        getMoreItemsByScene();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns true for the fetch and add ids and false for any other, including a successful
        // reorder.
        switch (request.getId()) {
            case REST_ID_GET_MORE_ITEMS_BY_SCENE:
                LaunchpadGetMoreItemsBySceneRestResponse restResponse = (LaunchpadGetMoreItemsBySceneRestResponse)response;
                GetLaunchPadItemsCommandResponse fromJson = restResponse.getResponse();
                // If the response or its list is null, the old items are kept, but the status
                // below is still set from their count.
                if (null != fromJson && null != fromJson.getLaunchPadItems()) {
                    List<LaunchpadItem> wrap = LaunchpadItem.wrap(fromJson.getLaunchPadItems());
                    items.clear();
                    items.addAll(wrap);
                    mAdapter.notifyDataSetChanged();
                }

                // EMPTY when nothing is left to show, otherwise LOADING_SUCCESS.
                if (items.size() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
                return true;
            case REST_ID_ADD_LAUNCHPAD_ITEM_BY_SCENE:
                Snackbar.make(mLayoutContent, R.string.add_success, Snackbar.LENGTH_SHORT).show();
                AddLaunchPadItemBySceneRequest rsp = (AddLaunchPadItemBySceneRequest)request;
                LaunchpadItem launchpadItem = rsp.getLaunchpadItem();
                if (null != launchpadItem) {
                    // Once added to the launchpad, the item leaves this grid. The adapter is
                    // notified only if the request still holds the item.
                    items.remove(launchpadItem);
                    mAdapter.notifyDataSetChanged();
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_ID_GET_MORE_ITEMS_BY_SCENE:
                // Shows the failed state, from which the user can retry through onUiSceneRetry.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return true;
            case REST_ID_ADD_LAUNCHPAD_ITEM_BY_SCENE:
                return false;
            case REST_ID_REORDER_MORE_ITEM_BY_SCENE:
                return false;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A progress indicator is shown only for the add request. A QUIT on the fetch also shows
        // the failed state, and reorder states are ignored.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case REST_ID_GET_MORE_ITEMS_BY_SCENE:
                        // do nothing
                        break;
                    case REST_ID_ADD_LAUNCHPAD_ITEM_BY_SCENE:
                        showProgress();
                        break;
                }
                break;
            case DONE:
                switch (request.getId()) {
                    case REST_ID_GET_MORE_ITEMS_BY_SCENE:
                        // do nothing
                        break;
                    case REST_ID_ADD_LAUNCHPAD_ITEM_BY_SCENE:
                        hideProgress();
                        break;
                }
                break;
            case QUIT:
                switch (request.getId()) {
                    case REST_ID_GET_MORE_ITEMS_BY_SCENE:
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        break;
                    case REST_ID_ADD_LAUNCHPAD_ITEM_BY_SCENE:
                        hideProgress();
                        break;
                }
                break;
        }
    }

    /**
     * drag and drop process
     */
    @Override
    public void onDragItem(int position) {
    }

    @Override
    public void onDraggingItem(int position, int newPosition) {

    }

    @Override
    public void onDropItem(int position, int newPosition) {
        // Moves one element. Example: [A,B,C,D] dropped from 0 to 2: removing A gives [B,C,D], and
        // inserting at 2 gives [B,C,A,D]. The reorder is sent even when the position did not
        // change.
        if (position != newPosition) {
            items.add(newPosition, items.remove(position));
        }
        reorderLaunchPadItemByScene();
    }

    @Override
    public boolean isDragAndDropEnabled(int position) {
        // Every position can be dragged.
        return true;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (vibrator != null) {
            // A 5 ms buzz confirms the long press.
            vibrator.vibrate(5L);
        }

        // The first long press enters edit mode; a long press while already in edit mode, or with
        // no adapter, starts a drag.
        if (mAdapter == null || mIsInEdit) {
            startDragAndDrop();
        } else {
            // update view
            addable(true);
            deletable(true);
        }

        // Returning false leaves the long click unconsumed.
        return false;
    }

    private void startDragAndDrop() {
        // When mDragAndDropEnable is false, the long press only vibrates and keeps the edit state.
        if (mDragAndDropEnable) {
            mGridView.startDragAndDrop();
        }
    }

}
