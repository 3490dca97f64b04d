/*
 * Runs a club-creation screen where the user sets an avatar, name, category and description,
 * toggles join approval and tourist posting, and can enter a phone number. Each field editor is
 * started for a result, and onActivityResult writes the returned value back into its TextView;
 * those TextViews are what validation and the create command later read. Pressing the complete
 * item validates, then uploads the avatar, and the create request is built only when the upload
 * reports completion, so the two network calls always run in that order. The complete item is
 * disabled while work is in flight and re-enabled on failure or when a request settles. Success
 * bumps the joined count for the club type, posts a refresh event and closes the screen.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.fragment.ClubEditorFragment;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.category.CategoryChoosenFragment;
import com.taltevo.android.rest.group.CreateRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.tools.ImageUtils;
import com.taltevo.android.tools.KeyboardChangeListener;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;
import com.taltevo.rest.group.DescriptionType;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.GroupPostFlag;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.group.TouristPostPolicyFlag;
import com.taltevo.rest.visibility.VisibilityScope;
import com.taltevo.rest.visibility.VisibleRegionType;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own permission listener, REST callback and upload callback, so every asynchronous
 * result comes back to methods on this instance.
 */
public class CreateClubActivity extends BaseFragmentActivity implements Constant, PermissionUtils.PermissionListener, RestCallback, UploadRestCallback {
    private static final String TAG = CreateClubActivity.class.getSimpleName();
    /**
     * Activity-result code for the picture picker. The permission codes below share values with it
     * and with REQUEST_NAME, but permission results arrive through onRequestPermissionsResult, a
     * path separate from onActivityResult.
     */
    private static final int REQUEST_PORTRAIT = 1;
    private static final int REQUEST_PERMISSION_FOR_STORAGE = 1;
    private static final int REQUEST_PERMISSION_FOR_CAMERA = 2;
    private static final int REQUEST_NAME = 2;
    private static final int REQUEST_CATEGORY = 3;
    private static final int REQUEST_DESC = 4;

    /**
     * Ids for the avatar dialog items, compared against BottomDialogItem.id when an item is
     * clicked.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;

    /**
     * Temp-file path handed to PicturePicker and later read back by applyPortrait and
     * uploadAvatar; it is set as soon as a dialog item is clicked.
     */
    private String mAvatarPath;
    /**
     * URI returned by the avatar upload and placed into the create command; it stays null if the
     * upload response carries none.
     */
    private String mAvatarUri;//头像的

    /**
     * Taken from the picker result and forwarded to the upload request.
     */
    private boolean needCompress;

    private NetworkImageView mImgAvatar;
    private TextView mTvName;
    private TextView mTvCategory;
    private TextView mTvDesc;
    private ObservableScrollView mScrollView;
    private MenuItem mMenuComplete;

    /**
     * Club type from the launching intent; it drives the title, the name hint, the create command
     * and the post-success counter and event.
     */
    private ClubType type;

    /**
     * Boxed so it stays null until a category is chosen; it is passed both to the category chooser
     * as the current selection and to the create command.
     */
    private Long mCategoryId;
    private String mCategoryName;

    private BottomDialog mAvatarDialog;

    private SwitchCompat mSwitchNeedVerify;
    private SwitchCompat mSwitchTouristPublic;
    private EditText mPhone;

    /**
     * Created in initView and released in onDestroy.
     */
    private KeyboardChangeListener keyboardChangeListener;


    /** Creates an ordinary club. */
    public static void actionActivity(Context context) {
        actionActivity(context, ClubType.NORMAL.getCode());
    }

    /**
     * Starts this screen for the given ClubType code, stored as a byte extra under key_type.
     */
    public static void actionActivity(Context context, byte clubType) {
        Intent intent = new Intent(context, CreateClubActivity.class);
        intent.putExtra("key_type", clubType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_create);

        // Falls back to NORMAL when the extra is missing, so a launch without it still gets a
        // valid type.
        type = ClubType.fromCode(getIntent().getByteExtra("key_type", ClubType.NORMAL.getCode()));
        setTitle("创建" + ClubHelper.getTitle(type));
        // initView must run before initListener, which uses mScrollView and mPhone as assigned by
        // initView.
        initView();
        initListener();
    }

