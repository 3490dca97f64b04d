/*
 * Lets the user pick one item from a list whose source and meaning depend on an int type passed in
 * the launching Intent: communities, departments, personnel, service types, categories and their
 * children, or building door plates. onCreate reads the extras, titles the screen, wires the list
 * click handler and loads rows either from JSON passed by the caller or from a REST request whose
 * reply arrives in onRestComplete, dispatched by request id. Every source is turned into
 * ChooseType rows in mDataList, which the adapter displays and the click and confirm handlers read
 * back. A pick may return a result to the caller, open a deeper ChooseActivity, start another
 * screen, or send a task assignment or privilege request. Several steps share selection state
 * through static fields on ConstantPR.
 */
package com.taltevo.android.plugin.propertyrepair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.propertyrepair.adapter.GroupAdapter;
import com.taltevo.android.plugin.propertyrepair.common.ConstantPR;
import com.taltevo.android.plugin.propertyrepair.model.ChooseOrganizationOwnerDTO;
import com.taltevo.android.plugin.propertyrepair.model.ChooseType;
import com.taltevo.android.rest.community.ListCommunitiesBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.main.view.UiSceneView.UiScene;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.AssignTaskRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.GetPrivilegesRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListAllChildrenOrganizationsRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListOperatePersonnelsRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListTaskCategoriesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.RestRequestBase.RestState;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.category.CategoryDTO;
import com.taltevo.rest.organization.ListAllChildrenOrganizationsCommand;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationGroupType;
import com.taltevo.rest.organization.OrganizationMemberDTO;
import com.taltevo.rest.organization.admin.OrgListAllChildrenOrganizationsRestResponse;
import com.taltevo.rest.organization.pm.OrganizationOwnerAddressDTO;
import com.taltevo.rest.pmtask.AssignTaskCommand;
import com.taltevo.rest.pmtask.GetPrivilegesCommand;
import com.taltevo.rest.pmtask.GetPrivilegesRestResponse;
import com.taltevo.rest.pmtask.ListOperatePersonnelsCommand;
import com.taltevo.rest.pmtask.ListOperatePersonnelsRestResponse;
import com.taltevo.rest.pmtask.ListTaskCategoriesCommand;
import com.taltevo.rest.pmtask.ListTaskCategoriesRestResponse;
import com.taltevo.rest.pmtask.PmTaskOperateType;
import com.taltevo.rest.pmtask.PmTaskPrivilege;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RestCallback, so every request started here reports back to onRestComplete,
 * onRestError and onRestStateChanged on this instance.
 */
public class ChooseActivity extends BaseFragmentActivity implements RestCallback{
	/**
	 * Extra keys shared by the static launchers and parseArguments; a value written under one key
	 * is only read back under the same key.
	 */
	private static final String INTENT_DATA = "intent_data";
	private static final String INTENT_ID = "intent_id";
	private static final String INTENT_CHOOSEN_ID = "intent_choosen_id";
	private static final String INTENT_COMMUNITY_NAME = "community_name";
	private static final String INTENT_COMMUNITY_ID = "community_id";
	private static final String TAG = ChooseActivity.class.getName(); //界面名称
	private static final String INTENT_TYPE = "intent_type"; //用于区分不同的选择类型
	/**
	 * Request ids stamped on each outgoing request and switched on in onRestComplete and
	 * onRestError to tell which reply arrived.
	 */
	public final int REQUEST_COMMUNITIES = 0,REQUEST_ORGANIZATION=1,REQUEST_PERSONS=2,REQUEST_CHOOSE_PERSONS=3,REQUEST_SERVICE_TYPE=4,REQUEST_CATEGORY=5,REQUEST_PRIVILEGE=6;
	/**
	 * Display modes read from INTENT_TYPE; an Intent without that extra, or without any extras,
	 * falls back to TYPE_COMMUNITIES. The values are not in order: door plates are 6 and category
	 * children are 7.
	 */
	public static final int TYPE_COMMUNITIES = 0;
	public static final int TYPE_ASSIGN = 1;//指派部门
	public static final int TYPE_ASSIGN_NO_LOAD = 2;//只显示
	public static final int TYPE_PERSON = 3;//派遣员
	public static final int TYPE_SERVICE_TYPE = 4;//服务类型
	public static final int TYPE_CATEGORY = 5;//所属分类
	public static final int TYPE_CATEGORY_CHILDREN = 7;//所属分类的子类
	public static final int TYPE_DOORPLATE = 6;//楼栋门牌

