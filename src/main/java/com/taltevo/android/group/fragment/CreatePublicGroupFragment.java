/*
 * Lets the user set up and submit a new public group. The avatar comes from a camera or album
 * picker, and the name, category, keywords and description come from child screens started for a
 * result. Those results land in onActivityResult, which fills the text views and category fields.
 * The done button validates, then uploads the avatar, and only onUploadComplete sends the create
 * request. The request's state callbacks drive the button and progress, and onRestComplete shows a
 * success dialog. Two avatar fields are kept: pendingAvatarPath is the file handed to the picker,
 * and avatarPath takes that path only once the file exists.
 */
package com.taltevo.android.group.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.forum.activity.ForumActivity;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.category.CategoryChoosenFragment;
import com.taltevo.android.rest.group.CreateRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.android.tools.ImageUtils;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPostFlag;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.visibility.VisibilityScope;
import com.taltevo.rest.visibility.VisibleRegionType;

import java.io.File;
import java.util.ArrayList;

/**
 * 公开论坛
 */
public class CreatePublicGroupFragment extends BaseFragment implements RestCallback, UploadRestCallback, Constant, PermissionUtils.PermissionListener {

    /**
     * Starts FragmentLaunch with this class's name under the "fragmentName" extra, so the fragment
     * is hosted by that activity and not added directly.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", CreatePublicGroupFragment.class.getName());
        context.startActivity(intent);
    }

    /**
     * These codes are passed to startActivityForResult or PicturePicker and matched in
     * onActivityResult, so each one must stay distinct.
     */
    private final static int REQUEST_PORTRAIT = 1;//选择头像
    private final static int REQUEST_NAME = 2;    //名称
    private final static int REQUEST_CATEGORY = 3;//分类
    private final static int REQUEST_KEY_WORDS = 4;//关键字
    private final static int REQUEST_DESC = 5;   //简介


    /**
     * AvatarListener matches these against BottomDialogItem.id, so what a pick does depends on the
     * id and not on the item's position in the dialog.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;
    private static final int INDEX_CANCEL = 2;

    private BottomDialog avatarDialog;

    /**
     * Set as the create request's id so onRestComplete can tell its response apart from any other.
     */
    private static final int NET_JOB_CREATE_PUBLIC_NC = 2;

    private CircleImageView imgAvatar;
    /**
     * Read by checked() and uploadAvatar(), and assigned only in applyPortrait after the picked
     * file is found on disk.
     */
    private String avatarPath;
    private String pendingAvatarPath;

    private TextView tvName;
    private TextView tvCategory;
    private TextView tvKeywords;
    private TextView tvDesc;
    private SwitchCompat cbPostOnlyAdmin;

    private Button btnDone;

