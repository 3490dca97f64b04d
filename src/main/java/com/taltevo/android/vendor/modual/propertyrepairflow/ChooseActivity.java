/*
 * Runs a list-picking screen for the property repair flow whose behaviour is chosen by an integer
 * type passed in the launching intent. That type, held in mType, can change while the screen is
 * open, as the user drills into sub-departments, then persons, or into child categories. Rows come
 * from JSON passed in the intent or from REST requests; each response comes back to
 * onRestComplete, keyed by request id, and is turned into ChooseType rows in mDataList, the list
 * GroupAdapter shows. A click returns a result and finishes, opens another screen, or reloads one
 * level deeper. Static fields in ConstantPrFlow carry the chosen community, task and owner values
 * between screens.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.propertyrepair.TaskManageActivity;
import com.taltevo.android.rest.community.ListCommunitiesBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.propertyrepairflow.adapter.GroupAdapter;
import com.taltevo.android.vendor.modual.propertyrepairflow.common.ConstantPrFlow;
import com.taltevo.android.vendor.modual.propertyrepairflow.model.ChooseOrganizationOwnerDTO;
import com.taltevo.android.vendor.modual.propertyrepairflow.model.ChooseType;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.AssignTaskRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.GetPrivilegesRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListAllChildrenOrganizationsRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListApartmentByBuildingNameRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListOperatePersonnelsRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListOrganizationCommunityByUserRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListPmBuildingRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListTaskCategoriesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.address.ListApartmentByBuildingNameCommand;
import com.taltevo.rest.address.ListCommunityApartmentsByBuildingNameRestResponse;
import com.taltevo.rest.category.CategoryDTO;
import com.taltevo.rest.community.BuildingDTO;
import com.taltevo.rest.community.ListBuildingCommand;
import com.taltevo.rest.community.ListBuildingCommandResponse;
import com.taltevo.rest.community.ListBuildingsRestResponse;
import com.taltevo.rest.organization.ListAllChildrenOrganizationsCommand;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationGroupType;
import com.taltevo.rest.organization.OrganizationMemberDTO;
import com.taltevo.rest.organization.admin.OrgListAllChildrenOrganizationsRestResponse;
import com.taltevo.rest.organization.pm.OrganizationOwnerAddressDTO;
import com.taltevo.rest.pmtask.AssignTaskCommand;
import com.taltevo.rest.pmtask.GetPrivilegesCommand;
import com.taltevo.rest.pmtask.GetPrivilegesRestResponse;
import com.taltevo.rest.pmtask.ListAuthorizationCommunityByUserResponse;
import com.taltevo.rest.pmtask.ListAuthorizationCommunityByUserRestResponse;
import com.taltevo.rest.pmtask.ListOperatePersonnelsCommand;
import com.taltevo.rest.pmtask.ListOperatePersonnelsRestResponse;
import com.taltevo.rest.pmtask.ListOrganizationCommunityByUserCommand;
import com.taltevo.rest.pmtask.ListOrganizationCommunityByUserRestResponse;
import com.taltevo.rest.pmtask.ListTaskCategoriesCommand;
import com.taltevo.rest.pmtask.ListTaskCategoriesRestResponse;
import com.taltevo.rest.pmtask.PmTaskOperateType;
import com.taltevo.rest.pmtask.PmTaskPrivilege;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Implements RestCallback so that every request started here reports back to onRestComplete,
 * onRestError and onRestStateChanged. Implements OnScrollListener for paging, but the listener is
 * only attached for the two paged types, TYPE_RANGE and TYPE_CHOOSE_ORGANIZATION_COMMUNITY.
 */
public class ChooseActivity extends BaseFragmentActivity implements RestCallback, AbsListView.OnScrollListener{
    private static final String TAG = ChooseActivity.class.getName();

    /**
     * Intent extra keys. The static launch helpers write them and parseArguments reads them back,
     * so a key must change on both sides together.
     */
    private static final String INTENT_TYPE = "intent_type";

    private static final String INTENT_DATA = "intent_data";

    private static final String INTENT_ID = "intent_id";

    private static final String INTENT_CHOOSEN_ID = "intent_choosen_id";

    private static final String INTENT_COMMUNITY_NAME = "community_name";

    private static final String INTENT_COMMUNITY_ID = "community_id";

    private static final String INTENT_TASK_CATEGORY_ID = "task_category_id";

    /**
     * Container the scene view is added to, so loading, empty and failed states can be layered
     * over the list.
     */
    private FrameLayout mTopLayout;

    private RelativeLayout mLayoutContent;

    /**
     * The list also hosts the loading footer in the paged modes.
     */
    private ListView mListView;

    /**
     * Adapter bound once to mDataList. Every rebuild below edits that same list and then calls
     * notifyDataSetChanged.
     */
    private GroupAdapter mAdapter;

    /**
     * The same instance is handed to GroupAdapter, so it is only ever cleared and refilled in
     * place. Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<ChooseType> mDataList;

    /**
     * Shows loading, empty, failed and no-network states over the content. Only the request-based
     * modes update it; the locally built modes leave it in the state set by initView.
     */
    private UiSceneView mUiSceneView;

    /**
     * Current mode, one of the TYPE_ constants. It starts from the intent, but the click handler
     * rewrites it when drilling down. loadData, the menu and the click handler each branch on its
     * value at the moment they run.
     */
    private int mType;

    /**
     * JSON source for the locally built modes. During a drill-down it is overwritten with the
     * serialized node that was clicked.
     */
    private String mIntentData;

    /**
     * Parent category id for TYPE_CATEGORY. The click handler also sets it to a leaf department's
     * id when switching to person mode.
     */
    private long mIntentId;

    /**
     * Id of the earlier choice, used to premark a matching row. It is 0 when the extra is absent,
     * so a row whose null id was turned into 0 also matches.
     */
    private long mLastChoosenTypeId;

    /**
     * Sent as the owner type for the person list, and as the building name for the doorplate list.
     */
    private String mCommunityName;

    /**
     * Sent as the owner id for the person list.
     */
    private long mCommunityId;

    /**
     * Optional task category filter for the category requests; 0 means the filter is not sent.
     */
    private long mTaskCategoryId;