	/**
	 * Sits in mTopLayout and shows loading, empty, failed or no-network states over
	 * mLayoutContent.
	 */
	private UiSceneView mUiSceneView;
	private ListView mListView;
	private GroupAdapter mAdapter;
	/**
	 * Backing list owned by mAdapter; every handler that changes a row or adds rows calls
	 * notifyDataSetChanged afterwards so the ListView redraws.
	 */
	private ArrayList<ChooseType> mDataList;

	private RelativeLayout mLayoutContent;
	private FrameLayout mTopLayout;

	//上一级传来的整个Bean的JSON数据
	private String mIntentData = null;
	//上一级选择的数据类型项Id
	private long mIntentId = 0;
	//本级已经选择后的选中项
	private long mLastChoosenTypeId = 0;

	//当前选择的小区信息，用于加载派遣员列表
	private String mCommunityName;
	/**
	 * Despite the names, the TYPE_PERSON launch from a leaf department puts the owner type and
	 * owner id in these two slots, and loadData passes them on as such.
	 */
	private long mCommunityId = 0;
	
	/**
	 * Starts the screen with only a type. The context is cast to Activity after startActivity, so
	 * a non-Activity context starts the screen and then throws ClassCastException on the
	 * transition call.
	 */
	public static void actionActivity(Context context, int type) {
		Intent intent = new Intent(context, ChooseActivity.class);
		intent.putExtra(INTENT_TYPE, type);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	/**
	 * Passes JSON for a type that builds its rows locally, such as TYPE_ASSIGN_NO_LOAD or
	 * TYPE_CATEGORY_CHILDREN; the same Activity cast precondition applies.
	 */
	public static void actionActivity(Context context, int type,String data) {
		Intent intent = new Intent(context, ChooseActivity.class);
		intent.putExtra(INTENT_TYPE, type);
		intent.putExtra(INTENT_DATA, data);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	/**
	 * Passes an id that loadData uses as the category parent id when the type is TYPE_CATEGORY.
	 */
	public static void actionActivity(Context context, int type,long id) {
		Intent intent = new Intent(context, ChooseActivity.class);
		intent.putExtra(INTENT_TYPE, type);
		intent.putExtra(INTENT_ID, id);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	/**
	 * The two values end up in mCommunityName and mCommunityId, which TYPE_PERSON sends as owner
	 * type and owner id.
	 */
	public static void actionActivity(Context context, int type,String communityName,long communityId) {
		Intent intent = new Intent(context, ChooseActivity.class);
		intent.putExtra(INTENT_TYPE, type);
		intent.putExtra(INTENT_COMMUNITY_NAME, communityName);
		intent.putExtra(INTENT_COMMUNITY_ID, communityId);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	/**
	 * The caller receives this screen's setResult data in onActivityResult under requestCode, as
	 * the door plate mode does with building_name and building_id.
	 */
	public static void actionActivityForResult(Activity context,int requestCode,int type,String data) {
		Intent intent = new Intent(context, ChooseActivity.class);
		intent.putExtra(INTENT_TYPE, type);
		intent.putExtra(INTENT_DATA, data);
		context.startActivityForResult(intent,requestCode);
		context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	/**
	 * Passes the id of the row chosen earlier, so the service type and category lists can pre-mark
	 * the row whose id equals it.
	 */
	public static void actionActivityForResultWithChoosen(Activity context,int requestCode,int type,long choosenId) {
		Intent intent = new Intent(context, ChooseActivity.class);
		intent.putExtra(INTENT_TYPE, type);
		intent.putExtra(INTENT_CHOOSEN_ID, choosenId);
		context.startActivityForResult(intent,requestCode);
		context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	/**
	 * For TYPE_CATEGORY this id becomes the parent id of the requested category list; when it is
	 * left out, 0 is used.
	 */
	public static void actionActivityForResult(Activity context,int requestCode, int type,long id) {
		Intent intent = new Intent(context, ChooseActivity.class);
		intent.putExtra(INTENT_TYPE, type);
		intent.putExtra(INTENT_ID, id);
		context.startActivityForResult(intent,requestCode);
		context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}
	
	/**
	 * Set once in parseArguments and read by every branch that depends on the mode; it keeps its
	 * default 0 (TYPE_COMMUNITIES) when there are no extras.
	 */
	private int mType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_choose_community);
		// Must run before the title switch, initView and loadData, since all three branch on mType
		// and the extras it fills.
		parseArguments();

		// A type outside the known constants gets no title here, no adapter type in initView and
		// no data in loadData.
		if(mType == TYPE_COMMUNITIES) {
			setTitle("选择小区");
		}else if(mType == TYPE_ASSIGN || mType== TYPE_ASSIGN_NO_LOAD) {
			setTitle("选择部门");
		}else if(mType== TYPE_PERSON) {
			setTitle("选择人员");
		}else if(mType== TYPE_SERVICE_TYPE) {
			setTitle("服务类型");
		}else if(mType==TYPE_CATEGORY || mType==TYPE_CATEGORY_CHILDREN) {
			setTitle("所属分类");
		}else if(mType== TYPE_DOORPLATE) {
			setTitle("楼栋门牌");
		}
		// initView must come before loadData, which writes into mDataList and mAdapter and moves
		// mUiSceneView out of its initial state.
		initView();
		//加载数据
		loadData();

		// Rebuilds the menu so onCreateOptionsMenu sees the parsed mType and shows the confirm
		// item only for the personnel mode.
		invalidateOptionsMenu();
	}
	
	/**
	 * Creates the list, adapter and status view and installs one click listener that switches on
	 * mType for every mode.
	 */
	private void initView() {
		mListView = (ListView) findViewById(R.id.listView);
		mDataList = new ArrayList<ChooseType>();
		mAdapter = new GroupAdapter(this, mDataList);
		mListView.setAdapter(mAdapter);
		
		// The adapter takes a row layout mode: 4 for personnel, 0 for community and department
		// lists, 1 for the category, service type and door plate lists.
		if(mType == TYPE_PERSON) {
			mAdapter.setType(4);
		}else if(mType == TYPE_ASSIGN_NO_LOAD || mType== TYPE_ASSIGN || mType== TYPE_COMMUNITIES) {
			mAdapter.setType(0);
		}else if(mType == TYPE_SERVICE_TYPE || mType == TYPE_CATEGORY || mType == TYPE_DOORPLATE || mType== TYPE_CATEGORY_CHILDREN) {
			mAdapter.setType(1);
		}
		
		mListView.setOnItemClickListener(new OnMildItemClickListener() {
			@Override
			public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row's id and name become the community for the privilege check;
				// ConstantPR.chooseCommunityId is set before the request so it holds the choice
				// even if the request fails.
				if(mType == TYPE_COMMUNITIES) {
					//加上个小区信息
					ConstantPR.chooseCommunityId = mDataList.get(position).getId();
					loadPrivilege(ConstantPR.chooseCommunityId, mDataList.get(position).getType());
				}else if(mType == TYPE_ASSIGN_NO_LOAD || mType== TYPE_ASSIGN) {
					// Rows with children carry their OrganizationDTO as the row object, so that
					// subtree is sent as JSON and the next screen builds its list without a
					// network call.
					if(mDataList.get(position).isHaveChildren()) {
						String tempData = GsonHelper.toJson(mDataList.get(position).getObject());
						ChooseActivity.actionActivity(ChooseActivity.this, ChooseActivity.TYPE_ASSIGN_NO_LOAD, tempData);
					}else {
						// TYPE_PERSON loads personnel by owner type and owner id, so the owner of the
						// task being assigned is passed on.
						ChooseActivity.actionActivity(ChooseActivity.this, ChooseActivity.TYPE_PERSON, ConstantPR.chooseOwnerType, ConstantPR.chooseOwerId);
					}
				}else if(mType== TYPE_PERSON) {
					// Personnel selection is single choice: the tapped row is marked and all
					// others cleared; nothing is sent until the confirm menu item is pressed.
					for(int i=0;i<mDataList.size();i++) {
						if(i==position) {
							//派遣员可多选，这里先单选。
							mDataList.get(i).setChoosen(true);
						}else {
							mDataList.get(i).setChoosen(false);
						}
					}
					mAdapter.notifyDataSetChanged();
				}else if(mType== TYPE_SERVICE_TYPE) {
					for(int i=0;i<mDataList.size();i++) {
						if(i==position) {
							mDataList.get(i).setChoosen(true);
						}else {
							mDataList.get(i).setChoosen(false);
						}
					}
					mAdapter.notifyDataSetChanged();
					
					// The caller reads these three extras; type_is_have_children tells it the
					// chosen service type has sub categories.
					Intent data = new Intent();
					data.putExtra("type_name", mDataList.get(position).getType());
					data.putExtra("type_id", mDataList.get(position).getId());
					data.putExtra("type_is_have_children", mDataList.get(position).isHaveChildren());
					setResult(RESULT_OK,data);
					finish();
				}else if(mType== TYPE_CATEGORY || mType== TYPE_CATEGORY_CHILDREN) {
					// In TYPE_CATEGORY rows with children always hold their CategoryDTO, because
					// the object is left unset only on the chosen leaf branch, so getObject is not
					// null here.
					if(mDataList.get(position).isHaveChildren()) {
						String tempData = GsonHelper.toJson(mDataList.get(position).getObject());
						ChooseActivity.actionActivity(ChooseActivity.this, ChooseActivity.TYPE_CATEGORY_CHILDREN, tempData);
					}else {
						for(int i=0;i<mDataList.size();i++) {
							if(i==position) {
								mDataList.get(i).setChoosen(true);
							}else {
								mDataList.get(i).setChoosen(false);
							}
						}
						mAdapter.notifyDataSetChanged();
						
						// A leaf category opens the new task screen with its id and name; this
						// screen stays on the back stack.
						NewtaskActivity.actionActivity(ChooseActivity.this,mDataList.get(position).getId(),mDataList.get(position).getType());
					}
				}else if(mType== TYPE_DOORPLATE) {
					// Door plates follow the same single choice marking, then return the picked
					// address name and id to the caller and close.
					for(int i=0;i<mDataList.size();i++) {
						if(i==position) {
							//门牌可多选，这里先单选。
							mDataList.get(i).setChoosen(true);
						}else {
							mDataList.get(i).setChoosen(false);
						}
					}
					mAdapter.notifyDataSetChanged();
					
					Intent data = new Intent();
					data.putExtra("building_name", mDataList.get(position).getType());
					data.putExtra("building_id", mDataList.get(position).getId());
					setResult(RESULT_OK,data);
					finish();
				}
				
			}
		});
		
		// The status view is created after the list so that its initial LOADING_SUCCESS leaves the
		// empty list visible until loadData changes the state.
		mLayoutContent = (RelativeLayout) findViewById(R.id.layout_content);
		mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
		mUiSceneView = new UiSceneView(this, mLayoutContent);
		mUiSceneView.setFailedMsg("数据加载失败");
		// With retry turned off, a failed load stays on the failure message until the screen is
		// reopened.
		mUiSceneView.setRetryOnFailEnable(false);
		mUiSceneView.updateUIStatus(UiScene.LOADING_SUCCESS);

		mTopLayout.addView(mUiSceneView.getView());
	}
	/**
	 * Intent参数，解析包裹
	 */
	private void parseArguments() {
		// Reads every extra whether or not the current type uses it; longs default to 0 and
		// strings to null when absent.
		Bundle bundle = getIntent().getExtras();
		if(null != bundle) {
			mType = bundle.getInt(INTENT_TYPE, TYPE_COMMUNITIES);
			mIntentData = bundle.getString(INTENT_DATA);
			mIntentId = bundle.getLong(INTENT_ID, 0);
			mLastChoosenTypeId = bundle.getLong(INTENT_CHOOSEN_ID, 0);
			mCommunityName = bundle.getString(INTENT_COMMUNITY_NAME);
			mCommunityId = bundle.getLong(INTENT_COMMUNITY_ID, 0);
		}
	}
	
	/**
	 * Three modes build rows from mMIntentData JSON without the network; the rest need a
	 * connection and fill mDataList later in onRestComplete.
	 */
	public void loadData() {
		//以下几种情况需要解析外部传递的JSON数据
		if(mType == TYPE_ASSIGN_NO_LOAD) {
			// The JSON is one department whose direct children become the rows; the same
			// row-building rules are used for the network result of TYPE_ASSIGN.
			OrganizationDTO organizationDTO = GsonHelper.fromJson(mIntentData, OrganizationDTO.class);
			if(organizationDTO != null) {
				List<OrganizationDTO> childrenList = organizationDTO.getChildrens();
				if(childrenList != null && childrenList.size()>0) {
					for(int i=0;i<childrenList.size();i++) {
						OrganizationDTO childrenDTO = childrenList.get(i);
						ChooseType chooseType = new ChooseType();
						// A null id is stored as 0, so several rows can end up sharing id 0.
						chooseType.setId(childrenDTO.getId()==null?0:childrenDTO.getId());
						chooseType.setType(childrenDTO.getName());

						// Only rows with children keep their DTO, which is what the click handler
						// serializes for the next level; leaf rows carry no object.
						if(childrenDTO.getChildrens()!=null && childrenDTO.getChildrens().size()>0) {
							chooseType.setHaveChildren(true);
							//这里可以直接传递对应的组
							chooseType.setObject(childrenDTO);
						}else {
							chooseType.setHaveChildren(false);
						}
						mDataList.add(chooseType);
					}
					mAdapter.notifyDataSetChanged();
				}
			}
		}else if(mType==TYPE_DOORPLATE) {
			// With no JSON passed the list stays empty, so mUiSceneView keeps its initial state
			// rather than showing EMPTY.
			if(mIntentData!=null) {
				ChooseOrganizationOwnerDTO chooseOrganizationOwnerDTO = GsonHelper.fromJson(mIntentData, ChooseOrganizationOwnerDTO.class);
				if(chooseOrganizationOwnerDTO != null && chooseOrganizationOwnerDTO.getDto() != null) {
					List<OrganizationOwnerAddressDTO> addresses = chooseOrganizationOwnerDTO.getDto().getAddresses();
					// When addresses is null, no rows are added and the list stays empty.
					for(int i=0;addresses != null && i<addresses.size();i++) {
						// Each address becomes a row named by its address text, with a null
						// address id stored as 0.
						OrganizationOwnerAddressDTO addressDTO = addresses.get(i);
						ChooseType chooseType = new ChooseType();
						chooseType.setId(addressDTO.getAddressId() == null ? 0 : addressDTO.getAddressId());
						chooseType.setType(addressDTO.getAddress());
						if(addressDTO.getAddressId() !=null && addressDTO.getAddressId() == chooseOrganizationOwnerDTO.getChooseId()) {
							chooseType.setChoosen(true);
						}else {
							chooseType.setChoosen(false);
						}
						mDataList.add(chooseType);
					}
					mAdapter.notifyDataSetChanged();
				}
			}
		}else if(mType == TYPE_CATEGORY_CHILDREN) {
			if(mIntentData!=null) {
				// The JSON is the parent category tapped on the previous screen, and its direct
				// children become this screen's rows.
				CategoryDTO dto = GsonHelper.fromJson(mIntentData, CategoryDTO.class);
				List<CategoryDTO> childrens = dto.getChildrens();
				if(childrens != null) {
					for(int i=0;i<childrens.size();i++) {
						CategoryDTO categoryDTO = childrens.get(i);
						long tempId = categoryDTO.getId() == null ? 0 : categoryDTO.getId();
						ChooseType chooseType = new ChooseType();
						chooseType.setId(tempId);
						chooseType.setType(categoryDTO.getName());
						
						List<CategoryDTO> children = childrens.get(i).getChildrens();
						if(children != null && children.size() > 0) {
							chooseType.setHaveChildren(true);
						}else {
							chooseType.setHaveChildren(false);
						}
						
						// Every row keeps its CategoryDTO as the row object, so a row with children
						// can open its child list.
						chooseType.setObject(categoryDTO);
						// When this screen is opened from a category row no chosen id is passed,
						// so mLastChoosenTypeId is 0 and only a leaf whose id was null (stored as
						// 0) gets pre-marked.
						if(tempId == mLastChoosenTypeId && !chooseType.isHaveChildren()) {
							chooseType.setChoosen(true);
							chooseType.setObject(categoryDTO);
						}else {
							chooseType.setChoosen(false);
						}
						
						mDataList.add(chooseType);
					}
					mAdapter.notifyDataSetChanged();
				}
			}
		}else {
			//以下几种必须有网络访问
			if(TaltevoApp.getNetHelper().isConnected()) {
				// LOADING is shown before the request starts; onRestComplete or onRestError
				// replaces it.
				mUiSceneView.updateUIStatus(UiScene.LOADING);
				if(mType == TYPE_COMMUNITIES) {
					loadCommunities();
				}else if(mType==TYPE_ASSIGN) {
					loadAssignOrganization();
				}else if(mType== TYPE_PERSON) {
					loadAssignPerson(mCommunityName,mCommunityId);
				}else if(mType== TYPE_SERVICE_TYPE) {
					loadServiceType();
				}else if(mType== TYPE_CATEGORY) {
					loadCategory(mIntentId);
				}
			}else {
				// No request is sent while offline, so the list stays empty under the
				// network-unavailable state.
				mUiSceneView.updateUIStatus(UiScene.NETWORK_UNAVAILABLE);
			}
		}
	}
	
	/**
	 * The scene token from SceneHelper decides which communities the server returns.
	 */
	private void loadCommunities(){
		ListCommunitiesBySceneCommand cmd = new ListCommunitiesBySceneCommand();
		cmd.setSceneToken(SceneHelper.getToken());
		ListCommunitiesBySceneRequest request = new ListCommunitiesBySceneRequest(this,cmd);
		request.setId(REQUEST_COMMUNITIES);
		request.setRestCallback(this);
		executeRequest(request.call());
	}
	
	private void loadAssignOrganization() {
		ListAllChildrenOrganizationsCommand cmd = new ListAllChildrenOrganizationsCommand();
		// Asks for the organization tree under the current entity context, limited to department
		// groups.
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
	 * Lists personnel for the repair operation type scoped to the given owner within the current
	 * organization.
	 */
	private void loadAssignPerson(String ownerType,long ownerId) {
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
	 * Sends the assignment for the confirmed person. Owner id and owner type come from ConstantPR,
	 * so those static fields must describe the task being assigned when confirm is pressed.
	 */
	private void choosePerson(long personId,long taskId) {
		AssignTaskCommand cmd = new AssignTaskCommand();
		cmd.setOwnerId(ConstantPR.chooseOwerId);
		cmd.setOrganizationId(EntityHelper.getEntityContextId());
		cmd.setId(taskId);
		cmd.setOwnerType(ConstantPR.chooseOwnerType);
		cmd.setTargetId(personId);
		AssignTaskRequest request = new AssignTaskRequest(this, cmd);
		request.setRestCallback(this);
		request.setId(REQUEST_CHOOSE_PERSONS);
		executeRequest(request.call());
	}
	
	/**
	 * Same request as loadCategory without a parent id, and the reply goes to the
	 * REQUEST_SERVICE_TYPE branch.
	 */
	private void loadServiceType(){
		ListTaskCategoriesCommand cmd = new ListTaskCategoriesCommand();
		cmd.setNamespaceId(999979);
		ListTaskCategoriesRequest request = new ListTaskCategoriesRequest(this, cmd);
		request.setRestCallback(this);
		request.setId(REQUEST_SERVICE_TYPE);
		executeRequest(request.call());
	}
	
	/**
	 * Receives mIntentId; when no id was passed this is 0.
	 */
	private void loadCategory(long parentId) {
		ListTaskCategoriesCommand cmd = new ListTaskCategoriesCommand();
		cmd.setNamespaceId(999979);
		cmd.setParentId(parentId);
		ListTaskCategoriesRequest request = new ListTaskCategoriesRequest(this, cmd);
		request.setRestCallback(this);
		request.setId(REQUEST_CATEGORY);
		executeRequest(request.call());
	}
	
	/**
	 * The community id and name are also stored on the request itself, so the success branch can
	 * read them back from the request to open the task screen.
	 */
	private void loadPrivilege(long communityId,String communityName){
		GetPrivilegesCommand cmd = new GetPrivilegesCommand();
		cmd.setOrganizationId(EntityHelper.getEntityContextId());
		cmd.setCommunityId(communityId);
		GetPrivilegesRequest request = new GetPrivilegesRequest(this, cmd);
		request.setId(REQUEST_PRIVILEGE);
		// Unlike the other loaders this is queued through RestRequestManager with this activity
		// rather than executeRequest.
		request.setCommunityId(communityId);
		request.setCommunityName(communityName);
		request.setRestCallback(this);
		//choose 版本权限，不是之前的权限
		RestRequestManager.addRequest(request.call(), ChooseActivity.this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The confirm item is shown only for TYPE_PERSON; for an unknown type the menu xml decides
		// its visibility.
		getMenuInflater().inflate(R.menu.menu_confirm, menu);
		MenuItem confirmItem = menu.findItem(R.id.menu_confirm);
			//选择派遣员的界面
		if(mType== TYPE_PERSON) {
			confirmItem.setVisible(true);
		}else if(mType== TYPE_ASSIGN_NO_LOAD || mType== TYPE_ASSIGN || mType== TYPE_COMMUNITIES || mType== TYPE_SERVICE_TYPE || mType== TYPE_CATEGORY || mType== TYPE_DOORPLATE || mType== TYPE_CATEGORY_CHILDREN) {
			confirmItem.setVisible(false);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * The confirm action sends one assignment for the first marked row; with nothing marked no
	 * request goes out, yet the press still counts as handled.
	 */
	@Override
	public boolean onOptionsItemMildSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_confirm) {
			//选择派遣员
			for (int i = 0; i < mDataList.size(); i++) {
				if (mDataList.get(i).isChoosen()) {
					choosePerson(mDataList.get(i).getId(),ConstantPR.chooseTaskId);
					break;
				}
			}
			return true;
		}
		return super.onOptionsItemMildSelected(item);
	}

	/**
	 * Returns false without touching the UI when the request or response is null; otherwise fills
	 * rows for the matching id and then sets the status view.
	 */
	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		boolean isHandled = false;
		if (request != null && response != null) {
			// Each branch checks the response body and its list for null before reading, so an
			// empty reply adds no rows and ends in the EMPTY state below.
			switch (request.getId()) {
			case REQUEST_COMMUNITIES:
				if(((CommunityListCommunitiesBySceneRestResponse)response).getResponse() != null) {
					if(((CommunityListCommunitiesBySceneRestResponse)response).getResponse().getDtos() != null) {
						List<CommunityDTO> tempList = ((CommunityListCommunitiesBySceneRestResponse)response).getResponse().getDtos();
						for(int i=0;i<tempList.size();i++) {
							CommunityDTO communityDTO = tempList.get(i);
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
				if(((OrgListAllChildrenOrganizationsRestResponse)response).getResponse() != null) {
					// The organization menu is the root node; only its direct children become rows
					// here, and deeper levels are opened through TYPE_ASSIGN_NO_LOAD.
					OrganizationDTO organizationDTO = ((OrgListAllChildrenOrganizationsRestResponse)response).getResponse().getOrganizationMenu();
					if(organizationDTO != null) {
						List<OrganizationDTO> childrenList = organizationDTO.getChildrens();
						if(childrenList != null && childrenList.size()>0) {
							for(int i=0;i<childrenList.size();i++) {
								OrganizationDTO childrenDTO = childrenList.get(i);
								ChooseType chooseType = new ChooseType();
								chooseType.setId(childrenDTO.getId()==null?0:childrenDTO.getId());
								chooseType.setType(childrenDTO.getName());

								if(childrenDTO.getChildrens()!=null && childrenDTO.getChildrens().size()>0) {
									chooseType.setHaveChildren(true);
									//这里可以直接传递对应的组
									chooseType.setObject(childrenDTO);
								}else {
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
				if(((ListOperatePersonnelsRestResponse)response).getResponse() != null) {
					if(((ListOperatePersonnelsRestResponse)response).getResponse().getMembers() != null) {
						List<OrganizationMemberDTO> tempList = ((ListOperatePersonnelsRestResponse)response).getResponse().getMembers();
						for(int i=0;i<tempList.size();i++) {
							OrganizationMemberDTO organizationMemberDTO = tempList.get(i);
							ChooseType chooseType = new ChooseType();
							// The row id is the member's target id, which choosePerson later sends
							// as the assignment target.
							chooseType.setId(organizationMemberDTO.getTargetId()==null?0:organizationMemberDTO.getTargetId());
							chooseType.setType(organizationMemberDTO.getContactName());
							// The row object holds the member's processing task count instead of a
							// DTO.
							chooseType.setObject(organizationMemberDTO.getProccesingTaskCount());
							mDataList.add(chooseType);
						}
						mAdapter.notifyDataSetChanged();
					}
				}
				break;
			// The assignment reply is not inspected; any completed reply opens the task details
			// with the task, owner id and owner type from ConstantPR, and this screen is not
			// finished.
			case REQUEST_CHOOSE_PERSONS:
				//派遣成功后跳转到任务详情
				TaskDetailsActivity.actionActivity(this,ConstantPR.chooseTaskId,ConstantPR.chooseOwerId,ConstantPR.chooseOwnerType);
				break;
			case REQUEST_SERVICE_TYPE:
				if(((ListTaskCategoriesRestResponse)response).getResponse() != null) {
					if(((ListTaskCategoriesRestResponse)response).getResponse().getRequests() != null) {
						List<CategoryDTO> tempList = ((ListTaskCategoriesRestResponse)response).getResponse().getRequests();
						for(int i=0;i<tempList.size();i++) {
							CategoryDTO categoryDTO = tempList.get(i);
							long tempId = categoryDTO.getId() == null ? 0 : categoryDTO.getId();
							ChooseType chooseType = new ChooseType();
							chooseType.setId(tempId);
							chooseType.setType(categoryDTO.getName());
							// A row is pre-marked when its id equals the chosen id from the
							// launch; with none passed, only a row whose id was null (stored as 0)
							// matches.
							if(tempId == mLastChoosenTypeId) {
								chooseType.setChoosen(true);
							}else {
								chooseType.setChoosen(false);
							}

							//此处可能会有很多分类的子类，所以需要设置字段：是否有二级分类
							if(categoryDTO.getChildrens()!=null && categoryDTO.getChildrens().size()>0) {
								// Service type rows record only whether children exist; no object
								// is attached, and the flag travels back to the caller as
								// type_is_have_children.
								chooseType.setHaveChildren(true);
							}else {
								chooseType.setHaveChildren(false);
							}

							mDataList.add(chooseType);
						}
						mAdapter.notifyDataSetChanged();
					}
				}
				break;
			case REQUEST_CATEGORY:
				if(((ListTaskCategoriesRestResponse)response).getResponse() != null) {
					if(((ListTaskCategoriesRestResponse)response).getResponse().getRequests() != null) {
						List<CategoryDTO> tempList = ((ListTaskCategoriesRestResponse)response).getResponse().getRequests();
						for(int i=0;i<tempList.size();i++) {
							CategoryDTO categoryDTO = tempList.get(i);
							long tempId = categoryDTO.getId() == null ? 0 : categoryDTO.getId();
							ChooseType chooseType = new ChooseType();
							chooseType.setId(tempId);
							chooseType.setType(categoryDTO.getName());

							//判断是否具有二级分类
							List<CategoryDTO> children = tempList.get(i).getChildrens();
							if(children != null && children.size() > 0) {
								chooseType.setHaveChildren(true);
							}else {
								chooseType.setHaveChildren(false);
							}

							//注意：这里选中和有二级分类同时存在，现在的逻辑是如果有二级分类则不作复选标记直接跳转二级类子类列表
							if(tempId == mLastChoosenTypeId && !chooseType.isHaveChildren()) {
								// The pre-marked leaf gets no object; every other row keeps its
								// DTO so rows with children can open their child list.
								chooseType.setChoosen(true);
							}else {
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
				if(((GetPrivilegesRestResponse)response).getResponse() != null) {
					// The list is stored on ConstantPR even when null or empty, replacing any
					// earlier privileges.
					List<String> tempList = ((GetPrivilegesRestResponse)response).getResponse().getPrivileges();
					//服务器个性化配置权限
					ConstantPR.permissionsList = tempList;
					if(ConstantPR.permissionsList != null && ConstantPR.permissionsList.size()>0) {
						for(int i = 0;i<ConstantPR.permissionsList.size();i++) {
							// Either of the two task listing privileges is enough; codes are
							// compared ignoring case, and the first match wins.
							if (ConstantPR.permissionsList.get(i).equalsIgnoreCase(PmTaskPrivilege.LISTALLTASK.getCode())
									|| ConstantPR.permissionsList.get(i).equalsIgnoreCase(PmTaskPrivilege.LISTUSERTASK.getCode())) {
								//跳转任务管理界面
								GetPrivilegesRequest privilegesRequest = (GetPrivilegesRequest) request;
								TaskManageActivity.actionActivity(this,privilegesRequest.getCommunityName(),privilegesRequest.getCommunityId());
								// Returning here skips the toast and the status update below; the
								// community list stays as it was behind the new screen.
								return true;
							}
						}
					}
				}
				// Reached both when the body is null and when no matching privilege is found.
				ToastManager.showToastShort(this, "您没有该权限!");
				break;
			default:
				break;
			}
			
			// Runs for every handled request; after the privilege or assignment replies the list
			// already holds rows, so this shows LOADING_SUCCESS.
			if(mAdapter.getCount() == 0) {
				 mUiSceneView.updateUIStatus(UiScene.EMPTY);
			}else {
				// 请求成功
	            mUiSceneView.updateUIStatus(UiScene.LOADING_SUCCESS);
			}
			
			isHandled = true;
		}
		return isHandled;
	}
	
	@Override
	public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
		// Returns false, so the error is also passed on as not handled.
		hideProgress();
		// A failed privilege check leaves the community list on screen instead of replacing it
		// with the failure message.
		if(request.getId()!= REQUEST_PRIVILEGE) {
			mUiSceneView.updateUIStatus(UiScene.LOADING_FAILED);
		}
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestState state) {
		
	}

	/**
	 * Adds nothing to the base teardown; requests still running are not cancelled here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
