/*
 * Collects an applicant's contact and company details and submits a request to join the group
 * whose id arrives in the launching intent. Organization, capital and industry come back from
 * chooser or editor screens through onActivityResult, and the avatar comes back from
 * PicturePicker. Pressing Complete runs checked(); on success uploadAvatar either uploads the
 * picked image first, then calls requestToJoin from onUploadComplete, or calls requestToJoin at
 * once when no picked file exists. The REST callbacks hide the progress indicator and re-enable
 * the Complete item; a successful join shows a confirmation dialog that posts a RefreshClubEvent
 * and closes the screen.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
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
import com.taltevo.android.rest.group.RequestToJoinRequest;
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
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请加入
 */
public class JoinGuildClubRequestActivity extends BaseFragmentActivity implements Constant, PermissionUtils.PermissionListener, RestCallback, UploadRestCallback {
    /**
     * Request codes for startActivityForResult. The permission codes below reuse the values 1 and
     * 2, but they come back through onRequestPermissionsResult, a separate callback, so they never
     * mix with activity results.
     */
    private static final int REQUEST_ORGANIZATION = 2;
    private static final int REQUEST_CAPITAL = 3;
    private static final int REQUEST_INDUSTRY = 4;
    private static final int REQUEST_PERMISSION_FOR_STORAGE = 1;
    private static final int REQUEST_PERMISSION_FOR_CAMERA = 2;
    /**
     * Intent extra key written by actionActivity and read in onCreate; the two must stay
     * identical.
     */
    private static final String EXTRA_NAME_GROUP_ID = "groupId";

    private MenuItem mMenuComplete;

    private NetworkImageView mImgAvatar;
    private EditText mEditContact;
    private EditText mEditEmail;
    private EditText mEditPhone;
    private TextView mTvOrganization;
    private TextView mTvCapital;
    private TextView mTvIndustry;
    private ObservableScrollView mScrollView;
    private KeyboardChangeListener keyboardChangeListener;

    private BottomDialog mAvatarDialog;

    private static final int REQUEST_PORTRAIT = 1;
    /**
     * Path of the picture the picker last returned; it is set only after that file was confirmed
     * to exist.
     */
    private String mAvatarPath;
    /**
     * Temp path handed to the picker before a result exists; it becomes mAvatarPath only if the
     * picker actually wrote the file.
     */
    private String mPendingAvatarPath;
    /**
     * Server URI of the uploaded avatar; it stays null when no avatar was uploaded, and
     * requestToJoin sends whatever it holds.
     */
    private String mAvatarUri;

    private Long groupId;
    /**
     * Compression flag reported by the picker and passed to UploadRequest; it defaults to true
     * when the result lacks the extra.
     */
    private boolean needCompress;

    private ClubType type = ClubType.GUILD;
    /**
     * The last chosen capital and industry texts, handed back to ClubChooseTextActivity so a
     * reopened chooser starts from the current choice.
     */
    private String selectCapitalText;
    private String selectIndustryText;

