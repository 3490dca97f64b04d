/*
 * Screen for filing a complaint about an address: the user types text, may attach one picture from
 * the camera or the album, and submits. When the user picks camera or album, a picture activity
 * starts for a result, and onActivityResult adds the result to imageMap and records
 * currentPicturePath. On submit, empty text is refused. If a picture path is set, upload runs
 * first and onUploadComplete saves the returned uri and then calls submit. Otherwise submit sends
 * the feedback at once. Success shows a toast and closes the activity, and failures put the submit
 * button back to its idle state.
 */
package com.taltevo.android.modual.address.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.forum.display.content.GridImageContainer;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.rest.user.FeedbackRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.user.FeedbackCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

public class AddressComplaintFragment extends BaseFragment implements GridImageContainer.OnImageKeeperChanged, RestCallback, UploadRestCallback {

    /**
     * Intent extra that action writes and onCreateView reads the address id from.
     */
    private static final String KEY_ADDRESS_ID = "family_id";

    private EditText content;
    private TextView tvDesc;
    private ImageView imgAction;
    private GridImageContainer imageContainer;
    private SubmitButton submitButton;
    private AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();
    /**
     * Shared with imageContainer through setImageMap, so images the grid adds or removes show up
     * here.
     */
    private LinkedHashMap<Integer, AttachmentDTO> imageMap = new LinkedHashMap<>();
    /**
     * Local file of the one picture to upload. When it is null or empty, submit sends the
     * complaint with no proof.
     */
    private String currentPicturePath;
    /**
     * Server uri of the uploaded picture, sent as the proof resource. It is cleared whenever a new
     * picture arrives or the last one is removed.
     */
    private String uri;
    private long addressId;