    private void initView() {
        mScrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        mImgAvatar = (NetworkImageView) findViewById(R.id.img_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvCategory = (TextView) findViewById(R.id.tv_category);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);

        mSwitchNeedVerify = (SwitchCompat) findViewById(R.id.verify_switch_compat);
        mSwitchTouristPublic = (SwitchCompat) findViewById(R.id.public_switch_compat);

        mPhone = (EditText) findViewById(R.id.tv_phone);

        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(final boolean isShow, final int keyboardHeight) {
                // When the soft keyboard hides, focus is taken off the phone field.
                if (!isShow) {
                    mPhone.clearFocus();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardChangeListener.destroy();
    }

    private void initListener() {
        mScrollView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Only scrolls during a touch hide the keyboard for the phone field.
                if (mScrollView.isTouch()) {
                    SmileyUtils.hideSoftInput(CreateClubActivity.this, mPhone);
                }
            }
        });

        // All four rows share mMildClickListener, which dispatches on the view id.
        findViewById(R.id.layout_avatar).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_name).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_category).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_desc).setOnClickListener(mMildClickListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        mMenuComplete = menu.findItem(R.id.menu_complete);
        // Enabled at creation; request and upload callbacks toggle it afterwards.
        mMenuComplete.setEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The complete item always reports handled, even when validation fails; in that case a
        // toast names the first missing field and nothing is sent.
        boolean ret = false;
        switch (item.getItemId()) {
            case R.id.menu_complete:
                ret = true;
                if (checked()) {
                    // Creation starts with the avatar upload; createPublicNC runs later from
                    // onUploadComplete.
                    uploadAvatar();
                }
                break;
            default:
                ret = super.onOptionsItemMildSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK, such as a cancelled picker or editor, are dropped without
        // reaching super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PORTRAIT:
                    // Defaults to true when the picker does not return the extra.
                    needCompress = intent.getBooleanExtra("need_compress", true);
                    applyPortrait();
                    break;
                case REQUEST_NAME:
                    handleTextChange(mTvName, intent.getExtras().getString("result"));
                    break;
                case REQUEST_CATEGORY:
                    // If the extra is missing, Bundle.getLong yields 0, and that is stored as the
                    // category id.
                    mCategoryId = intent.getExtras().getLong("key_category_id");
                    mCategoryName = intent.getExtras().getString("key_category_name");
                    // The category TextView shows the name, and checked() validates that text
                    // rather than mCategoryId.
                    handleTextChange(mTvCategory, mCategoryName);
                    break;
                case REQUEST_DESC:
                    handleTextChange(mTvDesc, intent.getExtras().getString("result"));
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, intent);
                    break;
            }
        }
    }

    private void showAvatarDialog() {
        // Built once and reused, so later taps only show it again.
        if (null == mAvatarDialog) {
            ArrayList<BottomDialogItem> list = new ArrayList<>();
            // Album is listed first and camera second; the item id, not its position, decides the
            // action.
            list.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
            list.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
            mAvatarDialog = new BottomDialog(this, list, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    // Each item click makes a new timestamped name such as
                    // portrait_tmp_<millis>.jpg, so every pick gets its own path.
                    File tmpFile = FileManager.getTempFile(TaltevoApp.getContext(), "portrait_tmp_" + System.currentTimeMillis() + ".jpg");
                    mAvatarPath = tmpFile.toString();
                    mAvatarPath = tmpFile.toString();
                    if (item.id == INDEX_CAMERA) {
                        // Without the permission, a request is made and the picker is launched
                        // later from onPermissionGranted with the same mAvatarPath.
                        if (!PermissionUtils.hasPermissionForCamera(CreateClubActivity.this)) {
                            PermissionUtils.requestPermissions(CreateClubActivity.this,
                                    PermissionUtils.PERMISSION_CAMERA, REQUEST_PERMISSION_FOR_CAMERA);
                        } else {
                            PicturePicker.action(CreateClubActivity.this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 400, 400, 1, 1, mAvatarPath);
                        }
                    } else if (item.id == INDEX_ALBUM) {
                        if (!PermissionUtils.hasPermissionForStorage(CreateClubActivity.this)) {
                            PermissionUtils.requestPermissions(CreateClubActivity.this,
                                    PermissionUtils.PERMISSION_STORAGE, REQUEST_PERMISSION_FOR_STORAGE);
                        } else {
                            PicturePicker.action(CreateClubActivity.this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 400, 400, 1, 1, mAvatarPath);
                        }
                    }
                }
            });
        }

        mAvatarDialog.show();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case REQUEST_PERMISSION_FOR_STORAGE:
                PicturePicker.action(this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 400, 400, 1, 1, mAvatarPath);
                break;
            case REQUEST_PERMISSION_FOR_CAMERA:
                PicturePicker.action(this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 400, 400, 1, 1, mAvatarPath);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results that PermissionUtils does not handle are passed to the superclass.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean checked() {
        boolean ret = false;
        // The do-while(false) is a breakable block: the first empty field shows its toast and
        // breaks out with ret still false. The order is avatar, name, category, description, and
        // the phone field is not checked. The avatar check tests only that a path is set;
        // uploadAvatar tests the file.
        do {
            if (Utils.isNullString(mAvatarPath)) {
                ToastManager.showToastShort(this, "请设置头像");
                break;
            }
            if (Utils.isNullString(mTvName.getText().toString())) {
                ToastManager.showToastShort(this, "请设置名称");
                break;
            }
            if (Utils.isNullString(mTvCategory.getText().toString())) {
                ToastManager.showToastShort(this, "请选择分类");
                break;
            }
            if (Utils.isNullString(mTvDesc.getText().toString())) {
                ToastManager.showToastShort(this, "请输入简介");
                break;
            }
            ret = true;
        } while (false);
        return ret;
    }

    // Sets the new text and clears any error, only when the text actually changed
    private void handleTextChange(TextView tv, String newText) {
        if (!tv.getText().toString().equals(newText)) {
            tv.setError(null);
            tv.setText(newText);
        }
    }

    private void uploadAvatar() {
        // If no file exists at the path, nothing is sent, no progress is shown and the item stays
        // enabled.
        if (mAvatarPath != null && new File(mAvatarPath).exists()) {
            // Disabled before the call so a second tap cannot start another upload.
            mMenuComplete.setEnabled(false);
            UploadRequest uploadRequest = new UploadRequest(this, mAvatarPath, this);
            showProgress("创建中");
            uploadRequest.setNeedCompress(needCompress);
            uploadRequest.call();
        }
    }

    private void createPublicNC() {
        CreateGroupCommand cmd = new CreateGroupCommand();
        //基本数据
        cmd.setName(mTvName.getText().toString());
        cmd.setAvatar(mAvatarUri);
        cmd.setCategoryId(mCategoryId);
        cmd.setDescription(mTvDesc.getText().toString());
        cmd.setPrivateFlag(GroupPrivacy.PUBLIC.getCode());
        cmd.setTag("");

        //兴趣小组
        cmd.setVisibilityScope(VisibilityScope.ALL.getCode());
        // The same current community id is used for the visibility scope, the visible region and
        // the community id.
        cmd.setVisibilityScopeId(CommunityHelper.getCommunityId());
        cmd.setPostFlag(GroupPostFlag.ALL.getCode());
        cmd.setVisibleRegionType(VisibleRegionType.COMMUNITY.getCode());
        cmd.setVisibleRegionId(CommunityHelper.getCommunityId());
        // A fixed namespace id, passed as is.
        cmd.setNamespaceId(999979);
        // Switch on gives NEED_APPROVE; off gives FREE.
        cmd.setJoinPolicy(mSwitchNeedVerify.isChecked() ? GroupJoinPolicy.NEED_APPROVE.getCode() : GroupJoinPolicy.FREE.getCode());
        cmd.setClubType(type.getCode());
        // Switch on gives INTERACT; off gives HIDE.
        cmd.setTouristPostPolicy(mSwitchTouristPublic.isChecked() ? TouristPostPolicyFlag.INTERACT.getCode() : TouristPostPolicyFlag.HIDE.getCode());
        // Trimmed, so an empty string is sent when no phone number is entered.
        cmd.setPhoneNumber(mPhone.getText().toString().trim());

        cmd.setDescriptionType(DescriptionType.TEXT.getCode());
        cmd.setCommunityId(CommunityHelper.getCommunityId());

        // This activity is the callback, so the outcome arrives in onRestComplete, onRestError and
        // onRestStateChanged.
        final CreateRequest request = new CreateRequest(CreateClubActivity.this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void applyPortrait() {
        // Returns early when the path is empty or no file exists there, so the avatar view keeps
        // its previous image.
        if (TextUtils.isEmpty(mAvatarPath)) {
            return;
        }

        File file = new File(mAvatarPath);
        if (!file.exists()) {
            return;
        }

        // The thumbnail is decoded to the avatar_height_84 dimension in pixels and set on the view
        // right after the RequestManager call.
        Bitmap bitmap = ImageUtils.decodeThumbnail(mAvatarPath, getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));

        RequestManager.applyPortrait(mImgAvatar, mAvatarPath);
        mImgAvatar.setImageBitmap(bitmap);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_avatar:
                    showAvatarDialog();
                    break;
                case R.id.layout_name:
                    // Opens the name editor with the current name (empty if getText is null), a 20
                    // limit and a hint saying the name cannot be changed once the club is created.
                    startActivityForResult(ClubEditorFragment.buildNameIntent(CreateClubActivity.this, "名称", "20个字以内，" + ClubHelper.getTitle(type) + "创建成功后将不可修改", mTvName.getText() == null ? "" : mTvName.getText().toString(), 20), REQUEST_NAME);
                    break;
                case R.id.layout_category:
                    // Passes the current mCategoryId so the chooser can show the existing
                    // selection.
                    startActivityForResult(CategoryChoosenFragment.buildIntent(CreateClubActivity.this, 1, 0l, mCategoryId, false), REQUEST_CATEGORY);
                    break;
                case R.id.layout_desc:
                    // Opens the description editor prefilled with the current text, or an empty
                    // string when getText is null.
                    startActivityForResult(ClubEditorFragment.buildDescIntent(CreateClubActivity.this, "简介", mTvDesc.getText() == null ? "" : mTvDesc.getText().toString(), "请输入简介", 30), REQUEST_DESC);
                    break;
            }
        }
    };

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // In every case progress is hidden and the item re-enabled. It returns true only when the
        // request's error code is 10000, after showing the improper-words dialog; other codes
        // return false.
        boolean ret = true;
        hideProgress();
        mMenuComplete.setEnabled(true);
        if (request.getErrCode() == 10000) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.content_contains_improper_words)
                    .setPositiveButton(R.string.forum_know, null)
                    .create()
                    .show();
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The toast depends on ClubHelper.getCreateVerifyFlag(type): true shows the
        // pending-approval text and false the created text.
        if (response != null && response instanceof CreateRestResponse) {
            CreateRestResponse restResponse = (CreateRestResponse) response;
            restResponse.getResponse();
            ToastManager.showToastLong(this, ClubHelper.getCreateVerifyFlag(type) ? "申请成功，已通知管理员尽快处理" : "创建成功");
            // Adds one to the stored joined count for this type (for example 3 becomes 4), then
            // posts RefreshClubEvent for the same type.
            ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type) + 1);
            EventBus.getDefault().post(new RefreshClubEvent(type));
            finish();
        }
        // Returns true whether or not the response matched.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING disables the complete item; DONE and QUIT re-enable it and hide progress; IDEL
        // only re-enables it.
        switch (state) {
            case RUNNING:
                mMenuComplete.setEnabled(false);
                break;
            case DONE:
            case QUIT:
                mMenuComplete.setEnabled(true);
                hideProgress();
                break;
            case IDEL:
                mMenuComplete.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null UploadedUri leaves mAvatarUri unchanged, and the create request is still sent.
        UploadedUri uploadedUri = response.getResponse();
        if (uploadedUri != null) {
            mAvatarUri = uploadedUri.getUri();
        }
        createPublicNC();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        // Undoes the state set by uploadAvatar, hiding progress and re-enabling the item, so the
        // user can press complete again.
        hideProgress();
        mMenuComplete.setEnabled(true);
        ToastManager.showToastShort(this, R.string.file_upload_failed);
    }
}
