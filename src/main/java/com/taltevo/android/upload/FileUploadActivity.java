/*
 * Lets the user view, add and delete attachments for a business record. It receives the record's
 * JSON description through the intent and returns the final file list as JSON when the screen
 * finishes. Photos from the album or camera are uploaded one request each; the results gather in a
 * batch buffer and are prepended to the shared list once every upload has called back. A sync
 * event instead re-queries the server and replaces the whole list. The adapter shares the uploaded
 * and selected lists with this activity, and its observer reruns updateFileCount after every
 * change, which keeps the counts, the delete button and edit mode consistent.
 */
package com.taltevo.android.upload;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.FileUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.upload.request.QueryUploadResultRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.QueryUploadResultRestResponse;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.contentserver.UploadFileInfoDTO;
import com.taltevo.rest.contentserver.UploadIdCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileUploadActivity extends BaseFragmentActivity implements UploadRestCallback, RestCallback {

    /**
     * The same key carries the BusinessUploadInfo JSON into this screen and the uploaded file list
     * JSON back out in finish.
     */
    public static final String KEY_JSON_STRING = "jsonString";

    /**
     * Request codes for onActivityResult. They are separate from the ATTACH_ ids below, which
     * match bottom-dialog item ids.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ALBUM = 1;

    /**
     * Path of the photo being captured. It is set before the camera launches so onActivityResult
     * can upload the file, since the camera writes to this path rather than returning one.
     */
    private String mCurrentPicturePath;
    /**
     * Floating copy of the header's count bar, shown only while the header's own bar has scrolled
     * above the list top.
     */
    private UploadedFileCountView mSuspendFileCountView;
    private ListView mListView;
    private View mHeaderView;
    private LinearLayout mBtnPhoneUpload;
    private TextView mBtnPcUpload;
    private ViewGroup mDeleteContainer;
    private TextView mTvDelete;
    private CheckBox mCheckAll;
    private UploadedFileCountView mFileCountView;
    /**
     * Edit mode shows the checkboxes and the delete bar; updateFileCount forces it off when the
     * list empties.
     */
    private boolean isEdit;
    private UploadFileInfoAdapter mAdapter;
    /**
     * Batch buffer for the current photo upload, merged into mUploadedFiles only when mImgCount
     * reaches zero.
     */
    private List<UploadFileInfo> mPhoneUploadedFiles = new ArrayList<>();
    /**
     * Files shown in the list. The adapter holds this same list, so every change must be followed
     * by notifyDataSetChanged.
     */
    private List<UploadFileInfo> mUploadedFiles = new ArrayList<>();
    /**
     * Selected files, also shared with the adapter; the delete button's enabled state comes from
     * its size.
     */
    private List<UploadFileInfo> mSelectFiles = new ArrayList<>();
    /**
     * Snapshot of a partial selection. It is used when updateFileCount unchecks check-all itself,
     * so the box's listener restores that selection instead of clearing it.
     */
    private List<UploadFileInfo> mCopySelectFiles = new ArrayList<>();
    private BottomDialog mBottomDialog;
    private AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();
    private static final int ATTACH_CAMERA = 0;
    private static final int ATTACH_ALBUM = 1;
    private BusinessUploadInfo mBusinessUploadInfo;
    private UploadSupportType mSupportType = UploadSupportType.ALL_TYPE;
    private String mTitle;
    /**
     * Number of uploads in the current batch still waiting for onUploadComplete.
     */
    private int mImgCount;
    /**
     * Maximum file count from the business info. Null means no limit, so canUpload, the album
     * request and the count text skip it.
     */
    private Integer mLimitCount;

    public static void actionActivityForResult(Activity activity, String jsonString, int requestCode) {
        Intent intent = new Intent(activity, FileUploadActivity.class);
        intent.putExtra(KEY_JSON_STRING, jsonString);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_upload_layout);
        // Parsing must come first, because initViews reads mSupportType and its call to
        // updateFileCount reads mLimitCount.
        parseData();
        initViews();

        if (Utils.isNullString(mTitle)) {
            mTitle = "附件上传";
        }
        setTitle(mTitle);

    }

    private void parseData() {

        // Any exception while parsing or reading fields is swallowed. Whatever was assigned before
        // it stays, and the rest keep their defaults: all upload types, an empty list and no
        // limit.
        try {
            mBusinessUploadInfo = GsonHelper.fromJson(getIntent().getStringExtra(KEY_JSON_STRING), BusinessUploadInfo.class);
            mTitle = mBusinessUploadInfo.getTitle();

            mSupportType = UploadSupportType.fromCode(mBusinessUploadInfo.getUploadType());
            if (mBusinessUploadInfo.getInfos() != null) {
                mUploadedFiles.addAll(mBusinessUploadInfo.getInfos());
            }
            mLimitCount = mBusinessUploadInfo.getLimitCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        mSuspendFileCountView = (UploadedFileCountView) findViewById(R.id.suspend_file_count_view);
        mSuspendFileCountView.hide();
        mListView = (ListView) findViewById(R.id.list_view);
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.list_header_uploaded_file_info_layout, mListView, false);
        mBtnPhoneUpload = (LinearLayout) mHeaderView.findViewById(R.id.phone_upload);
        mBtnPcUpload = (TextView) mHeaderView.findViewById(R.id.pc_upload);
        //控制上传方式
        if (mSupportType == UploadSupportType.PC_TYPE) {
            // PC-only hides the phone button. Phone-only hides the PC button and turns off the
            // phone row's dividers. Any other type keeps both buttons.
            mBtnPhoneUpload.setVisibility(View.GONE);
        } else if (mSupportType == UploadSupportType.PHONE_TYPE) {
            mBtnPcUpload.setVisibility(View.GONE);
            mBtnPhoneUpload.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }

        mFileCountView = (UploadedFileCountView) mHeaderView.findViewById(R.id.file_count_view);
        mFileCountView.show();
        // The header is not selectable. It is added before setAdapter, which older ListView
        // versions require.
        mListView.addHeaderView(mHeaderView, null, false);
        mDeleteContainer = (ViewGroup) findViewById(R.id.delete_container);
        mTvDelete = (TextView) findViewById(R.id.tv_delete);
        mCheckAll = (CheckBox) findViewById(R.id.check_all);
        mCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking selects every uploaded file. Unchecking restores mCopySelectFiles,
                // which holds a partial selection only while updateFileCount is unchecking the box
                // itself. When the user unchecks, that copy is empty, so the selection is cleared.
                mSelectFiles.clear();
                if (isChecked) {
                    mSelectFiles.addAll(mUploadedFiles);
                } else {
                    mSelectFiles.addAll(mCopySelectFiles);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter = new UploadFileInfoAdapter(this, mUploadedFiles, mSelectFiles);
        mAdapter.setOnCheckedChangeListener(new UploadFileInfoAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked, UploadFileInfo data) {
                // Keeps mSelectFiles free of duplicates; the refresh then reruns updateFileCount
                // through the observer below.
                if (isChecked) {
                    if (!mSelectFiles.contains(data)) {
                        mSelectFiles.add(data);
                    }
                } else {
                    if (mSelectFiles.contains(data)) {
                        mSelectFiles.remove(data);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // Every notifyDataSetChanged on the adapter reruns updateFileCount, so the counts and edit
        // state follow each list or selection change.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateFileCount();
            }
        });
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int countViewY;
                int listViewY;
                int[] location = new int[2];
                mFileCountView.getLocationOnScreen(location);
                countViewY = location[1];
                mListView.getLocationOnScreen(location);
                listViewY = location[1];
                if (countViewY < listViewY) {
                    mSuspendFileCountView.show();
                } else {
                    mSuspendFileCountView.hide();
                }
            }
        });

        setOnClickListener();
        // Initial refresh, since no change notification has fired yet.
        updateFileCount();
    }

    private void updateFileCount() {
        // The text is the adapter's count, plus the limit when one is set: 3 files with a limit of
        // 9 gives 3/9, and with no limit just 3.
        String count = String.valueOf(mAdapter.getCount()) + (mLimitCount != null ? "/" + mLimitCount : "");
        mSuspendFileCountView.setUploadedFileCountText(getString(R.string.uploaded_file_count, count));
        mFileCountView.setUploadedFileCountText(getString(R.string.uploaded_file_count, count));
        mTvDelete.setEnabled(mSelectFiles.size() > 0);

        //没有已上传文件时要取消编辑状态
        if (mUploadedFiles.size() <= 0) {
            isEdit = false;
            mSuspendFileCountView.setIsEdit(isEdit);
            mFileCountView.setIsEdit(isEdit);
            mAdapter.setEdit(isEdit);
            mDeleteContainer.setVisibility(View.GONE);
        }

        // The edit button is offered only when there is at least one file.
        mSuspendFileCountView.setShowEdit(mUploadedFiles.size() > 0);
        mFileCountView.setShowEdit(mUploadedFiles.size() > 0);


        if (isEdit) {
            // In edit mode the check-all box mirrors whether every file is selected. A partial
            // selection is copied first, because unchecking the box fires its listener, which
            // rebuilds mSelectFiles from that copy; an unchanged box fires nothing. The copy is
            // cleared right after, so a later uncheck by the user clears the selection. An empty
            // list never gets here, as edit mode was turned off above.
            boolean isCheckAll = mSelectFiles.containsAll(mUploadedFiles);
            if (isCheckAll) {
            } else {
                mCopySelectFiles.clear();
                mCopySelectFiles.addAll(mSelectFiles);
            }
            mCheckAll.setChecked(isCheckAll);
            mCopySelectFiles.clear();
        }
    }

    private void setOnClickListener() {
        // One MildClickListener handles all five buttons, dispatching by view id.
        mBtnPhoneUpload.setOnClickListener(mMildClickListener);
        mBtnPcUpload.setOnClickListener(mMildClickListener);
        mTvDelete.setOnClickListener(mMildClickListener);
        mFileCountView.setEditOnClickListener(mMildClickListener);
        mSuspendFileCountView.setEditOnClickListener(mMildClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA :
                    ArrayList<Image> files = new ArrayList<>();
                    // The camera returns no path, so the one set before launching it is used.
                    files.add(new Image(mCurrentPicturePath));
                    uploadImg(files);
                    break;
                case REQUEST_CODE_ALBUM:
                    if (data != null) {
                        ArrayList<Image> file = data.getParcelableArrayListExtra("files");
                        if (file != null && !file.isEmpty()) {
                            mCurrentPicturePath = file.get(0).urlPath;
                            uploadImg(file);
                        }
                    }
                    break;
                default:
                    throw new IllegalArgumentException("不支持的requestCode" + requestCode);
            }
        }
    }

    private void uploadImg(ArrayList<Image> files) {
        // Starts one request per image at once. mImgCount is set to the batch size first so
        // onUploadComplete can tell when the last one has called back, and any leftovers from an
        // earlier batch are cleared.
        if (!CollectionUtils.isEmpty(files)) {
            showProgress(getString(R.string.uploading));
            mPhoneUploadedFiles.clear();
            mImgCount = files.size();
            for (Image image : files) {
                UploadRequest uploadRequest = new UploadRequest(this, image.urlPath, this);
                uploadRequest.call();
            }
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response adds no file but still counts as called back, so the rest of the batch
        // is added once the others are done.
        if (response != null) {
            UploadFileInfo uploadFileInfo = new UploadFileInfo();
            // Name and size come from the local file; uri and url are set only when the response
            // body is present.
            uploadFileInfo.setFileName(FileUtils.getFileName(request.getFilePath()));
            File file = new File(request.getFilePath());
            uploadFileInfo.setSize(file.length());
            if (response.getResponse() != null) {
                uploadFileInfo.setUri(response.getResponse().getUri());
                uploadFileInfo.setUrl(response.getResponse().getUrl());
            }
            mPhoneUploadedFiles.add(uploadFileInfo);
        }
        mImgCount--;
        if (mImgCount == 0) {
            hideProgress();
            // Inserting at index 0 puts the new batch above the older files, and the refresh
            // reruns updateFileCount.
            mUploadedFiles.addAll(0, mPhoneUploadedFiles);
            mPhoneUploadedFiles.clear();
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onUploadFailed(UploadRequest request, String errDesc) {
        // Drops what this batch has collected so far and ends the progress without refreshing the
        // list.
        mPhoneUploadedFiles.clear();
        hideProgress();
        ToastManager.show(this, R.string.upload_failed);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_edit:
                    // Toggling edit mode updates both count bars and the adapter. Leaving it
                    // unchecks check-all; if the box was checked, its listener then empties the
                    // selection, because the copy is empty.
                    isEdit = !isEdit;
                    mSuspendFileCountView.setShowEdit(mUploadedFiles.size() > 0);
                    mFileCountView.setShowEdit(mUploadedFiles.size() > 0);
                    mSuspendFileCountView.setIsEdit(isEdit);
                    mFileCountView.setIsEdit(isEdit);
                    //如果文件个数到吸顶隐藏位置了,滚动到显示位置
                    if (isEdit && mListView.getFirstVisiblePosition() < mListView.getHeaderViewsCount()) {
                        // While a header row is still the first visible one, the list scrolls so
                        // that the first file row sits one count-bar height below the top.
                        mListView.smoothScrollToPositionFromTop(mListView.getHeaderViewsCount(), mFileCountView.getMeasuredHeight());
                    }

                    mDeleteContainer.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    if (!isEdit) {
                        mCheckAll.setChecked(false);
                    }
                    mAdapter.setEdit(isEdit);
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.tv_delete:
                    // Asks for confirmation, showing the selected count. Confirming removes those
                    // files and clears the selection, and the refresh turns edit mode off if no
                    // file is left.
                    AlertDialog alertDialog = new AlertDialog.Builder(FileUploadActivity.this)
                            .setMessage(getString(R.string.delete_file_dialog_msg, String.valueOf(mSelectFiles.size())))
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mUploadedFiles.removeAll(mSelectFiles);
                                    mSelectFiles.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .create();

                    alertDialog.show();
                    break;
                case R.id.phone_upload:
                    if (canUpload()) {
                        // The dialog is built once and reused. It offers a single item with id 1,
                        // which the chooser listener handles as ATTACH_ALBUM.
                        if (mBottomDialog == null) {
                            ArrayList<BottomDialogItem> items = new ArrayList<>();
                            items.add(new BottomDialogItem(1, R.string.picture_album));
                            mBottomDialog = new BottomDialog(FileUploadActivity.this, items, mAttachMediaChoosenListener);
                        }
                        mBottomDialog.show();
                    }
                    break;
                case R.id.pc_upload:
                    if (mBusinessUploadInfo != null && canUpload()) {
                        // The current list is written into the business info before it is sent as
                        // JSON to the PC upload steps.
                        mBusinessUploadInfo.setInfos(mUploadedFiles);
                        PcUploadStepActivity.actionActivity(FileUploadActivity.this, GsonHelper.toJson(mBusinessUploadInfo));
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on this callback being set, in this class, only on the
        // QueryUploadResultRequest from onSyncFileCompleteEvent. A non-null body replaces the list
        // and clears the selection, even when it carries no files.
        QueryUploadResultRestResponse queryResponse = (QueryUploadResultRestResponse) response;
        UploadFileInfoDTO res = queryResponse.getResponse();
        hideProgress();
        if (res != null) {
            mUploadedFiles.clear();
            mSelectFiles.clear();
            if (res.getInfos() != null) {
                mUploadedFiles.addAll(res.getInfos());
            }
            mAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String messages) {
        // Only hides the progress; the list stays as it was.
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /**
     * Receives the bottom dialog's item ids, which are compared with the ATTACH_ constants, not
     * the request codes.
     */
    private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem item) {
            switch (item.id) {
                case ATTACH_CAMERA: // 相机
                    // The output path is created and remembered before launching, because
                    // onActivityResult reads it back for the upload.
                    mCurrentPicturePath = FileManager.createImagePath(FileUploadActivity.this);
                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(FileUploadActivity.this, new File(mCurrentPicturePath)));//指定图片输出地址
                    startActivityForResult(intentCamera, REQUEST_CODE_CAMERA);
                    break;
                case ATTACH_ALBUM: // picture album.
                    Intent i = new Intent(FileUploadActivity.this, ImageChooserActivity.class);
                    //这里需要再次去掉已选的图片
                    if (mLimitCount != null) {
                        // The chooser is asked only for the remaining room: a limit of 9 with 4
                        // files gives 5.
                        i.putExtra("img_request_num", mLimitCount - mUploadedFiles.size());
                    }
                    startActivityForResult(i, REQUEST_CODE_ALBUM);
                    break;
                case 65536:
                    break;
            }
        }
    }


    private boolean canUpload() {
        boolean canUpload = true;
        // With a limit, uploading is refused and explained once the list has reached it; for
        // example, a limit of 9 with 9 files shows the tip and returns false. Without a limit,
        // uploading is always allowed.
        if (mLimitCount != null) {
            if (mUploadedFiles.size() >= mLimitCount) {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.upload_count_limit_tip, mLimitCount))
                        .setPositiveButton(R.string.known, null)
                        .create();
                alertDialog.show();
                canUpload = false;
            }
        }

        return canUpload;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFileCompleteEvent(SyncFileCompleteEvent event) {
        // Runs on the main thread. It asks the server for the files under the event's upload id,
        // with this activity as the callback, and shows progress until onRestComplete or
        // onRestError hides it.
        UploadIdCommand cmd = new UploadIdCommand();
        cmd.setUploadId(event.getUploadId());
        QueryUploadResultRequest request = new QueryUploadResultRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
        showProgress();
    }

    @Override
    public void finish() {
        // Each call to finish returns RESULT_OK with the current list as JSON, so the caller
        // receives deletions and new uploads on any exit through finish.
        Intent intent = new Intent();
        intent.putExtra(KEY_JSON_STRING , GsonHelper.toJson(mUploadedFiles));
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
