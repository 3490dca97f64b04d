/*
 * Shows a group creator the management screen of one public group, opened through actionActivity,
 * which hosts this fragment in FragmentLaunch with the group id as an intent extra. On start it
 * reads that id, shows any cached GroupDTO at once, then fetches a fresh copy whose response
 * replaces the field, redraws the views and refreshes the cache. One shared click listener routes
 * taps to the image viewer, QR preview, managers, members, suggestion screen or a confirmed
 * delete. Both network calls report to onRestComplete and onRestStateChanged, told apart by
 * request id. Avatar picking moves from a bottom dialog through an optional camera permission
 * request to PicturePicker, which writes to picPath, and back through onActivityResult.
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.DeleteGroupByIdRequest;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.qrcode.QRCodePreviewActivity;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.android.tools.ImageUtils;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.GroupDetailActionData;
import com.taltevo.rest.group.DeleteGroupByIdCommand;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.launchpad.ActionType;

import java.io.File;
import java.util.ArrayList;

public class PublicGroupInfoForCreatorFragment extends BaseFragment implements RestCallback ,Constant, PermissionUtils.PermissionListener {

    /**
     * Request ids tag each call, so onRestComplete and onRestStateChanged can tell the detail
     * fetch from the delete; the two values must stay distinct.
     */
    private static final int NET_JOB_GET_DETAIL = 1;
    private static final int REST_DELETE_GROUP_BY_ID = 2;

    /**
     * Extra key written by actionActivity and read back by parseArguments from the host activity's
     * intent.
     */
    private static final String KEY_PNC_ID = "key_pnc_id";

    private CircleImageView imgAvatar;
    private TextView tvName;
    private TextView tvCategory;
    private TextView tvKeywords;
    private TextView tvDesc;
    private TextView tvSubscribedCount;

    /**
     * Null until the cache or the server yields a group; click handlers that need it check for
     * null first.
     */
    private GroupDTO mGroupDTO;
    /**
     * Group id from the launch intent, or 0 when the extra is absent.
     */
    private long mNcId;
    /**
     * picture picker
     */
    private static final int INDEX_CAMERA = 0;
    /**
     * Ids given to the BottomDialogItem entries and compared against item.id in AvatarListener.
     */
    private static final int INDEX_ALBUM = 1;
    private static final int INDEX_CANCEL = 2;
    /**
     * Request codes for startActivityForResult, dispatched in onActivityResult; they are a
     * separate numbering from the REST request ids.
     */
    private static final int REQUEST_PORTRAIT = 1;
    private BottomDialog avatarDialog;
    /**
     * Temp file path set by AvatarListener before the picker opens, then read by
     * onPermissionGranted and applyPortrait.
     */
    private String picPath;
    private static final int REQUEST_NAME = 2;
    private static final int REQUEST_KEY_WORDS = 3;
    private static final int REQUEST_DESC = 4;

    private String portraitKey;

    /**
     * The id travels as an intent extra rather than fragment arguments, which is why
     * parseArguments reads getActivity().getIntent().
     */
    public static void actionActivity(Context context, long pncId) {
        Intent bigImageIntent = new Intent(context, FragmentLaunch.class);
        bigImageIntent.putExtra("fragmentName", PublicGroupInfoForCreatorFragment.class.getName());
        bigImageIntent.putExtra(KEY_PNC_ID, pncId);
        context.startActivity(bigImageIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_public_uc_manager, container, false);
        // The id must be parsed here, before initData runs from onViewCreated.
        parseArguments();
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once initViews has bound the views that updateUI writes into.
        initData();
    }

    private void parseArguments() {
        Intent intent = getActivity().getIntent();
        // A missing extra yields 0, which is passed unchanged to the cache lookup and the fetch.
        mNcId = intent.getLongExtra(KEY_PNC_ID, 0);
    }

    private void initViews(View contentView) {
        imgAvatar = (CircleImageView) contentView.findViewById(R.id.img_avatar);
        tvName = (TextView) contentView.findViewById(R.id.tv_name);
        tvCategory = (TextView) contentView.findViewById(R.id.tv_category);
        tvKeywords = (TextView) contentView.findViewById(R.id.tv_keywords);
        tvDesc = (TextView) contentView.findViewById(R.id.tv_desc);
        tvSubscribedCount = (TextView) contentView.findViewById(R.id.tv_subscribed_count);

        // Every clickable view shares one listener that switches on the view id.
        imgAvatar.setOnClickListener(mMildClickListener);
        contentView.findViewById(R.id.layout_qr).setOnClickListener(mMildClickListener);
        contentView.findViewById(R.id.layout_managers).setOnClickListener(mMildClickListener);
        contentView.findViewById(R.id.layout_subscribed_count).setOnClickListener(mMildClickListener);
        contentView.findViewById(R.id.btn_suggest).setOnClickListener(mMildClickListener);
        contentView.findViewById(R.id.btn_delete).setOnClickListener(mMildClickListener);
    }

    private void initData() {
        // The cached copy may be null; updateUI then leaves the layout defaults in place until the
        // server answers.
        mGroupDTO = GroupCacheSupport.getByGroupId(getActivity(), mNcId);
        updateUI();
        // The response comes back in onRestComplete under NET_JOB_GET_DETAIL.
        loadGroupInfo(mNcId);
    }

    private void loadGroupInfo(long groupId) {
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(groupId);
        GetRequest request = new GetRequest(getActivity(), cmd);
        // This id is what onRestComplete switches on to route the response.
        request.setId(NET_JOB_GET_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateUI() {
        if (null != mGroupDTO) {
            // The avatar request gets the theme colour and a default image as fallbacks for the
            // URL.
            RequestManager.applyPortrait(imgAvatar, R.color.sdk_color_theme, R.drawable.default_avatar_forum_community_around, mGroupDTO.getAvatarUrl());
            // Each field is written only when its value is non-empty, so a missing value keeps
            // what an earlier call showed; a cached name "A" stays on screen if the server later
            // returns an empty name.
            if (!Utils.isNullString(mGroupDTO.getName())) {
                setTitle(mGroupDTO.getName());
                tvName.setText(mGroupDTO.getName());
            }
            if (!Utils.isNullString(mGroupDTO.getDescription())) {
                tvDesc.setText(mGroupDTO.getDescription());
            }
            // Member count is boxed, so the null check must come before the comparison to avoid an
            // unboxing exception; negative counts are not shown.
            if (null != mGroupDTO.getMemberCount() && mGroupDTO.getMemberCount() >= 0)
                tvSubscribedCount.setText(String.valueOf(mGroupDTO.getMemberCount()));
            if (!Utils.isNullString(mGroupDTO.getCategoryName()))
                tvCategory.setText(mGroupDTO.getCategoryName());
            if (!Utils.isNullString(mGroupDTO.getTag()))
                tvKeywords.setText(mGroupDTO.getTag());
            if (!Utils.isNullString(mGroupDTO.getDescription()))
                tvDesc.setText(mGroupDTO.getDescription());
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The home button closes the host activity; every item is reported as consumed by
        // returning true.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.img_avatar:
                    // Tapping before any group data has loaded does nothing.
                    if (null != mGroupDTO) {
                        ImageViewerActivity.activeActivity(getActivity(), mGroupDTO.getAvatarUrl());
                    }
                    break;
                case R.id.layout_avatar:
                    // The dialog is built on first use and reused afterwards.
                    if (null == avatarDialog) {
                        ArrayList<BottomDialogItem> items = new ArrayList<>();
                        items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                        items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                        avatarDialog = new BottomDialog(getActivity(), items, new AvatarListener());
                    }
                    avatarDialog.show();
                    break;
                case R.id.layout_keywords:
                    // Opens the text editor seeded with the current keywords, or "" if the view
                    // has none; the edited text returns in onActivityResult under
                    // REQUEST_KEY_WORDS.
                    startActivityForResult(TextEditorFragment.buildIntent(getActivity(), getString(R.string.pnc_keywords), tvKeywords.getText() == null ? "" : tvKeywords.getText().toString(), getString(R.string.pnc_keywords_hint), 0), REQUEST_KEY_WORDS);
                    break;
                case R.id.layout_desc:
                    startActivityForResult(TextEditorFragment.buildIntent(getActivity(), getString(R.string.pnc_desc), tvDesc.getText() == null ? "" : tvDesc.getText().toString(), getString(R.string.pnc_desc_hint), 0), REQUEST_DESC);
                    break;
                case R.id.layout_qr:
                    if (null != mGroupDTO) {
                        // The action data carries the group id, its private flag and the current
                        // user as inviter, and its string form is handed to the QR preview with
                        // the GROUP_DETAILS action code.
                        GroupDetailActionData actionData = new GroupDetailActionData();
                        actionData.setGroupId(mGroupDTO.getId());
                        actionData.setPrivateFlag(mGroupDTO.getPrivateFlag());
                        actionData.setInviterId(LocalPreferences.getUid(getActivity()));
                        QRCodePreviewActivity.action(getActivity(), mGroupDTO.getName(), mGroupDTO.getAvatarUrl(), "", null, ActionType.GROUP_DETAILS.getCode(), actionData.toString());
                    }
                    break;
                case R.id.layout_managers:
                    // Uses mNcId, so this works even before the group details have loaded.
                    PublicGroupManagersFragment.actionActivity(getActivity(), mNcId);
                    break;
                case R.id.layout_subscribed_count:
                    PublicGroupMemberListFragment.actionActivity(getActivity(), mNcId);
                    break;
                case R.id.btn_suggest:
                    getActivity().startActivity(PostVisibleScopeChosenFragment.buildIntent(getActivity(), 2, Long.valueOf(mNcId), Long.valueOf(0L)));
                    break;
                case R.id.btn_delete:
                    // Without loaded details there is no id to delete, so the tap is ignored.
                    if (null == mGroupDTO) {
                        break;
                    }
                    // Falls back to a default label when the group has no name, so the
                    // confirmation text is never blank.
                    String itemName = !Utils.isNullString(mGroupDTO.getName()) ? mGroupDTO.getName() : getActivity().getString(R.string.pnc_default_item_name);
                    String title = getActivity().getString(R.string.pnc_dialog_title_delete_item, itemName);
                    String prompt = getActivity().getString(R.string.prompt_dialog_title);
                    // Only the positive button acts; cancelling just dismisses the dialog.
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(prompt).setMessage(title).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // User cancelled the dialog
                        }
                    }).setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Reads mGroupDTO when confirmed, so a detail refresh that landed
                            // while the dialog was open is the copy deleted.
                            delete(mGroupDTO);
                        }
                    }).create();
                    dialog.show();
                    break;
            }
        }
    };

    private void delete(GroupDTO group) {
        DeleteGroupByIdCommand cmd = new DeleteGroupByIdCommand();
        // The delete goes by id alone; success reaches onRestComplete, which closes the screen.
        cmd.setGroupId(group.getId());
        DeleteGroupByIdRequest request = new DeleteGroupByIdRequest(getActivity(), cmd);
        request.setId(REST_DELETE_GROUP_BY_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped for every request code, including the codes
        // passed on to super.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_PORTRAIT:
                    applyPortrait();
                    break;
                case REQUEST_NAME:
                    // The editor returns its text in the "result" extra; handleTextChange writes
                    // it only if it differs.
                    handleTextChange(tvName, data.getExtras().getString("result"));
                    break;
                case REQUEST_KEY_WORDS:
                    handleTextChange(tvKeywords, data.getExtras().getString("result"));
                    break;
                case REQUEST_DESC:
                    handleTextChange(tvDesc, data.getExtras().getString("result"));
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Resumes the camera path after the permission request, reusing the picPath that
        // AvatarListener prepared; the request code is not checked.
        PicturePicker.action(this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA,
                400, 400, picPath);
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils reports whether it handled the result; otherwise the default handling
        // runs.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem item) {
            // id of the dialog's cancel item
            if (item.id == 65536) {
                return;
            }
            // The name embeds the current time in milliseconds, so each pick gets a fresh temp
            // path, stored before either picker branch runs.
            File filePortrait = FileManager.getTempFile(TaltevoApp.getContext(), "portrait_tmp_" + System.currentTimeMillis() + ".jpg");
            picPath = filePortrait.toString();
            if (item.id == INDEX_CAMERA) {
                // Without camera permission the picker opens only after onRequestPermissionsResult
                // reaches onPermissionGranted; both routes request a 400 by 400 image.
                if (!PermissionUtils.hasPermissionForCamera(getContext())) {
                    requestPermissions(PermissionUtils.PERMISSION_CAMERA, 0);
                } else {
                    PicturePicker.action(PublicGroupInfoForCreatorFragment.this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA,
                            400, 400, picPath);
                }

            } else if (item.id == INDEX_ALBUM) {
                // The album choice needs no permission check and opens the picker directly.
                PicturePicker.action(PublicGroupInfoForCreatorFragment.this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM,
                        400, 400, picPath);
            }
        }
    }

    private void handleTextChange(TextView textView, String text) {
        // Skips the write when the text is unchanged; otherwise clears any error marker before
        // setting the new text.
        if (!textView.getText().toString().equals(text)) {
            textView.setError(null);
            textView.setText(text);
        }
    }

    private void applyPortrait() {
        File file = new File(picPath);
        // If the picker left no file, the avatar stays as it was; otherwise a thumbnail sized to
        // the avatar_height_84 dimension replaces it.
        if (file.exists()) {
            Bitmap bitmap = ImageUtils.decodeThumbnail(picPath, getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));
            imgAvatar.setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case NET_JOB_GET_DETAIL:
                // instanceof is false for null, so that test alone already rules out a null
                // response.
                if (null != response && response instanceof GetRestResponse) {
                    GetRestResponse detailRestResponse = (GetRestResponse) response;
                    if (null != detailRestResponse.getResponse()) {
                        // The server copy replaces the cached one, is drawn, then written back to
                        // the cache for the next visit.
                        mGroupDTO = detailRestResponse.getResponse();
                        updateUI();
                        // refresh cache
                        GroupCacheSupport.update(getActivity(), mGroupDTO);
                    }
                }
                break;
            case REST_DELETE_GROUP_BY_ID:
                // A successful delete closes the screen, since the group no longer exists.
                getActivity().finish();
                break;
        }
        // Returns true for every request id, including ids not handled above.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Returning false leaves error handling to the request's default path.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (null == request) {
            return;
        }
        switch (state) {
            case RUNNING:
                // The detail fetch runs without a spinner because cached data may already be
                // shown; other requests, such as the delete, show progress until DONE or QUIT
                // hides it.
                if (request.getId() != NET_JOB_GET_DETAIL)
                    showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }
}