    /**
     * Filled from the upload response and sent as the group avatar; if the response carries no
     * UploadedUri, it keeps whatever it held before.
     */
    private String avatarUri;
    /**
     * Null until the category screen returns; it is handed back to that screen on the next visit
     * and sent in the create command.
     */
    private Long mCategoryId ;
    private String mCategoryName;

    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            // The dialog is built on the first tap and reused afterwards; album is added before
            // camera, but AvatarListener acts on the item ids.
            if (id == R.id.layout_avatar) {
                //头像
                if (avatarDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));//相册
                    items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));//拍照
                    avatarDialog = new BottomDialog(getActivity(), items, new AvatarListener());
                }
                avatarDialog.show();
            } else if (id == R.id.layout_name) {
                //名称
                startActivityForResult(TextEditorFragment.buildIntent(getActivity(),
                        getString(R.string.pnc_name),
                        tvName.getText() == null ? "" : tvName.getText().toString(),
                        getString(R.string.pnc_name_hint),
                        0),
                        REQUEST_NAME);
            } else if (id == R.id.layout_category) {
                //分类
                startActivityForResult(CategoryChoosenFragment.buildIntent(getActivity(),
                        1, 0L, mCategoryId, false),
                        REQUEST_CATEGORY);
            } else if (id == R.id.layout_keywords) {
                //关键字
                startActivityForResult(TextEditorFragment.buildIntent(getActivity(),
                        getString(R.string.pnc_keywords),
                        tvKeywords.getText() == null ? "" : tvKeywords.getText().toString(),
                        getString(R.string.pnc_keywords_hint),
                        0),
                        REQUEST_KEY_WORDS);
            } else if (id == R.id.layout_desc) {
                //描述
                startActivityForResult(TextEditorFragment.buildIntent(getActivity(),
                        getString(R.string.pnc_desc),
                        tvDesc.getText() == null ? "" : tvDesc.getText().toString(),
                        getString(R.string.pnc_desc_hint),
                        0,
                        5),
                        REQUEST_DESC);
            } else if (id == R.id.btn_done) {
                // Nothing is sent if validation fails; otherwise the upload starts here and the
                // create request follows from onUploadComplete.
                if(checked()){
                    uploadAvatar();
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uc_create, container, false);

        // Sets the host activity's title, so it relies on the fragment already being attached when
        // the view is created.
        getActivity().setTitle(R.string.title_create_public_uc);

        initViews(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViews(View view) {
        imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvCategory = (TextView) view.findViewById(R.id.tv_category);
        tvKeywords = (TextView) view.findViewById(R.id.tv_keywords);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        cbPostOnlyAdmin = (SwitchCompat) view.findViewById(R.id.checkbox_post_only_admin);

        btnDone = (Button) view.findViewById(R.id.btn_done);

        view.findViewById(R.id.layout_avatar).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_name).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_category).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_keywords).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_desc).setOnClickListener(mMildClickListener);
        btnDone.setOnClickListener(mMildClickListener);

        // Shows the default forum avatar until a picked image replaces it in applyPortrait.
        RequestManager.applyPortrait(imgAvatar, R.color.attention_family_background_4, R.drawable.default_avatar_forum_community_around, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is dropped for every request code, so leaving an editor
        // without confirming keeps the old field value.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            // The result intent is not read for the portrait; applyPortrait looks at the file the
            // picker was told to write.
            case REQUEST_PORTRAIT:
                //头像
                applyPortrait();
                break;

            case REQUEST_NAME:
                //名称
                handleTextChange(tvName, data.getExtras().getString("result"));
                break;

            // The chosen id and name are both stored, because the id goes into the create command
            // while the name only fills tvCategory.
            case REQUEST_CATEGORY:
                //类型
                mCategoryId = data.getExtras().getLong("key_category_id");
                mCategoryName = data.getExtras().getString("key_category_name");
                handleTextChange(tvCategory, mCategoryName);
                break;

            case REQUEST_KEY_WORDS:
                //关键字
                handleTextChange(tvKeywords, data.getExtras().getString("result"));
                break;

            case REQUEST_DESC:
                //描述
                handleTextChange(tvDesc, data.getExtras().getString("result"));
                break;

            default:
                // Codes this class did not issue go to the base fragment.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The requestCode is not checked; the only permission request in this class is the camera one,
     * made with code 0.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        // Continues a camera pick after permission is granted. It relies on pendingAvatarPath having
        // been set by AvatarListener before the permission request.
        PicturePicker.action(this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA,
                400, 400, pendingAvatarPath);
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results that PermissionUtils does not take are forwarded to the base fragment.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The checks run in screen order and stop at the first failure. A missing avatar shows a
     * toast, and an empty text field gets an error marker with an empty message. handleTextChange
     * clears that marker once the field gets a new value.
     */
    private boolean checked() {
        if (Utils.isNullString(avatarPath)) {
            ToastManager.showToastShort(getActivity(), R.string.toast_set_group_avatar );//"请设置论坛头像"
            return false;
        }
        if (Utils.isNullString(tvName.getText().toString())) {
            tvName.setError("");
            return false;
        }
        if (Utils.isNullString(tvCategory.getText().toString())) {
            tvCategory.setError("");
            return false;
        }
        if (Utils.isNullString(tvKeywords.getText().toString())) {
            tvKeywords.setError("");
            return false;
        }
        if (Utils.isNullString(tvDesc.getText().toString())) {
            tvDesc.setError("");
            return false;
        }

        return true;
    }

    /**
     * The view is changed only when the new value differs. For example, returning "abc" to a field
     * that already shows "abc" leaves any error marker from checked() in place.
     */
    private void handleTextChange(TextView textView, String value){
        if(!textView.getText().toString().equals(value)){
            textView.setError(null);
            textView.setText(value);
        }
    }

    private void uploadAvatar(){
        // The avatar file may have been removed after it was picked; the method then returns
        // quietly, before the button or progress are changed.
        if(avatarPath == null
                || !new File(avatarPath).exists()){
            return;
        }
        // The button is locked before the upload so a second tap cannot start a second upload;
        // onUploadFailed or the create request's state changes unlock it.
        updateBtnDoneStatus(true);
        showProgress();
        UploadRequest uploadRequest = new UploadRequest(getActivity(), avatarPath, this);
        // Compression is asked for because the avatar is uploaded as the full picked file.
        uploadRequest.setNeedCompress(true);
        uploadRequest.call();
    }

    /**
     * The fields are read again when the upload completes, not when they were validated. Both the
     * visibility scope id and the visible region id are the current community id.
     */
    private void createPublicNC(){
        CreateGroupCommand cmd = new CreateGroupCommand();
        cmd.setAvatar(avatarUri);
        cmd.setCategoryId(mCategoryId);
        cmd.setDescription(tvDesc.getText().toString());
        cmd.setName(tvName.getText().toString());
        cmd.setPrivateFlag(GroupPrivacy.PUBLIC.getCode());
        cmd.setTag(tvKeywords.getText().toString());
        cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
        cmd.setVisibilityScopeId(EntityHelper.getCurrentCommunityId());
        // The switch decides who may post: when it is on, only admins post, and when it is off,
        // everyone does.
        cmd.setPostFlag(cbPostOnlyAdmin.isChecked()?GroupPostFlag.ADMIN_ONLY.getCode():GroupPostFlag.ALL.getCode());
        cmd.setVisibleRegionType(VisibleRegionType.COMMUNITY.getCode());
        cmd.setVisibleRegionId(EntityHelper.getCurrentCommunityId());
        cmd.setNamespaceId(999979);
        CreateRequest request = new CreateRequest(getActivity(), cmd);
        // The id and callback must be set before call(), so that the state and completion
        // callbacks reach this fragment tagged as the create job.
        request.setId(NET_JOB_CREATE_PUBLIC_NC);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void applyPortrait(){
        // If the picker wrote nothing to the path, the avatar stays as it was and avatarPath is
        // left unchanged.
        File file = new File(pendingAvatarPath);
        if(file.exists()){
            avatarPath = pendingAvatarPath;
            // The thumbnail is decoded at the on-screen avatar size and set directly after the
            // RequestManager call, so the picked image is what the view shows.
            Bitmap bitmap = ImageUtils.decodeThumbnail(avatarPath, getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));
            RequestManager.applyPortrait(imgAvatar, avatarPath);
            imgAvatar.setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Errors are not handled in this class; it returns false for every one of them.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request == null){
            return false;
        }

        // Only the create job is answered here; any other id returns false.
        switch (request.getId()){
            case NET_JOB_CREATE_PUBLIC_NC:
                // Both buttons finish the activity. Confirm first opens the new group's forum, but
                // only when the response is a CreateRestResponse whose GroupDTO has an owning
                // forum id. Touches outside are ignored, so one of the buttons must be chosen.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage(R.string.ng_create_success)//"创建成功"
                        .setNegativeButton(R.string.button_cancel,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getActivity().finish();
                            }
                        })
                        .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != response && response instanceof CreateRestResponse){
                                    CreateRestResponse restResponse = (CreateRestResponse)response;
                                    GroupDTO groupDTO= restResponse.getResponse();
                                    if(groupDTO!= null&&groupDTO.getOwningForumId()!= null) {
                                        ForumActivity.actionActivity(getActivity(), groupDTO.getOwningForumId(), ForumActivity.DefinedForumCase.PUBLIC_GROUP);
                                    }
                                }
                                getActivity().finish();
                            }
                        })
                        .create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // These states belong to the create request. RUNNING locks the button again and shows
        // progress, while DONE and QUIT clear both, so the button unlocks on success as well as on
        // failure.
        switch (state){
            case IDEL:
                updateBtnDoneStatus(false);
                break;
            case RUNNING:
                updateBtnDoneStatus(true);
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                updateBtnDoneStatus(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // The create request is sent even when the response has no uri; avatarUri then keeps its
        // earlier value.
        UploadedUri uploadedUri = response.getResponse();
        if(uploadedUri != null) {
            avatarUri = uploadedUri.getUri();
        }
        createPublicNC();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errmsg) {
        // This undoes what uploadAvatar set up, and no create request is sent, so the user can tap
        // done again to retry the whole upload.
        hideProgress();
        updateBtnDoneStatus(false);
        ToastManager.showToastShort(getActivity(), R.string.file_upload_failed);
    }

    /**
     * A true value disables the button and shows the in-progress text; a false value re-enables it
     * with the submit text.
     */
    public void updateBtnDoneStatus(boolean isCreating){
        if(isCreating){
            btnDone.setEnabled(false);
            btnDone.setText(R.string.publicgroup_create_creating);//"创建中..."
        }else{
            btnDone.setEnabled(true);
            btnDone.setText(R.string.publicgroup_create_commit);//"提交"
        }
    }

    /**
     * Sets a fresh target file for each pick and then opens the camera or album picker, asking for
     * camera permission first if it is missing.
     */
    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            switch (item.id) {
                case 65536:
                    //对话框被关闭
                    break;
                // Any other id gets a new temp path, including one that matches neither camera nor
                // album, in which case nothing is launched.
                default:
                    File file = FileManager.getTempFile(TaltevoApp.getContext(), "portrait_tmp_"
                            + String.valueOf(System.currentTimeMillis())
                            + ".jpg");
                    // The path is chosen before the picker opens, and the picker writes the
                    // cropped 400x400 image to it. applyPortrait adopts this path as the avatar
                    // only once the file exists. A new timestamped name per pick keeps an earlier
                    // temp file from being reused.
                    pendingAvatarPath = file.toString();
                    if (INDEX_CAMERA == item.id) {
                        // Without camera permission, only a request is made here.
                        // onPermissionGranted then launches the camera, using the pendingAvatarPath
                        // already set just above.
                        if (!PermissionUtils.hasPermissionForCamera(getContext())){
                            requestPermissions(PermissionUtils.PERMISSION_CAMERA, 0);
                        }else{
                            PicturePicker.action(CreatePublicGroupFragment.this, REQUEST_PORTRAIT,
                                    PicturePicker.TYPE.TYPE_CAMERA, 400, 400, pendingAvatarPath);
                        }
                    } else if (INDEX_ALBUM == item.id) {
                        // The album path needs no permission check here, so the picker opens
                        // straight away with the same 400x400 crop as the camera.
                        PicturePicker.action(CreatePublicGroupFragment.this, REQUEST_PORTRAIT,
                                PicturePicker.TYPE.TYPE_ALBUM, 400, 400, pendingAvatarPath);
                    }
                    break;
            }
        }
    }
}