    /**
     * Created only for the two paged types and null otherwise. Every access to it is reached only
     * under one of those two types.
     */
    private LoadingFooter mLoadingFooter;

    /**
     * Anchor for the next building page. It is null before the first request, which makes that
     * first response replace the list. It returns to null after the last page.
     */
    private Long mNextPageAnchor;

    /**
     * True only while the user drags the list. onScroll ignores calls while it is false, so paging
     * starts only from a user gesture.
     */
    private boolean isUserOperation;

    public static final int TYPE_COMMUNITIES = 0;//查询小区列表
    public static final int TYPE_ASSIGN = 1;//转派机构
    public static final int TYPE_ASSIGN_NO_LOAD = 2;//转派机构无data加载
    public static final int TYPE_PERSON = 3;//转派人员
    public static final int TYPE_SERVICE_TYPE = 4;//服务类型
    public static final int TYPE_CATEGORY = 5;//查询类型列表
    public static final int TYPE_DOORPLATE = 6;//选择楼栋门牌
    public static final int TYPE_CATEGORY_CHILDREN = 7;//查询子类型列表
    public static final int TYPE_RANGE = 8;//查询范围
    public static final int TYPE_INSTEAD_COMMUNITY = 9;//代发项目列表
    public static final int TYPE_CHOOSE_DOORPLATE = 10;//选择门牌
    public static final int TYPE_CHOOSE_ORGANIZATION_COMMUNITY = 11;//选择项目


    /**
     * Request ids dispatched by the switch in onRestComplete. Each id alone decides which response
     * class the response is cast to, so every value must be distinct.
     */
    public final int REQUEST_COMMUNITIES = 0;
    public final int REQUEST_ORGANIZATION = 1;
    public final int REQUEST_PERSONS = 2;
    public final int REQUEST_CHOOSE_PERSONS = 3;
    public final int REQUEST_SERVICE_TYPE = 4;
    public final int REQUEST_CATEGORY = 5;
    public final int REQUEST_PRIVILEGE = 6;
    public final int REQUEST_BUILDINGS = 7;
    public final int REQUEST_DOORPLATE = 8;
    public final int LIST_ORGANIZATION_COMMUNITY_BY_USER_REQUEST_ID = 9;