    /**
     * Starts FragmentLaunch with this class name, and the id is read back from the arguments in
     * onCreateView.
     */
    public static void action(Context context, long addressId) {
        Intent i = new Intent(context, FragmentLaunch.class);
        i.putExtra("fragmentName", AddressComplaintFragment.class.getName());
        i.putExtra(AddressComplaintFragment.KEY_ADDRESS_ID, addressId);
        context.startActivity(i);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.address_complain);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_complaint, container, false);

        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        imgAction = (ImageView) view.findViewById(R.id.img_action);

        imageContainer = (GridImageContainer) view.findViewById(R.id.img_keeper);
        // The limit is 1, so the grid takes a single image.
        imageContainer.setImageMap(imageMap, this, PIC_NUM_LIMIT);

        content = (EditText) view.findViewById(R.id.et_content);

        submitButton = (SubmitButton) view.findViewById(R.id.btn_submit);

        // Defaults to 0 when the extra is missing.
        addressId = getArguments().getLong(KEY_ADDRESS_ID, 0);

        imgAction.setOnClickListener(mMildClickListener);
        submitButton.setOnClickListener(mMildClickListener);

        tvDesc.setText(getString(R.string.addr_complaint_tv, getString(R.string.flavor_vi)));

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled capture with no image shown drops its unwritten path; other canceled results
        // change nothing.
        if (resultCode != Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA && getImageCount() == 0) {
            currentPicturePath = null;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    // Clears the uri of an earlier upload so it is not sent with the new picture.
                    uri = null;
                    ArrayList<Image> files = new ArrayList<Image>();
                    // The camera wrote to the path chosen before it was launched, so that path
                    // becomes the attached image.
                    files.add(new Image(currentPicturePath));
                    addImages(files);
                    break;
                case REQUEST_CODE_ALBUM:
                    uri = null;
                    if (data != null) {
                        ArrayList<Image> file;
                        // The chooser returns its picks under the "files" extra, and a null list
                        // ends the case with nothing added.
                        file = data.getParcelableArrayListExtra("files");
                        if (file == null) {
                            break;
                        }
                        addImages(file);

                        // Only the first pick becomes the upload path, which matches the
                        // one-picture limit.
                        if (file.size() > 0 && file.get(0) != null) {
                            currentPicturePath = file.get(0).urlPath;
                        }
                    }
                    break;
                default:
                    // Any other request code with RESULT_OK throws, so a new request code needs
                    // its own case here.
                    throw new IllegalArgumentException("不支持的requestCode" + requestCode);
            }
            updateUI();
        }
    }

    /**
     * Null entries are skipped. Each image gets the hash of a random UUID as its key, and an image
     * whose key is already taken is not added. For example, picking two images adds two entries
     * with different random keys. The grid is then told to redraw.
     */
    protected void addImages(ArrayList<Image> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }
        String path;
        int key;
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i) == null) {
                continue;
            }
            path = paths.get(i).urlPath;
            key = UUID.randomUUID().hashCode();
            if (!imageMap.containsKey(key)) {
                AttachmentDTO attachmentDTO = new AttachmentDTO();
                attachmentDTO.setContentUri(path);
                imageMap.put(key, attachmentDTO);
            }
        }
        updateUI();
        imageContainer.notifyImageChanged();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.img_action) {
                onImageKeeperAddClicked();
            } else if (v.getId() == R.id.btn_submit) {
                // TextUtils.isEmpty counts both null and "" as empty, and the complaint is not
                // sent without text.
                if (TextUtils.isEmpty(content.getText())) {
                    content.setError(getString(R.string.toast_input_null_content));
                    return;
                }

                content.setError(null);
                // A picture path decides between uploading first and sending right away.
                if (Utils.isNullString(currentPicturePath)) {
                    submit();
                } else {
                    //先上传
                    upload();
                }
            }
        }
    };

    private void upload() {
        // State 2 is the busy look, the same one onRestStateChanged sets while a request runs. It
        // is set here because the upload has no state callback.
        submitButton.updateState(2);
        UploadRequest uploadRequest = new UploadRequest(getActivity(), currentPicturePath, this);
        uploadRequest.setNeedCompress(true);
        uploadRequest.call();
    }


    private void submit() {
        FeedbackCommand cmd = new FeedbackCommand();
        if (content.getText() != null) {
            cmd.setContent(content.getText().toString());
        }

        cmd.setFeedbackType(ReportConstant.TARGET_TYPE_ADDRESS);
        // Null when no picture was uploaded.
        cmd.setProofResourceUri(uri);
        cmd.setTargetId(addressId);
        FeedbackRequest request = new FeedbackRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any completed feedback request counts as success and closes the screen.
        ToastManager.showToastShort(getActivity(), R.string.toast_address_complain_success);
        getActivity().finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Back to the idle state 1 so the user can try again.
        submitButton.updateState(1);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the busy button, and DONE or QUIT show the idle one.
        switch (state) {
            case RUNNING:
                submitButton.updateState(2);
                break;
            case DONE:
            case QUIT:
                submitButton.updateState(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        UploadedUri uploadedUri = response.getResponse();

        // The feedback is sent only when the upload returns a uri.
        if (uploadedUri == null || uploadedUri.getUri() == null) {
            return;
        }

        uri = uploadedUri.getUri();
        submit();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errorDescription) {
        submitButton.updateState(1);
        ToastManager.showToastShort(getActivity(), getString(R.string.upload_failed));
    }

    /**
     * Only one of the add icon and the image grid is visible at a time.
     */
    private void updateUI() {
        if (getImageCount() > 0) {
            imgAction.setVisibility(View.GONE);
            imageContainer.setVisibility(View.VISIBLE);
        } else {
            imgAction.setVisibility(View.VISIBLE);
            imageContainer.setVisibility(View.GONE);
        }
    }

    private int getImageCount() {
        // Returns 0 before the view exists, which lets onActivityResult call it safely.
        return imageContainer == null ? 0 : imageContainer.getRealMapSize();
    }

    public ArrayList<AttachmentDTO> getMediaFiles() {
        // Reassigns imageMap to the container's map, so later reads of imageMap use that map.
        imageMap = imageContainer.getRealImageMap();
        return new ArrayList<AttachmentDTO>(imageMap.values());
    }

    @Override
    public void onImageKeeperChanged() {
        // Removing the last image clears both path and uri, so the next submit sends no proof.
        if (getImageCount() == 0) {
            currentPicturePath = null;
            uri = null;
        }
        updateUI();
    }

    /**
     * Built on first use and shown again on later taps.
     */
    private BottomDialog bottomDialog;

    @Override
    public void onImageKeeperAddClicked() {
        if (null == bottomDialog) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();

            // Item ids 1 and 0 match ATTACH_ALBUM and ATTACH_CAMERA in the dialog listener.
            items.add(new BottomDialogItem(1, R.string.picture_album));
            items.add(new BottomDialogItem(0, R.string.picture_camera));
            bottomDialog = new BottomDialog(getActivity(), items, mAttachMediaChoosenListener);
        }

        bottomDialog.show();
    }

    private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem item) {
            switch (item.id) {
                case ATTACH_CAMERA:
                    // The path is fixed before the capture starts so onActivityResult knows which
                    // file the camera wrote. The file is passed as a FileProvider uri.
                    currentPicturePath = FileManager.createImagePath(getActivity());
                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri uri = FileProviderUtil.fromFile(getContext(), new File(currentPicturePath));
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intentCamera, REQUEST_CODE_CAMERA);
                    break;
                case ATTACH_ALBUM:
                    Intent i = new Intent(getActivity(), ImageChooserActivity.class);
                    // The chooser is capped at the same one-picture limit as the grid.
                    i.putExtra("img_request_num", PIC_NUM_LIMIT);
                    startActivityForResult(i, REQUEST_CODE_ALBUM);
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * Dialog item ids and request codes share values but are compared in separate places.
     */
    private static final int ATTACH_CAMERA = 0;
    private static final int ATTACH_ALBUM = 1;
    private static final int ATTACH_CANCEL = 2;
    private static final int PIC_NUM_LIMIT = 1;
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ALBUM = 1;
}
