/*
 * Shows the identity card, travel license and driving license images attached to a parking card
 * request and lets the user open any of them full size. The request arrives as a JSON string extra
 * and is parsed with GsonHelper into a ParkingCardRequestDTO. loadData puts each attachment's URL
 * into one of six image views and also stores it as that view's tag. A single shared click
 * listener reads the tag back to open ImageViewerActivity, or finishes on the complete button.
 * onCreate finds the views before it attaches listeners or loads data into them.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.RoundedNetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingAttachmentDTO;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingRequestContentType;

import org.apache.commons.collections4.CollectionUtils;

public class VerifyInfoActivity extends BaseFragmentActivity {

    /**
     * Key that actionActivity writes and loadData reads, so the two must match.
     */
    private static final String INTENT_DATA = "data";

    /**
     * There are two views per attachment type: the first shows the first attachment of that type,
     * and the second shows the last of any later ones.
     */
    private RoundedNetworkImageView mFirstIdImg;
    private RoundedNetworkImageView mSecondIdImg;
    private RoundedNetworkImageView mFirstVlImg;
    private RoundedNetworkImageView mSecondVlImg;
    private RoundedNetworkImageView mFirstDlImg;
    private RoundedNetworkImageView mSecondDlImg;

    /**
     * data is expected to be the JSON form of a ParkingCardRequestDTO.
     */
    public static void actionActivity(Context context, String data) {
        Intent intent = new Intent(context, VerifyInfoActivity.class);
        intent.putExtra(INTENT_DATA, data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_info);
        initView();
        initListener();
        // loadData comes after initView because it writes images and tags into the view fields
        // assigned there.
        loadData();
    }

    private void initView() {
        mFirstIdImg = (RoundedNetworkImageView) findViewById(R.id.img_id_first);
        mSecondIdImg = (RoundedNetworkImageView) findViewById(R.id.img_id_second);
        mFirstVlImg = (RoundedNetworkImageView) findViewById(R.id.img_vl_first);
        mSecondVlImg = (RoundedNetworkImageView) findViewById(R.id.img_vl_second);
        mFirstDlImg = (RoundedNetworkImageView) findViewById(R.id.img_dl_first);
        mSecondDlImg = (RoundedNetworkImageView) findViewById(R.id.img_dl_second);
    }

    private void initListener() {
        mFirstIdImg.setOnClickListener(mMildClickListener);
        mSecondIdImg.setOnClickListener(mMildClickListener);
        mFirstVlImg.setOnClickListener(mMildClickListener);
        mSecondVlImg.setOnClickListener(mMildClickListener);
        mFirstDlImg.setOnClickListener(mMildClickListener);
        mSecondDlImg.setOnClickListener(mMildClickListener);

        findViewById(R.id.btn_complete).setOnClickListener(mMildClickListener);
    }

    /**
     * Returns early and leaves every view empty with no tag when there are no extras, the string
     * is empty, or parsing yields null.
     */
    private void loadData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        String data = bundle.getString(INTENT_DATA);
        if (TextUtils.isEmpty(data)) {
            return;
        }

        ParkingCardRequestDTO dto = GsonHelper.fromJson(data, ParkingCardRequestDTO.class);
        if (dto == null) {
            return;
        }

        if (CollectionUtils.isNotEmpty(dto.getAttachments())) {
            // Each counter is only tested against zero. With three ID attachments, the first goes
            // to mFirstIdImg (index 0), the second to mSecondIdImg (index 1), and the third
            // overwrites mSecondIdImg's image and tag (index 2).
            int idIndex = 0;
            int vlIndex = 0;
            int dlIndex = 0;
            for (ParkingAttachmentDTO attachmentDTO : dto.getAttachments()) {
                // Attachments with no information type are skipped and do not advance any counter.
                if (attachmentDTO.getInformationType() == null) {
                    continue;
                }

                Byte informationType      = attachmentDTO.getInformationType();
                String url                =  attachmentDTO.getContentUrl();

                // The first image of each type goes to the first view, any later one to the second
                switch (ParkingRequestContentType.fromCode(informationType)) {
                    // Other enum values match no case, so their attachments are not shown.
                    case ID_CARD://身份证
                        if (idIndex == 0) {
                            RequestManager.applyPortrait(mFirstIdImg, R.color.sdk_color_003, url);
                            // The URL tag is what the click listener opens; a view that never
                            // receives an attachment keeps a null tag.
                            mFirstIdImg.setTag(url);
                        } else {
                            RequestManager.applyPortrait(mSecondIdImg, R.color.sdk_color_003, url);
                            mSecondIdImg.setTag(url);
                        }
                        idIndex ++;
                        break;
                    case TRAVEL_LICENSE://行驶证
                        if (vlIndex == 0) {
                            RequestManager.applyPortrait(mFirstVlImg, R.color.sdk_color_003, url);
                            mFirstVlImg.setTag(url);
                        } else {
                            RequestManager.applyPortrait(mSecondVlImg, R.color.sdk_color_003, url);
                            mSecondVlImg.setTag(url);
                        }
                        vlIndex++;
                        break;
                    case DRIVING_LICENSE://驾驶证
                        if (dlIndex == 0) {
                            RequestManager.applyPortrait(mFirstDlImg, R.color.sdk_color_003, url);
                            mFirstDlImg.setTag(url);
                        } else {
                            RequestManager.applyPortrait(mSecondDlImg, R.color.sdk_color_003, url);
                            mSecondDlImg.setTag(url);
                        }
                        dlIndex ++;
                        break;
                }

            }
        }
    }

    /**
     * Assigned as a field initializer, so it already exists when onCreate calls initListener.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // For views that were never filled the tag is null, and the isEmpty check below then
            // keeps the viewer from opening.
            String uri = (String) v.getTag();
            switch (v.getId()) {
                case R.id.img_id_first:
                case R.id.img_id_second:
                case R.id.img_vl_first:
                case R.id.img_vl_second:
                case R.id.img_dl_first:
                case R.id.img_dl_second:
                    if (!TextUtils.isEmpty(uri)) {
                        ImageViewerActivity.activeActivity(VerifyInfoActivity.this, uri);
                    }
                    break;
                case R.id.btn_complete:
                    // Finishing only closes this screen and starts no other one.
                    finish();
                    break;
            }
        }
    };
}