    /**
     * Starts the screen without expecting a result. Here data is the JSON that the locally built
     * modes parse. The context is cast to Activity for the transition animation, so the caller
     * must pass an Activity.
     */
    public static void actionActivity(Context context, long taskCategoryId, int type, String data) {
        Intent intent = new Intent(context, ChooseActivity.class);
        intent.putExtra(INTENT_TASK_CATEGORY_ID, taskCategoryId);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_DATA, data);
        context.startActivity(intent);

        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Launch carrying a community name and id. They are later used as owner type and owner id for
     * the person list, or the name is used as the building name for the doorplate list. The
     * context must be an Activity because of the cast below.
     */
    public static void actionActivity(Context context, int type, String communityName, long communityId) {
        Intent intent = new Intent(context, ChooseActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_COMMUNITY_NAME, communityName);
        intent.putExtra(INTENT_COMMUNITY_ID, communityId);
        context.startActivity(intent);

        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Result-returning launch that also passes the id of the current choice, so the loaded list
     * premarks it. The caller gets its answer through onActivityResult with the given request
     * code.
     */
    public static void actionActivityForResultWithCommunity(Activity context, int requestCode, int type, String communityName, long communityId, long choosenId) {
        Intent intent = new Intent(context, ChooseActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_COMMUNITY_NAME, communityName);
        intent.putExtra(INTENT_COMMUNITY_ID, communityId);
        intent.putExtra(INTENT_CHOOSEN_ID, choosenId);
        context.startActivityForResult(intent, requestCode);

        context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Result-returning launch with a task category filter and the previously chosen id. It suits
     * the service type, category and building lists, which premark the row whose id matches.
     */
    public static void actionActivityForResultWithChoosen(Activity context, long taskCategoryId, int requestCode, int type, long choosenId) {
        Intent intent = new Intent(context, ChooseActivity.class);
        intent.putExtra(INTENT_TASK_CATEGORY_ID, taskCategoryId);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_CHOOSEN_ID, choosenId);
        context.startActivityForResult(intent, requestCode);

        context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * The id becomes mIntentId. For TYPE_CATEGORY it is the parent id whose child categories are
     * requested.
     */
    public static void actionActivityForResult(Activity context, long taskCategoryId, int requestCode, int type, long id) {
        Intent intent = new Intent(context, ChooseActivity.class);
        intent.putExtra(INTENT_TASK_CATEGORY_ID, taskCategoryId);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_ID, id);
        context.startActivityForResult(intent, requestCode);

        context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must be parsed before the title, the views and the first load, since each
        // of these branches on mType.
        setContentView(R.layout.activity_choose_community);

        parseArguments();

        // The title is set once for the starting mode. It is not updated when the click handler
        // later switches mode, for example into person selection.
        if (mType == TYPE_COMMUNITIES) {
            setTitle("选择小区");
        } else  if (mType == TYPE_ASSIGN || mType == TYPE_ASSIGN_NO_LOAD) {
            setTitle("选择部门");
        } else  if (mType == TYPE_PERSON) {
            setTitle("选择人员");
        } else  if (mType == TYPE_SERVICE_TYPE) {
            setTitle("服务类型");
        } else  if (mType == TYPE_CATEGORY  || mType == TYPE_CATEGORY_CHILDREN) {
            setTitle("所属分类");
        } else  if (mType == TYPE_DOORPLATE) {
            setTitle("楼栋门牌");
        } else  if (mType == TYPE_RANGE  || mType == TYPE_CHOOSE_DOORPLATE) {
            setTitle("地点选择");
        }else  if (mType == TYPE_INSTEAD_COMMUNITY) {
            setTitle("请选择代发项目");
        }else  if (mType == TYPE_CHOOSE_ORGANIZATION_COMMUNITY) {
            setTitle("项目");
        }
        initView();
        // loadData runs after initView because it clears mDataList, notifies the adapter and
        // updates the scene view, all of which initView creates.
        loadData();

        // Rebuilds the menu so the confirm item matches the type read from the intent.
        invalidateOptionsMenu();

    }

    private void initView() {

        mListView = (ListView) findViewById(R.id.listView);
        mDataList = new ArrayList<>();
        mAdapter = new GroupAdapter(this, mDataList);
        // Only the two paged types get a footer and the scroll listener. Adding the footer before
        // setAdapter keeps it at the end of the list, and the false argument makes it
        // unselectable.
        if (mType == TYPE_RANGE || mType == TYPE_CHOOSE_ORGANIZATION_COMMUNITY) {
            mLoadingFooter = new LoadingFooter(this);
            mListView.addFooterView(mLoadingFooter.getView(), null, false);
            mListView.setOnScrollListener(this);
        }
        mListView.setAdapter(mAdapter);

        // Picks the adapter's mode number for each screen: 4 for persons, 0 for department and
        // community lists, and 1 for the remaining lists.
        if (mType == TYPE_PERSON) {
            mAdapter.setType(4);
        } else if (mType == TYPE_ASSIGN_NO_LOAD || mType == TYPE_ASSIGN
                || mType == TYPE_COMMUNITIES || mType == TYPE_INSTEAD_COMMUNITY) {
            mAdapter.setType(0);
        } else if (mType == TYPE_SERVICE_TYPE || mType == TYPE_CATEGORY
                || mType == TYPE_DOORPLATE || mType == TYPE_CATEGORY_CHILDREN
                || mType == TYPE_RANGE ||  mType == TYPE_CHOOSE_DOORPLATE || mType == TYPE_CHOOSE_ORGANIZATION_COMMUNITY) {
            mAdapter.setType(1);
        }

        // A single click handler serves every mode. It reads mType at click time, so after a
        // drill-down changes the mode, the same handler behaves as the new mode.
        mListView.setOnItemClickListener(new OnMildItemClickListener() {

            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mType == TYPE_COMMUNITIES) {
                    // Stores the chosen community in shared static state before asking for
                    // privileges. The row's type field holds the community name, which travels
                    // with the privilege request.
                    ConstantPrFlow.chooseCommunityId = mDataList.get(position).getId();
                    loadPrivilege(ConstantPrFlow.chooseCommunityId , mDataList.get(position).getType());
                } else if (mType == TYPE_ASSIGN_NO_LOAD || mType == TYPE_ASSIGN) {
                    // A department with children descends locally. Its node is serialized to JSON
                    // and the mode becomes TYPE_ASSIGN_NO_LOAD, so loadData rebuilds the rows from
                    // that node's children without a request. Only rows with children carry a node
                    // object, so this serialization always has one.
                    if (mDataList.get(position).isHaveChildren()) {
                        String tempData = GsonHelper.toJson(mDataList.get(position).getObject());
                        mType = TYPE_ASSIGN_NO_LOAD;
                        mIntentData = tempData;
                        loadData();
                    } else {
                        // A leaf department switches the screen to person selection. mIntentId
                        // takes the department's id, the menu is invalidated so the confirm item
                        // appears, and loadData then requests the person list.
                        mType = TYPE_PERSON;
                        mIntentId = mDataList.get(position).getId();
                        invalidateOptionsMenu();
                        loadData();
                    }
                } else if (mType == TYPE_PERSON) {
                    // Person rows are single choice: only the clicked row stays marked. Nothing is
                    // sent until the confirm item is pressed.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (i == position) {
                            mDataList.get(i).setChoosen(true);
                        } else {
                            mDataList.get(i).setChoosen(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                } else if (mType == TYPE_SERVICE_TYPE) {
                    // The service type returns at once. Its name, id and whether it has children
                    // go back to the caller, and the screen closes.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (i == position) {
                            mDataList.get(i).setChoosen(true);
                        } else {
                            mDataList.get(i).setChoosen(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    Intent data = new Intent();
                    data.putExtra("type_name", mDataList.get(position).getType());
                    data.putExtra("type_id", mDataList.get(position).getId());
                    data.putExtra("type_is_have_children", mDataList.get(position).isHaveChildren());
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else if (mType == TYPE_CATEGORY || mType == TYPE_CATEGORY_CHILDREN) {
                    // A parent category drills down locally to TYPE_CATEGORY_CHILDREN, using the
                    // DTO kept as its row object. A leaf is marked and opens the new-task screen
                    // with its id and name. In that case this screen stays open.
                    if (mDataList.get(position).isHaveChildren()) {
                        String tempData = GsonHelper.toJson(mDataList.get(position).getObject());
                        mType = TYPE_CATEGORY_CHILDREN;
                        mIntentData = tempData;
                        loadData();
                    } else {
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (i == position) {
                                mDataList.get(i).setChoosen(true);
                            } else {
                                mDataList.get(i).setChoosen(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        NewtaskActivity.actionActivity(ChooseActivity.this, mDataList.get(position).getId(), mDataList.get(position).getType());
                    }
                } else if (mType == TYPE_DOORPLATE) {
                    // Marks the clicked doorplate as the only chosen row before returning it.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (i == position) {
                            mDataList.get(i).setChoosen(true);
                        } else {
                            mDataList.get(i).setChoosen(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    // This result uses the building_name and building_id keys. The project, range
                    // and reselect-doorplate modes use the same pair, so a caller reads one pair
                    // of keys whatever mode produced it.
                    Intent data = new Intent();
                    data.putExtra("building_name", mDataList.get(position).getType());
                    data.putExtra("building_id", mDataList.get(position).getId());
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else if (mType == TYPE_CHOOSE_ORGANIZATION_COMMUNITY) {
                        // The chosen project is also returned under the building_name and
                        // building_id keys.
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (i == position) {
                                mDataList.get(i).setChoosen(true);
                            } else {
                                mDataList.get(i).setChoosen(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();

                    Intent data = new Intent();
                    data.putExtra("building_name", mDataList.get(position).getType());
                    data.putExtra("building_id", mDataList.get(position).getId());
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else if (mType == TYPE_RANGE) {
                    // The chosen building from the paged list is returned and the screen closes.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (i == position) {
                            mDataList.get(i).setChoosen(true);
                        } else {
                            mDataList.get(i).setChoosen(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    Intent data = new Intent();
                    data.putExtra("building_name", mDataList.get(position).getType());
                    data.putExtra("building_id", mDataList.get(position).getId());
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }else if (mType == TYPE_INSTEAD_COMMUNITY) {
                    // The stored id is read later by loadBuilding and loadDoorplate whenever
                    // either instead flag is set. The contacts screen opens for this community and
                    // this screen stays open.
                    ConstantPrFlow.insteadOwnId = mDataList.get(position).getId();
                    ChooseContactsActivity.actionActivity(ChooseActivity.this, mDataList.get(position).getId());
                }
                /**重新选择门牌号*/
                else if (mType == TYPE_CHOOSE_DOORPLATE) {
                    // Reselecting a doorplate marks the clicked apartment and returns its address
                    // id and name.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (i == position) {
                            mDataList.get(i).setChoosen(true);
                        } else {
                            mDataList.get(i).setChoosen(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    Intent data = new Intent();
                    data.putExtra("building_name", mDataList.get(position).getType());
                    data.putExtra("building_id", mDataList.get(position).getId());
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });


        mLayoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        // The scene view starts in the success state so that locally built lists appear without a
        // load cycle. Retry on failure is turned off, so a failed load stays failed until the
        // screen is opened again.
        mUiSceneView = new UiSceneView(this, mLayoutContent);
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        mTopLayout.addView(mUiSceneView.getView());

    }

    private void parseArguments() {
        // Without extras every field keeps its Java default. mType then stays 0, which equals
        // TYPE_COMMUNITIES.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing numeric extras fall back to TYPE_COMMUNITIES or to 0; missing string extras
            // become null.
            mType = bundle.getInt(INTENT_TYPE, TYPE_COMMUNITIES);
            Log.d("aaa", mType + "");

            mIntentData = bundle.getString(INTENT_DATA);
            mIntentId = bundle.getLong(INTENT_ID, 0);
            mLastChoosenTypeId = bundle.getLong(INTENT_CHOOSEN_ID, 0);
            mCommunityName = bundle.getString(INTENT_COMMUNITY_NAME);
            mCommunityId = bundle.getLong(INTENT_COMMUNITY_ID, 0);

            mTaskCategoryId = bundle.getLong(INTENT_TASK_CATEGORY_ID, 0);
        }
    }

    /**
     * Rebuilds mDataList for the current mType. Four modes parse JSON from mIntentData and fill
     * the list at once. The other modes switch the scene to loading and start a request whose
     * result arrives in onRestComplete, or they show the no-network scene when offline.
     */
    public void loadData() {

        // Cleared first, so a drill-down never shows parent rows next to the new ones. In the
        // request-based modes the old rows are also gone while the response is pending.
        mDataList.clear();

        if (mType == TYPE_ASSIGN_NO_LOAD) {
            // 使用其它Activity传进来的数据
            OrganizationDTO organizationDTO = GsonHelper.fromJson(mIntentData, OrganizationDTO.class);
            // A null parse result or a node without children leaves the list empty.
            if (organizationDTO != null) {
                List<OrganizationDTO> childrenList = organizationDTO.getChildrens();
                if (childrenList != null && childrenList.size() > 0) {
                    for (int i = 0; i < childrenList.size(); i++) {
                        OrganizationDTO childrenDTO = childrenList.get(i);
                        ChooseType chooseType = new ChooseType();
                        // A null id becomes 0. Only rows with children keep their DTO, because the
                        // click handler serializes only those rows to descend.
                        chooseType.setId(childrenDTO.getId() == null ? 0 : childrenDTO.getId());
                        chooseType.setType(childrenDTO.getName());
                        if (childrenDTO.getChildrens() != null && childrenDTO.getChildrens().size() > 0) {
                            chooseType.setHaveChildren(true);
                            chooseType.setObject(childrenDTO);
                        } else {
                            chooseType.setHaveChildren(false);
                        }
                        mDataList.add(chooseType);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (mType == TYPE_DOORPLATE) {
            // 使用其它Activity传进来的数据
            if (mIntentData != null) {
                // The JSON holds an owner DTO together with the id of the address chosen earlier.
                ChooseOrganizationOwnerDTO chooseOrganizationOwnerDTO = GsonHelper.fromJson(mIntentData, ChooseOrganizationOwnerDTO.class);
                if (chooseOrganizationOwnerDTO != null && chooseOrganizationOwnerDTO.getDto() != null) {
                    List<OrganizationOwnerAddressDTO> addresses = chooseOrganizationOwnerDTO.getDto().getAddresses();
                    for (int i = 0; i < addresses.size(); i++) {
                        OrganizationOwnerAddressDTO addressDTO = addresses.get(i);
                        ChooseType chooseType = new ChooseType();
                        chooseType.setId(addressDTO.getAddressId() == null ? 0 : addressDTO.getAddressId());
                        chooseType.setType(addressDTO.getAddress());

                        // Premarks the address whose id equals the owner DTO's chosen id. An
                        // address with a null id is never marked.
                        if (addressDTO.getAddressId() != null && addressDTO.getAddressId().longValue() == chooseOrganizationOwnerDTO.getChooseId()) {
                            chooseType.setChoosen(true);
                        } else {
                            chooseType.setChoosen(false);
                        }
                        mDataList.add(chooseType);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (mType == TYPE_CATEGORY_CHILDREN) {
            // 使用其它Activity传进来的数据
            if (mIntentData != null) {
                // The clicked parent category arrives as JSON; its children become the rows.
                CategoryDTO dto = GsonHelper.fromJson(mIntentData, CategoryDTO.class);

                List<CategoryDTO> childrens = dto.getChildrens();
                if (childrens != null) {
                    for (int i = 0; i < childrens.size(); i++) {

                        CategoryDTO categoryDTO = childrens.get(i);

                        long tempId;
                        {
                            if (categoryDTO.getId() == null) {
                                tempId = 0;
                            } else {
                                tempId = categoryDTO.getId();
                            }
                        }

                        ChooseType chooseType = new ChooseType();
                        chooseType.setId(tempId);
                        {
                            chooseType.setType(categoryDTO.getName());
                        }

                        {
                            // A child that has children of its own is flagged, so clicking it
                            // descends one level further through the same mode.
                            List<CategoryDTO> children = childrens.get(i).getChildrens();

                            if (children != null && children.size() > 0) {
                                chooseType.setHaveChildren(true);
                            } else {
                                chooseType.setHaveChildren(false);
                            }
                        }

                        // A child is preselected only if it is a leaf whose id matches the last
                        // choice; every row carries its DTO as the row object.
                        if (tempId == mLastChoosenTypeId && !chooseType.isHaveChildren()) {
                            chooseType.setChoosen(true);
                            chooseType.setObject(categoryDTO);
                        } else {
                            chooseType.setObject(categoryDTO);
                            chooseType.setChoosen(false);
                        }
                        mDataList.add(chooseType);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (mType == TYPE_INSTEAD_COMMUNITY) {
            // 使用其它Activity传进来的数据
            if (mIntentData != null) {
                // The intent holds a whole serialized REST response, and its communities become
                // rows. A row is premarked when its id equals the last choice; the Long id is
                // unboxed for that numeric comparison.
                ListAuthorizationCommunityByUserRestResponse restResponse = GsonHelper.fromJson(mIntentData, ListAuthorizationCommunityByUserRestResponse.class);
                ListAuthorizationCommunityByUserResponse listReponse = restResponse.getResponse();
                if (listReponse != null && listReponse.getCommunities() != null) {
                    List<CommunityDTO> communityDTOs = listReponse.getCommunities();
                    for (int i = 0; i < communityDTOs.size(); i++) {
                        CommunityDTO communityDTO = communityDTOs.get(i);
                        ChooseType chooseType = new ChooseType();
                        chooseType.setId(communityDTO.getId() == null ? 0 : communityDTO.getId());
                        chooseType.setType(communityDTO.getName());
                        if(communityDTO.getId() != null && communityDTO.getId() == mLastChoosenTypeId){
                            chooseType.setChoosen(true);
                        }else{
                            chooseType.setChoosen(false);
                        }
                        mDataList.add(chooseType);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Only the request-based modes need the connectivity check. The local branches above
            // never reach it.
            if (TaltevoApp.getNetHelper().isConnected()) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

                if (mType == TYPE_COMMUNITIES) {
                    loadCommunities();
                } else if (mType == TYPE_ASSIGN) {
                    loadAssignOrganization();
                } else if (mType == TYPE_PERSON) {
                    // The community name and id from the intent are passed as owner type and owner
                    // id.
                    loadAssignPerson(mCommunityName, mCommunityId);
                } else if (mType == TYPE_SERVICE_TYPE) {
                    loadServiceType();
                } else if (mType == TYPE_CATEGORY) {
                    // mIntentId is the parent whose child categories are listed.
                    loadCategory(mIntentId);
                } else if (mType == TYPE_RANGE) {
                    loadBuilding();
                }else if (mType == TYPE_CHOOSE_DOORPLATE) {
                    loadDoorplate(mCommunityName);
                }else if (mType == TYPE_CHOOSE_ORGANIZATION_COMMUNITY) {
                    // The project list is requested for the current entity context id.
                    listOrganizationCommunityByUser(EntityHelper.getEntityContextId());
                }
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
            }
        }
    }

    /**
     * Lists communities for the current scene token. The result is handled by the
     * REQUEST_COMMUNITIES case.
     */
    private void loadCommunities() {
        ListCommunitiesBySceneCommand cmd = new ListCommunitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());

        ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(this, cmd);
        request.setId(REQUEST_COMMUNITIES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Asks for the child organizations of the current entity context, limited to the department
     * group type. The response is a tree, and its top-level children become rows.
     */
    private void loadAssignOrganization() {
        ListAllChildrenOrganizationsCommand cmd = new ListAllChildrenOrganizationsCommand();
        cmd.setId(EntityHelper.getEntityContextId());
        ArrayList<String> list = new ArrayList<String>();
        list.add(OrganizationGroupType.DEPARTMENT.getCode());
        cmd.setGroupTypes(list);

        ListAllChildrenOrganizationsRequest request = new ListAllChildrenOrganizationsRequest(this, cmd);
        request.setId(REQUEST_ORGANIZATION);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Lists the personnel for repair operations under the current organization, for the given
     * owner type and owner id.
     */
    private void loadAssignPerson(String ownerType, long ownerId) {
        ListOperatePersonnelsCommand cmd = new ListOperatePersonnelsCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setOperateType(PmTaskOperateType.REPAIR.getCode());
        ListOperatePersonnelsRequest request = new ListOperatePersonnelsRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_PERSONS);
        executeRequest(request.call());
    }

    /**
     * Assigns the task to the chosen person. The owner id, owner type and task id come from
     * ConstantPrFlow statics set by earlier screens, so they must be set before the confirm item
     * is used. Success opens the task details.
     */
    private void choosePerson(long personId, long taskId) {
        AssignTaskCommand cmd = new AssignTaskCommand();
        cmd.setOwnerId(ConstantPrFlow.chooseOwerId);
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        cmd.setId(taskId);
        cmd.setOwnerType(ConstantPrFlow.chooseOwnerType);
        cmd.setTargetId(personId);
        AssignTaskRequest request = new AssignTaskRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_CHOOSE_PERSONS);
        executeRequest(request.call());
    }

    /**
     * Lists task categories in a fixed namespace. The category filter is only sent when a nonzero
     * id was passed in.
     */
    private void loadServiceType() {
        ListTaskCategoriesCommand cmd = new ListTaskCategoriesCommand();
        cmd.setNamespaceId(999979);
        if (mTaskCategoryId != 0) {
            cmd.setTaskCategoryId(mTaskCategoryId);
        }

        ListTaskCategoriesRequest request = new ListTaskCategoriesRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_SERVICE_TYPE);
        executeRequest(request.call());
    }

    /**
     * The same request as loadServiceType plus a parent id. It uses a different request id so that
     * the response builds rows that keep their DTOs for drilling down.
     */
    private void loadCategory(long parentId) {
        ListTaskCategoriesCommand cmd = new ListTaskCategoriesCommand();
        cmd.setNamespaceId(999979);
        cmd.setParentId(parentId);
        if (mTaskCategoryId != 0) {
            cmd.setTaskCategoryId(mTaskCategoryId);
        }

        ListTaskCategoriesRequest request = new ListTaskCategoriesRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_CATEGORY);
        executeRequest(request.call());
    }

    /**
     * The community id and name are stored on the request object itself. The response carries only
     * privilege codes, so this lets onRestComplete open the task screen for the community that was
     * clicked.
     */
    private void loadPrivilege(long communityId,String communityName) {
        GetPrivilegesCommand cmd = new GetPrivilegesCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        cmd.setCommunityId(communityId);
        GetPrivilegesRequest request = new GetPrivilegesRequest(this, cmd);
        request.setId(REQUEST_PRIVILEGE);
        request.setCommunityId(communityId);
        request.setCommunityName(communityName);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Asks for the building page of the instead community when either instead flag is set, and of
     * the current community otherwise. The anchor is null for the first page and comes from the
     * previous response after that.
     */
    private void loadBuilding() {
        ListBuildingCommand cmd = new ListBuildingCommand();
        if(ConstantPrFlow.isInsteading || ConstantPrFlow.isInstead){
            cmd.setCommunityId(ConstantPrFlow.insteadOwnId);
        }else{
            cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        }

        cmd.setNamespaceId(999979);
        cmd.setPageAnchor(mNextPageAnchor);
        ListPmBuildingRequest request = new ListPmBuildingRequest(this, cmd);
        request.setId(REQUEST_BUILDINGS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The passed name is sent as the building name. The community follows the same instead-flag
     * rule as loadBuilding.
     */
    private void loadDoorplate(String communityName) {
        ListApartmentByBuildingNameCommand cmd = new ListApartmentByBuildingNameCommand();
        if(ConstantPrFlow.isInsteading || ConstantPrFlow.isInstead){
            cmd.setCommunityId(ConstantPrFlow.insteadOwnId);
        }else{
            cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        }
        cmd.setBuildingName(communityName);
        ListApartmentByBuildingNameRequest request = new ListApartmentByBuildingNameRequest(this, cmd);
        request.setId(REQUEST_DOORPLATE);
        request.setRestCallback(this);
        // Queued through RestRequestManager with history ignored, instead of through
        // executeRequest. If call() returns null, that null is passed on.
        RestRequestManager.addRequest(request.call() == null ? null : request.call().setIgnoreHistory(true), this);
    }

    /**
     * Not paged: no anchor is sent, so every call asks for the whole list.
     */
    private void listOrganizationCommunityByUser(Long organizationId) {
        ListOrganizationCommunityByUserCommand cmd = new ListOrganizationCommunityByUserCommand();
        cmd.setOrganizationId(organizationId);

        ListOrganizationCommunityByUserRequest request = new ListOrganizationCommunityByUserRequest(this, cmd);
        request.setId(LIST_ORGANIZATION_COMMUNITY_BY_USER_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * The confirm item is shown only in person mode, and every other known type hides it. Only an
     * unknown type falls back to the base menu. Because mType changes at runtime, the click
     * handler invalidates the menu after switching into person mode.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result;

        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        MenuItem confirmItem = menu.findItem(R.id.menu_confirm);
        if (mType == TYPE_PERSON) {
            confirmItem.setVisible(true);
            result = true;
        } else if (mType == TYPE_ASSIGN_NO_LOAD || mType == TYPE_ASSIGN
                || mType == TYPE_COMMUNITIES || mType == TYPE_SERVICE_TYPE
                || mType == TYPE_CATEGORY || mType == TYPE_DOORPLATE
                || mType == TYPE_CATEGORY_CHILDREN || mType == TYPE_RANGE
                || mType == TYPE_INSTEAD_COMMUNITY || mType == TYPE_CHOOSE_DOORPLATE
                || mType == TYPE_CHOOSE_ORGANIZATION_COMMUNITY) {
            confirmItem.setVisible(false);
            result = true;
        } else {
            result = super.onCreateOptionsMenu(menu);
        }

        return result;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_confirm) {

            // Sends the first marked row. If no row is marked, nothing is sent, yet the item is
            // still consumed by returning true.
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).isChoosen()) {
                    choosePerson(mDataList.get(i).getId(), ConstantPrFlow.chooseTaskId);

                    break;
                }
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean result;

        if (request == null || response == null) {
            result = false;
        } else {
            switch (request.getId()) {
                case REQUEST_COMMUNITIES:
                    // Communities are shown unmarked. Clicking one requests privileges for it.
                    mDataList.clear();
                    if (((CommunityListCommunitiesBySceneRestResponse) response).getResponse() != null) {
                        if (((CommunityListCommunitiesBySceneRestResponse) response).getResponse().getDtos() != null) {
                            List<CommunityDTO> tempList = ((CommunityListCommunitiesBySceneRestResponse) response).getResponse().getDtos();
                            for (CommunityDTO communityDTO : tempList) {

                                ChooseType chooseType = new ChooseType();
                                chooseType.setId(communityDTO.getId() == null ? 0 : communityDTO.getId());
                                chooseType.setType(communityDTO.getName());
                                mDataList.add(chooseType);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case REQUEST_ORGANIZATION:
                    // Mirrors the local TYPE_ASSIGN_NO_LOAD build, using the top-level department
                    // menu from the server. Only rows with children keep their node for drilling
                    // down.
                    mDataList.clear();
                    if (((OrgListAllChildrenOrganizationsRestResponse) response).getResponse() != null) {
                        OrganizationDTO organizationDTO = ((OrgListAllChildrenOrganizationsRestResponse) response).getResponse().getOrganizationMenu();
                        if (organizationDTO != null) {
                            List<OrganizationDTO> childrenList = organizationDTO.getChildrens();
                            if (childrenList != null && childrenList.size() > 0) {
                                for (OrganizationDTO childrenDTO : childrenList) {
                                    ChooseType chooseType = new ChooseType();
                                    chooseType.setId(childrenDTO.getId() == null ? 0 : childrenDTO.getId());
                                    chooseType.setType(childrenDTO.getName());
                                    if (childrenDTO.getChildrens() != null && childrenDTO.getChildrens().size() > 0) {
                                        chooseType.setHaveChildren(true);
                                        chooseType.setObject(childrenDTO);
                                    } else {
                                        chooseType.setHaveChildren(false);
                                    }
                                    mDataList.add(chooseType);
                                }

                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                case REQUEST_PERSONS:
                    mDataList.clear();
                    // Rows take the member's target id, which choosePerson sends as the assignee.
                    // The row object holds the member's processing-task count rather than a DTO.
                    if (((ListOperatePersonnelsRestResponse) response).getResponse() != null) {
                        if (((ListOperatePersonnelsRestResponse) response).getResponse().getMembers() != null) {
                            List<OrganizationMemberDTO> tempList = ((ListOperatePersonnelsRestResponse) response).getResponse().getMembers();
                            for (OrganizationMemberDTO organizationMemberDTO : tempList) {

                                ChooseType chooseType = new ChooseType();
                                chooseType.setId(organizationMemberDTO.getTargetId() == null ? 0 : organizationMemberDTO.getTargetId());
                                chooseType.setType(organizationMemberDTO.getContactName());
                                chooseType.setObject(organizationMemberDTO.getProccesingTaskCount());
                                mDataList.add(chooseType);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case REQUEST_CHOOSE_PERSONS:
                    // After the assignment succeeds, the list is cleared and task details open
                    // with the shared task and owner values.
                    mDataList.clear();
                    TaskDetailsActivity.actionActivity(this,ConstantPrFlow.chooseTaskId,ConstantPrFlow.chooseOwerId,ConstantPrFlow.chooseOwnerType);
                    break;
                case REQUEST_SERVICE_TYPE:
                    // Service types are rebuilt without row objects, since the click handler
                    // returns only name, id and the children flag.
                    mDataList.clear();
                    if (((ListTaskCategoriesRestResponse) response).getResponse() != null) {
                        if (((ListTaskCategoriesRestResponse) response).getResponse().getRequests() != null) {
                            List<CategoryDTO> tempList = ((ListTaskCategoriesRestResponse) response).getResponse().getRequests();
                            for (CategoryDTO categoryDTO : tempList) {
                                long tempId;
                                {
                                    if (categoryDTO.getId() == null) {
                                        tempId = 0;
                                    } else {
                                        tempId = categoryDTO.getId();
                                    }
                                }
                                ChooseType chooseType = new ChooseType();
                                chooseType.setId(tempId);
                                chooseType.setType(categoryDTO.getName());
                                // Premarks the last chosen service type. A null id becomes 0 and
                                // therefore matches when no choice was passed in.
                                if (tempId == mLastChoosenTypeId) {
                                    chooseType.setChoosen(true);
                                } else {
                                    chooseType.setChoosen(false);
                                }
                                if (categoryDTO.getChildrens() != null && categoryDTO.getChildrens().size() > 0) {
                                    chooseType.setHaveChildren(true);

                                } else {
                                    chooseType.setHaveChildren(false);
                                }
                                mDataList.add(chooseType);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case REQUEST_CATEGORY:
                    // Category rows are rebuilt from the server list for the requested parent.
                    mDataList.clear();
                    if (((ListTaskCategoriesRestResponse) response).getResponse() != null) {
                        if (((ListTaskCategoriesRestResponse) response).getResponse().getRequests() != null) {
                            List<CategoryDTO> tempList = ((ListTaskCategoriesRestResponse) response).getResponse().getRequests();
                            for (CategoryDTO categoryDTO : tempList) {

                                long tempId;
                                {
                                    if (categoryDTO.getId() == null) {
                                        tempId = 0;
                                    } else {
                                        tempId = categoryDTO.getId();
                                    }
                                }

                                ChooseType chooseType = new ChooseType();
                                chooseType.setId(tempId);
                                chooseType.setType(categoryDTO.getName());

                                {
                                    List<CategoryDTO> children = categoryDTO.getChildrens();

                                    if (children != null && children.size() > 0) {
                                        chooseType.setHaveChildren(true);
                                    } else {
                                        chooseType.setHaveChildren(false);
                                    }
                                }

                                // A parent row never passes this test, so it always keeps its DTO,
                                // which the click handler serializes to drill down. Only a leaf
                                // that matches the last choice is marked.
                                if (tempId == mLastChoosenTypeId && !chooseType.isHaveChildren()) {
                                    chooseType.setChoosen(true);
                                } else {
                                    chooseType.setObject(categoryDTO);
                                    chooseType.setChoosen(false);
                                }

                                mDataList.add(chooseType);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case REQUEST_PRIVILEGE:
                    // The privilege codes are stored in shared static state for other screens. The
                    // first code equal to either task-listing code, ignoring case, opens the task
                    // screen for the community held on the request and returns at once. Otherwise
                    // a toast reports the missing permission and the list stays as it was.
                    if (((GetPrivilegesRestResponse) response).getResponse() != null) {
                        List<String> tempList =  ((GetPrivilegesRestResponse) response).getResponse().getPrivileges();

                        ConstantPrFlow.permissionsList = tempList;
                        if(ConstantPrFlow.permissionsList != null && ConstantPrFlow.permissionsList.size() > 0){
                            for (String privilege:ConstantPrFlow.permissionsList){
                                if(privilege.equalsIgnoreCase(PmTaskPrivilege.LISTALLTASK.getCode())||  privilege.equalsIgnoreCase(PmTaskPrivilege.LISTUSERTASK.getCode())){
                                    GetPrivilegesRequest privilegesRequest = (GetPrivilegesRequest)request;
                                    TaskManageActivity.actionActivity(this, privilegesRequest.getCommunityName(),privilegesRequest.getCommunityId());
                                    return true;
                                }
                            }
                        }
                    }
                    ToastManager.showToastShort(this,"您没有该权限!");
                    break;
                case REQUEST_BUILDINGS:
                    // The anchor sent with this request decides what happens to the list. A null
                    // anchor means the first page, so the list is replaced; a non-null anchor
                    // appends. For example, a first page of 20 rows with next anchor A shows 20
                    // rows, and the request sent with A adds the following page below them.
                    Long requestPageAnchor = ((ListBuildingCommand) request.getCommand()).getPageAnchor();
                    if (requestPageAnchor == null) {
                        mDataList.clear();
                    }

                    ListBuildingCommandResponse listBuildingCommandResponse = ((ListBuildingsRestResponse) response).getResponse();
                    if (listBuildingCommandResponse != null) {
                        List<BuildingDTO> buildings = ((ListBuildingsRestResponse) response).getResponse().getBuildings();
                        if (CollectionUtils.isNotEmpty(buildings)) {
                            List<ChooseType> chooseTypes = new ArrayList<>();
                            for (BuildingDTO categoryDTO : buildings) {

                                long tempId;
                                {
                                    if (categoryDTO.getId() == null) {
                                        tempId = 0;
                                    } else {
                                        tempId = categoryDTO.getId();
                                    }
                                }

                                ChooseType chooseType = new ChooseType();
                                chooseType.setId(categoryDTO.getId());
                                chooseType.setType(categoryDTO.getBuildingName());

                                // Premarks the building matching the last choice. Other rows keep
                                // their DTO.
                                if (tempId == mLastChoosenTypeId) {
                                    chooseType.setChoosen(true);
                                } else {
                                    chooseType.setObject(categoryDTO);
                                    chooseType.setChoosen(false);
                                }

                                chooseTypes.add(chooseType);
                            }
                            mDataList.addAll(chooseTypes);
                            mAdapter.notifyDataSetChanged();

                            // A null next anchor marks the end, so the footer shows its end state
                            // and onScroll stops asking for pages. Otherwise the footer goes idle
                            // for the next page. An empty page leaves both the anchor and the
                            // footer unchanged here.
                            mNextPageAnchor = listBuildingCommandResponse.getNextPageAnchor();
                            if (mNextPageAnchor != null) {
                                mLoadingFooter.setState(LoadingFooter.State.Idle);
                            } else {
                                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                            }
                        }
                    }
                    break;
                case REQUEST_DOORPLATE:
                    // Apartments replace the list in one go and are not paged.
                    mDataList.clear();
                    if (((ListCommunityApartmentsByBuildingNameRestResponse) response).getResponse() != null) {
                        List<ApartmentDTO> apts = ((ListCommunityApartmentsByBuildingNameRestResponse) response).getResponse().getApartmentList();
                        if (apts != null) {
                            for (ApartmentDTO apartmentDTO : apts) {

                                long tempId;
                                {
                                    if (apartmentDTO.getAddressId() == null) {
                                        tempId = 0;
                                    } else {
                                        tempId = apartmentDTO.getAddressId();
                                    }
                                }

                                ChooseType chooseType = new ChooseType();
                                chooseType.setId(tempId);
                                chooseType.setType(apartmentDTO.getApartmentName());

                                // Apartment rows use the address id and are premarked when it
                                // equals the last choice.
                                if (tempId == mLastChoosenTypeId) {
                                    chooseType.setChoosen(true);
                                } else {
                                    chooseType.setObject(apartmentDTO);
                                    chooseType.setChoosen(false);
                                }
                                mDataList.add(chooseType);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

                case LIST_ORGANIZATION_COMMUNITY_BY_USER_REQUEST_ID:
                    // No anchor is read here, so every response replaces the whole list, including
                    // the calls made from onScroll.
                    mDataList.clear();
                    if (((ListOrganizationCommunityByUserRestResponse) response).getResponse() != null) {
                        List<CommunityDTO> communities =  ((ListOrganizationCommunityByUserRestResponse) response).getResponse().getCommunities();
                        if(!CollectionUtils.isEmpty(communities)){
                            for (CommunityDTO community: communities){
                                long tempId;
                                {
                                    if (community.getId() == null) {
                                        tempId = 0;
                                    } else {
                                        tempId = community.getId();
                                    }
                                }
                                ChooseType chooseType = new ChooseType();
                                chooseType.setId(tempId);
                                // Rows show the community's alias name, not its plain name.
                                chooseType.setType(community.getAliasName());

                                if (tempId == mLastChoosenTypeId) {
                                    chooseType.setChoosen(true);
                                } else {
                                    chooseType.setObject(community);
                                    chooseType.setChoosen(false);
                                }

                                mDataList.add(chooseType);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }

            // The empty or success scene is chosen from the adapter count after every response, so
            // an assignment that clears the list also ends in the empty scene.
            if (mAdapter.getCount() == 0) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                result = false;
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                result = true;
            }
        }

        return result;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errorMessage) {
        // A failed privilege request keeps the current scene, so the community list stays usable.
        // Any other failure shows the failed scene, which has retry turned off.
        hideProgress();
        if (restRequestBase.getId() != REQUEST_PRIVILEGE) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // Only the paged types drive the footer from request state. RUNNING sets Loading, which
        // also makes onScroll skip further requests until the state changes. QUIT shows the failed
        // scene, and DONE returns the footer to idle.
        if (mType == TYPE_RANGE || mType == TYPE_CHOOSE_ORGANIZATION_COMMUNITY) {
            switch (restState) {
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    break;
                case DONE:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a touch scroll turns paging on, and the idle state turns it off. A fling leaves the
        // flag unchanged, so a fling that starts from a touch can still load a page.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: // idle state
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // pull
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Ignores calls that the user did not cause, such as the calls the list makes while it
        // lays out rows.
        if (!isUserOperation) {
            return;
        }

        // No new request while one is running, and none after the last page.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // load the next page once the user scrolls to the bottom
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0) {

            // Worked case: 14 rows plus the footer give a totalItemCount of 15. With
            // firstVisibleItem 6 and 9 rows visible, 6 + 9 = 15 reaches the end, and 15 is neither
            // 0 nor 0 + 1, so the next page loads. With only the footer present, the total of 1
            // equals the header plus footer count, and nothing loads.
            if (mType == TYPE_CHOOSE_ORGANIZATION_COMMUNITY) {
                listOrganizationCommunityByUser(EntityHelper.getEntityContextId());
            } else if (mType == TYPE_RANGE) {
                loadBuilding();
            }
        }
    }

}
