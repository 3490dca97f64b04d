/*
 * Collects a property-repair service request and submits it for the community passed in at launch.
 * onCreate reads the community, builds the text and attachment editors, then loads the task
 * categories. If the server returns exactly one category it is chosen automatically; otherwise the
 * user picks a type, an optional subcategory and a contact on child screens, whose results come
 * back through onActivityResult. The commit menu checks the input, uploads any attachments in
 * parallel and counts them down; when the last one finishes, upload calls submitTask. When the
 * create request succeeds, the activity sets RESULT_OK and finishes.
 */
package com.taltevo.android.plugin.propertyrepair;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditText;
import com.taltevo.android.editor.post.PostEditorOfDefault;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.propertyrepair.rest.CreateTaskRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListTaskCategoriesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.category.CategoryDTO;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.pmtask.AttachmentDescriptor;
import com.taltevo.rest.pmtask.CreateTaskCommand;
import com.taltevo.rest.pmtask.ListTaskCategoriesCommand;
import com.taltevo.rest.pmtask.ListTaskCategoriesRestResponse;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class NewtaskActivity extends BaseFragmentActivity implements OnRequest, UploadRestCallback, RestCallback, PermissionUtils.PermissionListener {

    private final String TAG = NewtaskActivity.class.getSimpleName();
    private static final String INTENT_COMMUNITY_ID = "communityId";
    private static final String INTENT_COMMUNITY_NAME = "communityName";
    /**
     * Request codes for the child screens opened from the three clickable rows. onActivityResult
     * handles the type and author codes itself, and passes any other code to the editor listener.
     */
    private final int REQUEST_CODE_TYPE = 100;
    private final int REQUEST_CODE_CATEGORY = 200;
    private final int REQUEST_CODE_AUTHOR = 300;

    private final int REQUEST_CREATE_TASK = 1;  //提交创建任务
    private final int REQUEST_SERVICE_TYPE = 2; //查询物业报修服务类型分类

    /**
     * Extra keys read from the result intents that the type chooser and the contact chooser
     * return.
     */
    public static final String INTENT_RESULT_APARTMENT_ID = "apartment_id";
    public static final String INTENT_RESULT_BUILDING_APT = "building_apt";
    public static final String INTENT_RESULT_PHONE = "phone";
    public static final String INTENT_RESULT_MAN = "man";
    public static final String INTENT_TYPE_ID = "type_id";
    public static final String INTENT_TYPE_NAME = "type_name";
    public static final String INTENT_TYPE_IS_HAVE_CHILDREN = "type_is_have_children";
    public static final String INTENT_CATEGORY_ID = "categoryId";
    public static final String INTENT_CATEGORY_NAME = "categoryName";

    private LinearLayout inputLayout;
    private LinearLayout layoutType;
    private LinearLayout layoutCategory;
    private RelativeLayout authorLayout;
    private LinearLayout authorMsgLayout;
    private TextView tvType;
    private TextView tvCategory;

    private TextView tvApt;
    private TextView tvPhone;
    private TextView tvContact;
    private EditText mEditText;
    private LinearLayout mLayoutDoorplate;
    private View mServiceTypeLine;

    private String mCategoryName;
    private OnRequest.OnRequestListener onRequestListener;
    private String mInputContent;

    private long mApartmentId;
    private long mCategoryId;
    private String mCommunityName;
    private long mCommunityId;
    private String mContactMan;
    private String mContactPhone;
    private String mContent;

    /**
     * Number of uploads still outstanding. attachTransaction sets it to the attachment count and
     * each successful upload lowers it by one; the task is submitted when it reaches zero.
     */
    private int mAttacmentCount = 0;
    /**
     * 附件资源
     */
    private EditAttachments mEditAttachments;
    /**
     * Maps each upload's random request id to the attachment it carries, so that a completion can
     * recover that attachment's content type.
     */
    private HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();
    /**
     * Descriptors of finished uploads, added as each upload completes and passed whole to the
     * create command.
     */
    private List<AttachmentDescriptor> mAttachments = new ArrayList<>();
    private String mPostUri = null;

    /**
     * Id of the selected service type, where 0 means none chosen. While it is 0, commit is refused
     * and the category row only shows a toast. It is set by the type chooser, or automatically
     * when the server returns a single category.
     */
    private long mChooseTypeId = 0;

    /**
     * Use this entry when a result is wanted: a successful submission sets RESULT_OK before
     * finishing. parseArguments reads the community id and name from these extras.
     */
    public static void actionActivityForResult(Activity context, long communityId, String communityName, int requestCode) {
        Intent intent = new Intent(context, NewtaskActivity.class);
        intent.putExtra(INTENT_COMMUNITY_ID, communityId);
        intent.putExtra(INTENT_COMMUNITY_NAME, communityName);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The category extras set here are read only in onNewIntent, not in parseArguments.
     */
    public static void actionActivity(Activity context, long categoryId, String categoryName){
        Intent intent = new Intent(context, NewtaskActivity.class);
        intent.putExtra(INTENT_CATEGORY_ID, categoryId);
        intent.putExtra(INTENT_CATEGORY_NAME, categoryName);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_newtask);
        this.setTitle("提交服务");
        // initView has to run before loadServiceType, because the category response hides or shows
        // the rows that initView looks up.
        this.parseArguments();
        this.initView();
        this.loadServiceType();
        
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);

        Bundle bundle = intent.getExtras();
        if(bundle != null){
            // Only the category is replaced; type, content and contact stay as they were. A
            // missing id gives 0, which submitTask leaves off the command.
            mCategoryId = bundle.getLong(INTENT_CATEGORY_ID, 0L);
            mCategoryName = bundle.getString(INTENT_CATEGORY_NAME);
            if(!TextUtils.isEmpty(mCategoryName))
                tvCategory.setText(mCategoryName);
        }
    }

    private void initView() {
        layoutType = (LinearLayout) findViewById(R.id.layout_type);
        mServiceTypeLine = findViewById(R.id.service_type_line);
        tvType = (TextView) findViewById(R.id.tv_type);
        layoutCategory = (LinearLayout) findViewById(R.id.layout_category);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        authorLayout = (RelativeLayout) findViewById(R.id.layout_author);
        inputLayout = (LinearLayout) findViewById(R.id.layout_input);
        authorMsgLayout = (LinearLayout) findViewById(R.id.layout_author_msg);
        tvApt = (TextView) findViewById(R.id.tv_apt);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvContact = (TextView) findViewById(R.id.tv_contact);
        mLayoutDoorplate = (LinearLayout) findViewById(R.id.layout_doorplate);

        // Both edit views use this activity as their request handler, so any intent they start
        // goes through onRequest and its result comes back through onRequestListener.
        PostEditorOfDefault editor = new PostEditorOfDefault(this);
        mEditText = new EditText(1, "edit1", "请输入服务具体内容，必填");
        mEditText.setOnEditViewRequest(this);
        editor.addEditView(mEditText);

        mEditAttachments = new EditAttachments("attachments");
        // Audio is turned off, so only the other attachment kinds can be added.
        mEditAttachments.setAudioEnable(false);
        mEditAttachments.setOnEditViewRequest(this);
        editor.addEditView(mEditAttachments);

        inputLayout.addView(mEditText.getView(LayoutInflater.from(this), inputLayout));
        inputLayout.addView(mEditAttachments.getView(LayoutInflater.from(this), inputLayout));


        layoutType.setOnClickListener(mMildClickListener);
        layoutCategory.setOnClickListener(mMildClickListener);
        authorLayout.setOnClickListener(mMildClickListener);
    }

    private void parseArguments() {
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            mCommunityId = bundle.getLong(INTENT_COMMUNITY_ID, 0L);
            mCommunityName = bundle.getString(INTENT_COMMUNITY_NAME);
        }
    }

    //提交物业报修服务
    private void submitTask(long categoryId, String content, String nickName, String phone, long addressId){
        // The owner is the community from the launch intent. A zero category id or address id is
        // left unset, so both are optional, while the type id is always sent.
        CreateTaskCommand cmd = new CreateTaskCommand();
        cmd.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
        cmd.setOwnerId(this.mCommunityId);
        if(0 != categoryId)
            cmd.setCategoryId(categoryId);
        cmd.setContent(content);
        cmd.setRequestorName(nickName);
        cmd.setRequestorPhone(phone);

        cmd.setAttachments(mAttachments);
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        if(addressId != 0)
            cmd.setAddressId(addressId);
        cmd.setTaskCategoryId(mChooseTypeId);

        CreateTaskRequest request = new CreateTaskRequest(this, cmd);
        request.setId(this.REQUEST_CREATE_TASK);
        request.setRestCallback(this);
        // The reply arrives in onRestComplete or onRestError with id REQUEST_CREATE_TASK.
        executeRequest(request.call());
    }

    private void upload() {

        // This reads the text into mInputContent only for the empty check. The text that gets
        // submitted is mContent, which the commit handler sets just before calling here.
        mInputContent = mEditText.getEditText().getText().toString().trim();
        if(Utils.isNullString(mInputContent)){
            ToastManager.showToastShort(this, "输入内容不能为空");
            return;
        }

        // The progress dialog stays up through the uploads. It is hidden by the rest callbacks, by
        // a failed upload or by a null upload response.
        showProgress(this.getString(R.string.uploading));
        // When there are attachments, submission is put off until onUploadComplete sees the last
        // upload finish.
        if (!attachTransaction()) {
            //没有附件的情况
            this.submitTask(this.mCategoryId, this.mContent, this.mContactMan, this.mContactPhone, this.mApartmentId);

        }
    }

    private boolean attachTransaction() {
        boolean out = false;
        ArrayList<AttachmentDTO> attachmentDTOs = mEditAttachments.getAttachments();
        if (null != attachmentDTOs && 0 != attachmentDTOs.size()) {
            out = true;

            mAttachments.clear();
            mPostUri = null;
            // The counter is set to the full count before any request is fired, so no completion
            // can bring it to zero early.
            mAttacmentCount = attachmentDTOs.size();
            mAttachMap.clear();

            for (AttachmentDTO attach : attachmentDTOs) {
                // Each upload gets an int id from the hash of a random UUID. The id is the key in
                // mAttachMap and comes back through request.getId() in the upload callbacks.
                int key = UUID.randomUUID().hashCode();
                mAttachMap.put(key, attach);
                UploadRequest request = new UploadRequest(this, attach.getContentUri(), this);
                request.setId(key);
                // Upload requests are started with call() alone, unlike the REST requests, which
                // are passed to executeRequest.
                request.call();
            }
        }
        return out;
    }

    //查询物业报修服务类型分类
    private void loadServiceType() {
        this.showProgress("正在加载...");
        ListTaskCategoriesCommand cmd = new ListTaskCategoriesCommand();
        cmd.setNamespaceId(999979);
        ListTaskCategoriesRequest request = new ListTaskCategoriesRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(this.REQUEST_SERVICE_TYPE);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns true whenever both request and response are present, and false otherwise.
        if (null != request && null != response) {
            switch (request.getId()) {
                case REQUEST_CREATE_TASK:
                    this.hideProgress();
                    // -1 is Activity.RESULT_OK, which the caller of actionActivityForResult
                    // receives.
                    this.setResult(-1);
                    finish();
                    break;
                //选择服务分类
                case REQUEST_SERVICE_TYPE:
                    this.hideProgress();
                    if(((ListTaskCategoriesRestResponse)response).getResponse() != null && ((ListTaskCategoriesRestResponse)response).getResponse().getRequests() != null){
                        List<CategoryDTO> tempList = ((ListTaskCategoriesRestResponse)response).getResponse().getRequests();
                        if(tempList != null){
                            // Example: with exactly one top-level category, the type row and its
                            // divider are hidden and that category's id becomes the chosen type,
                            // so commit can go ahead without a pick; the category row shows only
                            // if that category has children. Two or more categories, and also an
                            // empty list, show the type row so the user must choose.
                            if(tempList.size() == 1){
                                List<CategoryDTO> childrens = tempList.get(0).getChildrens();
                                if(childrens != null && childrens.size() != 0){
                                    this.layoutCategory.setVisibility(View.VISIBLE);
                                }else
                                    this.layoutCategory.setVisibility(View.GONE);
                                this.layoutType.setVisibility(View.GONE);
                                this.mServiceTypeLine.setVisibility(View.GONE);
                                this.mChooseTypeId = tempList.get(0).getId();
                            }else{
                                this.layoutType.setVisibility(View.VISIBLE);
                                this.mServiceTypeLine.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                // After the service-type case, control falls through to here, which only breaks.
                default:
                    break;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Progress is hidden for any failing request, but only a failed submission shows a toast;
        // a failed category load shows nothing.
        this.hideProgress();
        switch (request.getId()) {
            case REQUEST_CREATE_TASK:
                ToastManager.showToastShort(this, "提交失败");
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new type clears the category id and label, since the earlier subcategory belonged to
        // the previous type. The category row is shown only when the chosen type reports children.
        if (requestCode == REQUEST_CODE_TYPE) {
            if (resultCode == RESULT_OK) {
                String typeName = data.getStringExtra(INTENT_TYPE_NAME);
                mChooseTypeId = data.getLongExtra(INTENT_TYPE_ID, 0);
                mCategoryId = 0;
                tvCategory.setText("");
                boolean isHaveChildren = data.getBooleanExtra(INTENT_TYPE_IS_HAVE_CHILDREN, false);
                tvType.setText(typeName);

                if (isHaveChildren) {
                    layoutCategory.setVisibility(View.VISIBLE);
                } else {
                    layoutCategory.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == REQUEST_CODE_AUTHOR) {
            if (resultCode == RESULT_OK) {
                String text = data.getStringExtra(INTENT_RESULT_BUILDING_APT);
                mApartmentId = data.getLongExtra(INTENT_RESULT_APARTMENT_ID, 0);
                mContactMan = data.getStringExtra(INTENT_RESULT_MAN);
                mContactPhone = data.getStringExtra(INTENT_RESULT_PHONE);
                authorMsgLayout.setVisibility(View.VISIBLE);
                // The apartment row is shown only when both a label and a nonzero apartment id
                // come back. A null phone or contact is shown as empty text.
                if(TextUtils.isEmpty(text) || mApartmentId == 0){
                    this.mLayoutDoorplate.setVisibility(View.GONE);
                }else{
                    this.mLayoutDoorplate.setVisibility(View.VISIBLE);
                    tvApt.setText(text);
                }
                tvPhone.setText(mContactPhone == null ? "" : mContactPhone);
                tvContact.setText(mContactMan == null ? "" : mContactMan);
            }
        } else if (onRequestListener != null) {
            onRequestListener.onActivityResult(requestCode, resultCode, data);
            onRequestListener = null;
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back always asks first. Cancel only dismisses the dialog; confirm finishes without
        // setting a result.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.dialog_service_addr_give_up_edit)
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewtaskActivity.this.finish();
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        onRequestListener = listener;
        // Both the storage and the camera permission are needed. Without them, permissions are
        // requested with code 1 and the intent is not started here; the grant and deny callbacks
        // are empty.
        if (PermissionUtils.hasPermissionForStorage(this) && PermissionUtils.hasPermissionForCamera(this)) {
            startActivityForResult(intent, requestCode);
            return;
        }

        PermissionUtils.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA"}, null, null, 1);
    }


    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_category:
                    // The category chooser is opened only after a type is picked, and it receives
                    // the type id.
                    if(0 == mChooseTypeId)
                        ToastManager.showToastShort(NewtaskActivity.this, "您需要先选择服务类型");
                    else
                        ChooseActivity.actionActivityForResult(NewtaskActivity.this, REQUEST_CODE_CATEGORY, 5, mChooseTypeId);
                    break;
                case R.id.layout_type:
                    ChooseActivity.actionActivityForResultWithChoosen(NewtaskActivity.this, REQUEST_CODE_TYPE, 4, mChooseTypeId);
                    break;
                case R.id.layout_author:
                    ChooseContactsActivity.actionActivityForResult(NewtaskActivity.this, mCommunityName, mCommunityId, REQUEST_CODE_AUTHOR);
                    break;
            }
        }
    };

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response hides progress and stops. The counter is not lowered, so this batch will
        // not reach submission.
        if (null == response) {
            hideProgress();
            return;
        }

        // Completions whose id is not in the map are ignored, for example after onUploadFailed has
        // cleared it.
        if (null != mAttachMap && mAttachMap.containsKey(request.getId())) {
            synchronized (this) {
                mAttacmentCount--;
            }

            AttachmentDescriptor desc = new AttachmentDescriptor();
            desc.setContentType(mAttachMap.get(request.getId()).getContentType());
            desc.setContentUri(response.getResponse().getUri());
            mAttachments.add(desc);

            // Only the first image's URI is kept, found by comparing the content type with the
            // image code.
            if (null == mPostUri && mAttachMap.get(request.getId()).getContentType().equals(PostContentType.IMAGE.getCode())) {
                mPostUri = response.getResponse().getUri();

                ELog.e(TAG, "mPostUri = " + mPostUri);
            }

            // Example: three attachments start the counter at 3. After the third completion it
            // reaches 0, and the task is submitted with all three descriptors.
            if (0 == mAttacmentCount) {
               this.submitTask(mCategoryId, mContent, mContactMan, mContactPhone, mApartmentId);
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errDesc) {
        hideProgress();
        // Clearing the shared state makes later completions from the same batch miss the map and
        // be ignored, so a retry re-uploads every attachment.
        mAttachMap.clear();
        mAttachments.clear();
        mAttacmentCount = 0;
        mPostUri = null;
        ToastManager.showToastShort(this, getString(R.string.upload_failed));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_commit){
            // Checks run in this order: type, content, contact name and phone. The first one that
            // fails shows a toast and returns false without uploading. The contact fields are set
            // only by the contact chooser result.
            this.mContent = this.mEditText.getEditText().getText().toString().trim();
            if(0 == this.mChooseTypeId){
                ToastManager.showToastShort(this, "服务类型不能为空");
                return false;
            }
            if(Utils.isNullString(this.mContent)){
                ToastManager.showToastShort(this, "服务内容不能为空");
                return false;
            }
            if(Utils.isNullString(this.mContactMan) || Utils.isNullString(this.mContactPhone)){
                ToastManager.showToastShort(this, "发起人信息不能为空");
                return false;
            }
            upload();
        }else{
            return super.onOptionsItemMildSelected(item);
        }
        return true;
    }
}