    /**
     * Static launcher; the id is stored as a Serializable Long extra, which onCreate casts back,
     * so a null id passes through unchanged.
     */
    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, JoinGuildClubRequestActivity.class);
        intent.putExtra(EXTRA_NAME_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_guild_club);

        // type is always GUILD here, so the title and the RefreshClubEvent both refer to the guild
        // kind of club.
        setTitle("加入" + ClubHelper.getTitle(type));
        groupId = (Long) getIntent().getSerializableExtra(EXTRA_NAME_GROUP_ID);

        initView();
        initListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        // Kept in a field because the upload and REST callbacks enable and disable this item to
        // block duplicate submissions.
        mMenuComplete = menu.findItem(R.id.menu_complete);
        mMenuComplete.setEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handle = true;
        switch (item.getItemId()) {
            case R.id.menu_complete:
                // Validation failures only show a toast; nothing is sent and the item stays
                // enabled.
                if(checked()){
                    uploadAvatar();
                }
                break;
            default:
                handle = super.onOptionsItemSelected(item);
                break;
        }
        return handle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results are ignored, so every field keeps its previous value when the user
        // backs out of a chooser.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PORTRAIT:
                    needCompress = data.getBooleanExtra("need_compress", true);
                    // A failed or canceled capture leaves no file at the pending path, so the
                    // earlier avatar stays in place.
                    if (mPendingAvatarPath != null && new File(mPendingAvatarPath).exists()) {
                        mAvatarPath = mPendingAvatarPath;
                    }
                    applyPortrait();
                    break;
                case REQUEST_ORGANIZATION:
                    handleTextChange(mTvOrganization, data.getExtras().getString("result"));
                    break;
                case REQUEST_CAPITAL:
                    // The text is stored for the next chooser launch and shown in the field;
                    // handleTextChange skips the update if it is unchanged.
                    selectCapitalText = data.getExtras().getString("KEY_TEXT");
                    handleTextChange(mTvCapital, data.getExtras().getString("KEY_TEXT"));
                    break;
                case REQUEST_INDUSTRY:
                    selectIndustryText = data.getExtras().getString("KEY_TEXT");
                    handleTextChange(mTvIndustry, data.getExtras().getString("KEY_TEXT"));
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardChangeListener.destroy();
    }

    private void initView() {
        mScrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        mImgAvatar = (NetworkImageView) findViewById(R.id.img_avatar);
        mEditContact = (EditText) findViewById(R.id.tv_contact);
        mEditEmail = (EditText) findViewById(R.id.tv_email);
        mEditPhone = (EditText) findViewById(R.id.tv_phone);
        mTvOrganization = (TextView) findViewById(R.id.tv_organization);
        mTvCapital = (TextView) findViewById(R.id.tv_capital);
        mTvIndustry = (TextView) findViewById(R.id.tv_industry);
    }

    private void initListener() {
        mScrollView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Only scrolls made while the user is touching hide the keyboard, so scrolls done
                // by the code itself leave it open.
                if (mScrollView.isTouch()) {
                    SmileyUtils.hideSoftInput(JoinGuildClubRequestActivity.this, mScrollView);
                }
            }
        });

        findViewById(R.id.layout_organization).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_capital).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_industry).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_avatar).setOnClickListener(mMildClickListener);

        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // When the keyboard closes, focus is cleared from all three inputs so no cursor
                // remains in a hidden field.
                if(!isShow){
                    mEditContact.clearFocus();
                    mEditEmail.clearFocus();
                    mEditPhone.clearFocus();
                }
            }
        });
    }

    private void showAvatarDialog(){
        // The dialog is built once and reused; its listener reads the current fields each time it
        // fires.
        if (null == mAvatarDialog) {
            List<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(1, R.string.picture_album));
            items.add(new BottomDialogItem(0, R.string.picture_camera));

            mAvatarDialog = new BottomDialog(this, items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    // A new timestamped temp file is named on each tap so that a new capture does
                    // not overwrite the previous portrait. The path is stored before the
                    // permission check because onPermissionGranted reuses mPendingAvatarPath once
                    // permission arrives.
                    File file  = FileManager.getTempFile(TaltevoApp.getContext(), "portrait_tmp_" + System.currentTimeMillis() +".jpg");
                    mPendingAvatarPath = file.toString();
                    // Item id 0 leads to the camera and id 1 to the album; each path checks its
                    // own permission first and, if missing, leaves the launch to
                    // onPermissionGranted.
                    if(item.id == 0){
                        if(!PermissionUtils.hasPermissionForCamera(JoinGuildClubRequestActivity.this)){
                            PermissionUtils.requestPermissions(JoinGuildClubRequestActivity.this, PermissionUtils.PERMISSION_CAMERA, REQUEST_PERMISSION_FOR_CAMERA);
                        }else{
                            PicturePicker.action(JoinGuildClubRequestActivity.this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 400, 400, 1, 1,mPendingAvatarPath);
                        }
                    }else if(item.id == 1){
                        if(!PermissionUtils.hasPermissionForStorage(JoinGuildClubRequestActivity.this)){
                            PermissionUtils.requestPermissions(JoinGuildClubRequestActivity.this, PermissionUtils.PERMISSION_STORAGE, REQUEST_PERMISSION_FOR_STORAGE);
                        }else{
                            PicturePicker.action(JoinGuildClubRequestActivity.this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM,400, 400, 1, 1,mPendingAvatarPath);
                        }
                    }
                }
            });
        }
        mAvatarDialog.show();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Continues the launch that showAvatarDialog deferred, using the same pending path and
        // picker arguments.
        switch (requestCode){
        case REQUEST_PERMISSION_FOR_STORAGE:
            PicturePicker.action(this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM,400, 400, 1, 1,mPendingAvatarPath);
            break;
        case REQUEST_PERMISSION_FOR_CAMERA:
            PicturePicker.action(this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 400, 400, 1, 1,mPendingAvatarPath);
            break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils returns true when it consumed the result and called back into this
        // listener; otherwise the platform default handles it.
        if(!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)){
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Fields are checked in screen order: name, phone, email, organization, capital, industry. The
     * first empty or invalid one shows its own toast and stops the chain, so only one message
     * appears. Phone is checked only for emptiness, while email must also pass checkEmail.
     */
    private boolean checked(){
        boolean ret = false;
        if(Utils.isNullString(mEditContact.getText().toString())){
            ToastManager.showToastShort(this, "请输入姓名");
        }  else if(Utils.isNullString(mEditPhone.getText().toString())){
            ToastManager.showToastShort(this, "请输入有效号码");
        }  else if(Utils.isNullString(mEditEmail.getText().toString()) || !checkEmail(mEditEmail.getText().toString())){
            ToastManager.showToastShort(this, "请输入有效邮箱");
        }  else if(Utils.isNullString(mTvOrganization.getText().toString())){
            ToastManager.showToastShort(this, "请填写企业名称");
        }  else if(Utils.isNullString(mTvCapital.getText().toString())){
            ToastManager.showToastShort(this, "请选择注册资本");
        }  else if(Utils.isNullString(mTvIndustry.getText().toString())){
            ToastManager.showToastShort(this, "请选择所属产业");
        }  else{
            ret = true;
        }
        return ret;
    }

    /**
     * Clears any error marker and sets the text only when it differs; for example, picking the
     * already shown industry again leaves the view untouched.
     */
    private void handleTextChange(TextView tv, String text) {
        if (!tv.getText().toString().equals(text)) {
            tv.setError(null);
            tv.setText(text);
        }
    }

    private void uploadAvatar(){
        // The item is disabled and progress shown before either branch, so every exit path (upload
        // failure, REST error or state change) must re-enable it.
        mMenuComplete.setEnabled(false);
        showProgress();
        // An avatar is uploaded only when a picked file still exists on disk. mAvatarPath is set
        // only after the picker returns a file, but the file may since have been removed, so
        // the path alone does not prove a picture is available.
        if(mAvatarPath != null && new File(mAvatarPath).exists()){
            UploadRequest request = new UploadRequest(JoinGuildClubRequestActivity.this, mAvatarPath, this);
            request.setNeedCompress(needCompress);
            request.call();
        }else{
            requestToJoin(groupId);
        }
    }

    /**
     * All text fields are trimmed before sending; the avatar is whatever mAvatarUri holds, null
     * when no upload succeeded.
     */
    private void requestToJoin(Long groupId){
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(groupId);
        cmd.setAvatar(mAvatarUri);
        cmd.setName(mEditContact.getText().toString().trim());
        cmd.setPhone(mEditPhone.getText().toString().trim());
        cmd.setEmail(mEditEmail.getText().toString().trim());
        cmd.setOrganizationName(mTvOrganization.getText().toString().trim());
        cmd.setRegisteredCapital(mTvCapital.getText().toString().trim());
        cmd.setIndustryType(mTvIndustry.getText().toString().trim());

        RequestToJoinRequest request = new RequestToJoinRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void applyPortrait() {
        // Returns early without changing the view when no picked file is present.
        if (TextUtils.isEmpty(mAvatarPath) || !new File(mAvatarPath).exists()) {
            return;
        }
        int size = getResources().getDimensionPixelOffset(R.dimen.avatar_height_84);
        Bitmap smallBitmap = ImageUtils.decodeThumbnail(mAvatarPath, size);
        RequestManager.applyPortrait(mImgAvatar, mAvatarPath);
        // setImageBitmap runs last, so the decoded thumbnail, sized to the avatar dimension, is
        // what the view holds when this method returns.
        mImgAvatar.setImageBitmap(smallBitmap);
    }

    /**
     * One debounced listener serves all four row layouts and dispatches by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()){
            case R.id.layout_avatar:
                showAvatarDialog();
                break;
            case R.id.layout_organization:
                // A null TextView text is passed as an empty string so the editor always receives
                // a non-null initial value.
                startActivityForResult(ClubEditorFragment.buildDescIntent(JoinGuildClubRequestActivity.this,
                        "企业名称", (mTvOrganization.getText() == null ? "" : mTvOrganization.getText().toString()),
                        "请填写企业名称", 0, 132), REQUEST_ORGANIZATION);
                break;
            case R.id.layout_capital:
                // The middle argument differs between the two chooser launches (0 for capital, 1
                // for industry); the last chosen text is passed back in as the preselection.
                ClubChooseTextActivity.actionActivityForResult(JoinGuildClubRequestActivity.this, "注册资本", 0, selectCapitalText, REQUEST_CAPITAL);
                break;
            case R.id.layout_industry:
                ClubChooseTextActivity.actionActivityForResult(JoinGuildClubRequestActivity.this, "所属产业", 1, selectIndustryText, REQUEST_INDUSTRY);
                break;
            default:
                break;
            }
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Progress is hidden before the dialog appears; the screen closes only after the user
        // confirms.
        hideProgress();
        //申请成功，已通知管理员尽快处理
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("申请成功，已通知管理员尽快处理")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The refresh event is posted before finishing, and finish is skipped if
                        // the activity is already closing.
                        EventBus.getDefault().post(new RefreshClubEvent(type));
                        if(!isFinishing()){
                            finish();
                        }
                    }
                }).create()
                .show();
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        hideProgress();
        // Re-enabling lets the user retry after a failed join request; no message is shown here.
        mMenuComplete.setEnabled(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Keeps the Complete item in step with the request: disabled while it runs, enabled again
        // when it is idle, done or quit, and progress is hidden at the end.
        switch (state){
        case IDEL:
            mMenuComplete.setEnabled(true);
            break;
        case RUNNING:
            mMenuComplete.setEnabled(false);
            break;
        case DONE:
        case QUIT:
            mMenuComplete.setEnabled(true);
            hideProgress();
            break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A response without a URI leaves mAvatarUri unchanged, and the join request is still
        // sent.
        UploadedUri uploadedUri = response.getResponse();
        if(uploadedUri != null){
            mAvatarUri = uploadedUri.getUri();
        }
        requestToJoin(groupId);
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // A failed upload stops the flow before requestToJoin, so no join request is sent; the
        // item is re-enabled for a retry.
        hideProgress();
        mMenuComplete.setEnabled(true);
        ToastManager.showToastShort(this, R.string.file_upload_failed);
    }

    public static boolean checkEmail(String email) {
        boolean flag = false;
        try {
            Pattern regex = Patterns.EMAIL_ADDRESS;
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

}
