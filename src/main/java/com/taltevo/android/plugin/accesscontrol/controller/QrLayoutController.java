/*
 * Shows a swipeable gallery of door-access QR codes, draws each QrKey as a bitmap according to its
 * driver type, and keeps the shown code current. A Handler timer, started by onResume and stopped
 * by onPause, redraws the current page every QR_REFRESH_INTERVAL; for a ZUOLIN_V2 key that is
 * online, it reloads the key list from the server instead. Responses to the list request and to
 * the floor-update request both go through parseData, which refills the shared mData list in
 * place, redraws the current page and caches the keys. layout() is what creates mGallery, so it
 * has to run before onResume, notifySetDataChanged, a network change or any load whose response
 * arrives.
 */
package com.taltevo.android.plugin.accesscontrol.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.plugin.accesscontrol.model.QrKey;
import com.taltevo.android.plugin.accesscontrol.model.QrKeyExtra;
import com.taltevo.android.plugin.accesscontrol.rest.ListDoorAccessQRKeyRequest;
import com.taltevo.android.plugin.accesscontrol.rest.UpdateAndQueryQRResquest;
import com.taltevo.android.plugin.accesscontrol.rest.temporary.UpdateAndQueryQRCmd;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.plugin.accesscontrol.utils.QrCodeUtil;
import com.taltevo.android.plugin.accesscontrol.view.Gallery;
import com.taltevo.android.plugin.accesscontrol.view.dialog.ChoosenDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorAccessDriverType;
import com.taltevo.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyResponse;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Qr code Interface
 */
public class QrLayoutController implements RestCallback {
    private final String TAG = QrLayoutController.class.getSimpleName();

    private Context mContext;
    private RelativeLayout viewLayout;
    private Gallery mGallery;
    /**
     * The caller's list is kept as the same object; parseData clears and refills it, so the caller
     * sees the fetched keys without a new reference.
     */
    private ArrayList<QrKey> mData;
    /**
     * Chooses the layout branch in layout() and whether initConfig runs QrCodeUtil.init; the
     * constructor replaces null with ZUOLIN.
     */
    private AccessControlQrDisplayType mQrType;
    /**
     * The request ids let the shared RestCallback methods tell the key-list load apart from the
     * floor update.
     */
    private final int REQUEST_LIST_KEY = 1;
    private final int REQUEST_UPDATE_CHOOSEN = 2;

    /** Told the outcome of a load asked for with loadData(true). */
    public interface OnRequestResult {
        /**
         * Receives the same mData list after the reported list load has been parsed and pushed
         * into the gallery.
         */
        void onRestComplete(ArrayList<QrKey> data);

        void onRestError(int errorCode, String errorMessage);

        void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state);
    }

    private OnRequestResult mOnRequestResult;
    /**
     * Set by loadData(boolean) and cleared by the first list completion or error while it is set.
     * loadData() leaves it unchanged, so whichever list response arrives first while the flag is
     * set is the one reported.
     */
    private boolean mReportResult;
    /**
     * Passed to CacheDoorKey.cacheQrkey along with every parsed key list.
     */
    private String mIntroUrl;

    public void setOnRequestResult(OnRequestResult onRequestResult) {
        mOnRequestResult = onRequestResult;
    }

    /** The intro text link cached together with the keys. */
    public void setIntroUrl(String introUrl) {
        mIntroUrl = introUrl;
    }

    public QrLayoutController(Context mContext, ArrayList<QrKey> data, AccessControlQrDisplayType qrType) {
        this.mContext = mContext;
        this.mQrType = qrType;
        this.mData = data;
        if (mQrType == null){
            mQrType = AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN;
        }
        initConfig();
        // Registers the network listener at once; its callback reads mGallery, which exists only
        // after layout().
        listenNetChange();
    }

    /**
     * open lock Qr data init
     */
    public void initConfig(){
        // Compares codes rather than enum identity. Only the LINGLING type needs QrCodeUtil
        // prepared before codes are built.
        if (mQrType.getCode() == AccessControlQrDisplayType.QR_DISPLAY_LINGLING.getCode()) {
            QrCodeUtil.init();
        }
    }

    /**
     * notify gallery data changed
     */
    public void notifySetDataChanged(){
        // Hands the gallery the same mData list, so it sees whatever parseData last put there.
        mGallery.setData(mData);
    }

    /**
     * Prevents onResume from posting a second timer chain when it is called twice. run() reposts
     * only while this flag is true.
     */
    private boolean isResfreshQr;
    private Handler mHandler = new Handler();
    /**
     * start the periodic qr refresh
     */
    public void onResume(){
        if (!isResfreshQr) {
            isResfreshQr = true;
            mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
        }
    }

    public void onPause() {
        isResfreshQr = false;
        // Removes a pending tick. A tick that is already running sees the cleared flag and does
        // not repost.
        mHandler.removeCallbacks(mImageTimerTask);
    }

    /**
     * Starts at 1 * 60 * 1000 = 60000 ms but is not final. parseData overwrites it with each
     * ZUOLIN_V2 key's qrImageTimeout, so the last such key sets the interval for every page and
     * for the ZUOLIN_V2 code generation.
     */
    private long QR_REFRESH_INTERVAL = 1 * 60 * 1000;
    private Runnable mImageTimerTask = new Runnable() {

        @Override
        public void run() {
            // Returns without reposting, which ends the chain. isResfreshQr stays true, so
            // onResume alone does not restart it until onPause has cleared the flag.
            if (mData == null || mData.size() == 0){
                //qr code data is null
                return;
            }

            // isLoadData true lets an online ZUOLIN_V2 page reload from the server. The callback
            // is not restarted here because this tick reposts itself just below.
            refreshCurrentIndexQrImage(true, false);

            if (isResfreshQr) {
                mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
            }
        }
    };

    /**
     * create Qr layout, judgment door type
     * lingling, zuolin, huarun
     */
    public View layout() {
        // The display types are compared by their integer codes.
        int QR_DISPLAY_LINGLING = AccessControlQrDisplayType.QR_DISPLAY_LINGLING.getCode();
        int QR_DISPLAY_ZUOLIN = AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN.getCode();
        int QR_DISPLAY_HUARUN = AccessControlQrDisplayType.QR_DISPLAY_HUARUN.getCode();
        int QR_DISPLAY_ZUOLIN_V2 = AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN_V2.getCode();
        // mContext is cast to Activity to get its inflater, so the controller must be built with
        // an Activity context.
        viewLayout = (RelativeLayout)((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_accesscontrol_qr, null);
        mGallery = (Gallery)viewLayout.findViewById(R.id.gallery);
        // Only LINGLING shows the floor chooser. Both known branches center the gallery
        // vertically; any other type gets neither setting.
        if (mQrType.getCode() == QR_DISPLAY_LINGLING){
            //lingling qr layout init
            mGallery.showChoosenFloor(true);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mGallery.setLayoutParams(layoutParams);
        } else if (mQrType.getCode() == QR_DISPLAY_ZUOLIN || mQrType.getCode() == QR_DISPLAY_ZUOLIN_V2 || mQrType.getCode() == QR_DISPLAY_HUARUN){
            //zuolin qr layout init
            mGallery.showChoosenFloor(false);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mGallery.setLayoutParams(layoutParams);
        }
        mGallery.setOnGalleryPageChangeListener(new Gallery.OnGalleryPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                // Passes true to restart the timer, so for a ZUOLIN_V2 page the next tick comes a
                // full interval after the swipe.
                refreshCurrentIndexQrImage(true, true);
            }
        });
        bindView();

        return viewLayout;
    }

    /**display Qr page content */
    private void bindView(){
        // The gallery supplies views in a fixed order (image, title, explain text, floor picker,
        // floor label). The casts below rely on that order.
        mGallery.setDisplayContentListener(new Gallery.DisplayContentListener() {

            @Override
            public void displayContent(final int position, View... views) {
                if (mData == null || mData.size() == 0) {
                    return;
                }

                ImageView qrImageVew = (ImageView) views[0];
                TextView titleTextView = (TextView) views[1];
                TextView tvExplain = (TextView) views[2];
                LinearLayout selectFloorLayout = (LinearLayout) views[3];
                TextView showFloor = (TextView) views[4];
                // position is used unchecked, so the gallery's pages must match mData's size.
                final QrKey qrKey = mData.get(position);
                if (qrKey != null) {
                    String qrDriver = qrKey.getQrDriver();
                    if (qrDriver == null) {
                        ToastManager.showToastShort(mContext, "qrDriver is null");
                        return;
                    }
                    //display QR code image
                    if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.LINGLING.getCode())) {
                        //lingling
                        String qrCode = QrCodeUtil.createLinglingQrCode(qrKey);
                        displayQrImage(qrCode, qrImageVew);
                        //display current choosen floor
                        if (qrKey.getAuthStoreyInfo() != null) {
                            // A null storey counts as 0, and a display name wins over the number.
                            // For example, with displayName null and storey 5, the label ends in
                            // "5楼".
                            int curChoosenStorey = qrKey.getAuthStoreyInfo().getStorey() == null ? 0 : qrKey.getAuthStoreyInfo().getStorey().intValue();
                            showFloor.setText("呼梯楼层：" + (qrKey.getAuthStoreyInfo().getDisplayName() == null ? "" + curChoosenStorey : qrKey.getAuthStoreyInfo().getDisplayName()) + "楼");
                        } else {
                            // Without storey info, the label falls back to the key's authStorey.
                            showFloor.setText("呼梯楼层：" + qrKey.getAuthStorey() + "楼");
                        }
                        selectFloorLayout.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View view) {
                                // With no floor choices, the picker click does nothing.
                                if (qrKey.getStoreyInfos() == null || qrKey.getStoreyInfos().size() == 0) {
                                    return;
                                }
                                //open the storey choose dialog
                                ArrayList<ChoosenDialog.ChoosenItem> data = new ArrayList<>();
                                for (int i = 0; i < qrKey.getStoreyInfos().size(); i++) {
                                    ChoosenDialog.ChoosenItem d = new ChoosenDialog.ChoosenItem();
                                    // An entry with null storey info is still listed, unchosen and
                                    // without storey info. Every entry carries the key via setObj.
                                    if (qrKey.getStoreyInfos().get(i) != null && qrKey.getStoreyInfos().get(i).getStorey() != null) {
                                        // Marks the entry whose storey equals the current
                                        // authStorey. With storeys 1, 2, 3 and authStorey 2, only
                                        // the second entry is chosen.
                                        if (qrKey.getStoreyInfos().get(i).getStorey().longValue() == qrKey.getAuthStorey()) {
                                            d.setChoosen(true);
                                        } else {
                                            d.setChoosen(false);
                                        }
                                        d.setStoreyInfo(qrKey.getStoreyInfos().get(i));
                                    }
                                    d.setObj(qrKey);
                                    data.add(d);
                                }
                                new ChoosenDialog(mContext, "请选择您的呼梯楼层", data, new ChoosenDialog.ChoosenCallback() {
                                    @Override
                                    public void choosenChange(DoorLinglingAuthStoreyInfo floor) {
                                        // The label updates at once with the same name-or-number
                                        // fallback, before the server confirms the new floor.
                                        if (floor != null) {
                                            int tempChoosenStorey = floor.getStorey() == null ? 0 : floor.getStorey().intValue();
                                            String storeyText = floor.getDisplayName() == null ? "" + tempChoosenStorey : floor.getDisplayName();
                                            showFloor.setText("呼梯楼层：" + storeyText + "楼");
                                            //refresh gallery
                                            mGallery.refresh();
                                            // The update reply comes back as
                                            // REQUEST_UPDATE_CHOOSEN and goes through parseData,
                                            // replacing the keys with the server's copy.
                                            syncChoosenFloor(floor.getStorey().intValue(), qrKey.getId());
                                        }
                                    }
                                }).show();
                            }
                        });
                    } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                        //zuolin
                        String qrCode = QrCodeUtil.createZlQrCode(qrKey.getQrCodeKey());
                        displayQrImage(qrCode, qrImageVew);
                    } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.HUARUN_ANGUAN.getCode())) {
                        //huarun
                        String qrCode = qrKey.getQrCodeKey();
                        displayQrImage(qrCode, qrImageVew);
                    } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())){
                        String qrCode = QrCodeUtil.createZlQrCodeForFlapDoor(qrKey.getQrCodeKey(), qrKey.getCurrentTime(), QR_REFRESH_INTERVAL);
                        displayQrImage(qrCode, qrImageVew);
                    } else{
                        // An unknown driver gets a toast and no image, but the title and explain
                        // handler below are still set.
                        ToastManager.showToastShort(mContext, "未知门禁二维码类型");
                    }

                    String doorNameText;
                    if (mData.get(position).getDoorName() == null)
                        doorNameText = "未知";
                    else
                        doorNameText = mData.get(position).getDoorName();

                    if (null != titleTextView){
                        titleTextView.setText(doorNameText);
                    }

                    // The door name is captured for the explain dialog. Its positive button only
                    // dismisses the dialog.
                    if(null != tvExplain) {
                        String doorName = doorNameText;
                        tvExplain.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                String explain = "1、在对应门禁机上，通过扫码窗口扫描二维码;\n 2、该二维码可用的门禁：" + doorName + ";\n 3、VIP可以开全部的门禁，请跟物业联系办理吧！";
                                new AlertDialog.Builder(mContext)
                                        .setTitle("提示").setMessage(explain)
                                        .setPositiveButton(
                                                "确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                }).create().show();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * refresh current qr image
     * @param isLoadData is need load network data Interface
     * @param isShouldRemoveCallback restart the refresh timer before loading
     */
    private void refreshCurrentIndexQrImage(boolean isLoadData, boolean isShouldRemoveCallback) {
        // Redraws only the page the gallery currently selects, using the view the gallery holds
        // for that index.
        if (mData == null || mData.size() == 0)
            return;

        int position = mGallery.getCurSelectIndex();
        View view = mGallery.getCurView(position);
        if (view == null) {
            ELog.i(TAG, "refreshCurrentIndexQrImage...view...null");
            return;
        }
        ImageView qrImg = (ImageView) view.findViewById(R.id.qr_iv);
        // The view is checked before the bounds check, so a missing view returns first even when
        // the index is also out of range.
        if (mData.size() <= position) {
            ELog.i(TAG, "mImageTimerTask...data size < gallery position");
            return;
        }

        QrKey qrKey = mData.get(position);
        if (qrKey != null) {
            String qrDriver = qrKey.getQrDriver();
            if (qrDriver == null) {
                ToastManager.showToastShort(mContext, "qrDriver is null");
                return;
            }
            //display QR code image
            if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.LINGLING.getCode())) {
                String qrCode = QrCodeUtil.createLinglingQrCode(qrKey);
                displayQrImage(qrCode, qrImg);

            } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                String qrCode = QrCodeUtil.createZlQrCode(qrKey.getQrCodeKey());
                displayQrImage(qrCode, qrImg);

            } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.HUARUN_ANGUAN.getCode())) {
                String qrCode = qrKey.getQrCodeKey();
                displayQrImage(qrCode, qrImg);

            } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                // An online ZUOLIN_V2 page is not drawn here. loadData's response reaches
                // parseData, which calls back with isLoadData false and lands in the else branch
                // to draw the fresh key. Offline, the code is rebuilt from the cached key and
                // time.
                if (isLoadData && TaltevoApp.getNetHelper().isConnected()) {
                    if (isShouldRemoveCallback){
                        // Restarts the chain so the next tick is one interval after this reload
                        // rather than on the old schedule.
                        mHandler.removeCallbacks(mImageTimerTask);
                        mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                    }
                    loadData();
                }else{
                    String qrCode = QrCodeUtil.createZlQrCodeForFlapDoor(qrKey.getQrCodeKey(), qrKey.getCurrentTime(), QR_REFRESH_INTERVAL);
                    displayQrImage(qrCode, qrImg);
                }
            } else {
                ToastManager.showToastShort(mContext, "未知门禁二维码类型");
            }
        }
    }

    /**
     * display QR image
     */
    private void displayQrImage(String qrCode, ImageView imageView){
        // Any exception from bitmap encoding is logged and swallowed, leaving the previous image
        // in place.
        try {
            if (imageView == null)
                return;
            if (qrCode != null) {
                Bitmap bitmap = Encoder.createQRCodeBitmap(qrCode, 400, 10, false, null, 0, false);
                // A null bitmap also leaves the previous image. Only a null code clears the view.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            } else {
                imageView.setImageBitmap(null);
            }
        }catch (Exception e){
            ELog.i(TAG, "displayQrImage.." + e.toString());
        }
    }

    /**
     * Netstate changed listener
     */
    private void listenNetChange(){
        // Reacts only to reconnects. The data, index and driver checks mirror
        // refreshCurrentIndexQrImage.
        TaltevoApp.getNetHelper().addWeakListener(new NetHelper.NetStateListener() {
            @Override
            public void onStateChange(boolean connected) {
                //fetch network data
                if (connected && mData != null && mData.size() != 0) {
                    //only the ZUOLIN_V2 qr code at the current position is reloaded
                    int position = mGallery.getCurSelectIndex();
                    if (mData.size() <= position) {
                        ELog.i(TAG, "listenNetChange...data size < gallery position");
                        return;
                    }
                    String qrDriver = mData.get(position).getQrDriver();
                    if (qrDriver == null) {
                        ToastManager.showToastShort(mContext, "qrDriver is null");
                        return;
                    }
                    // Only a ZUOLIN_V2 current page is reloaded, and its timer restarts so the
                    // next tick is a full interval away.
                    if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())){
                        mHandler.removeCallbacks(mImageTimerTask);
                        mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                        loadData();
                    }
                }
            }
        });
    }

    /**
     * start loading qrkey data; report = tell the OnRequestResult listener how it went (the timed
     * refreshes load silently)
     */
    public void loadData(boolean report){
        // The flag stays set until a list response or error consumes it in the callbacks below.
        mReportResult = report;
        loadData();
    }

    /**
     * start loading qrkey data
     */
    public void loadData(){
        // Builds a new request for each call. The id routes its response to the REQUEST_LIST_KEY
        // case.
        ListDoorAccessQRKeyRequest request = new ListDoorAccessQRKeyRequest(mContext );
        request.setId(REQUEST_LIST_KEY);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * when user choose a floor, send it to the server immediately.
     */
    private void syncChoosenFloor(int chooseFloor, long authId){
        // Sends the chosen storey for this key's auth id. The response is handled by
        // onRestComplete like a list load.
        UpdateAndQueryQRCmd cmd = new UpdateAndQueryQRCmd();
        cmd.setAuthId(authId);
        cmd.setNewStorey(chooseFloor);
        UpdateAndQueryQRResquest request = new UpdateAndQueryQRResquest(mContext , cmd);
        request.setId(REQUEST_UPDATE_CHOOSEN);
        request.setRestCallback(this);

        RestRequestManager.addRequest(request.call(), this);
    }

    private void parseData(ListDoorAccessQRKeyResponse listResponse){
        // A null response leaves mData, the gallery and the cache untouched.
        if (listResponse == null)
            return;
        ArrayList<QrKey> tempData = new ArrayList<>();
        List<DoorAccessQRKeyDTO> dtoList = listResponse.getKeys();
        // getKeys() is iterated without a null check, so the response must carry a key list.
        for (int i = 0; i < dtoList.size(); i++) {
            DoorAccessQRKeyDTO srcDto = dtoList.get(i);
            // Entries with no driver are dropped, as are drivers not handled below.
            if (srcDto == null || srcDto.getQrDriver() == null) {
                continue;
            }
            if (srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.LINGLING.getCode())) {
                //lingling qr data
                QrKey linglingQrkey = new QrKey();
                linglingQrkey.setId(srcDto.getId());
                linglingQrkey.setQrDriver(srcDto.getQrDriver());
                linglingQrkey.setDoorName(srcDto.getDoorName());
                linglingQrkey.setQrCodeKey(srcDto.getQrCodeKey());
                // qrTimeout comes from the response level, not the entry; null becomes 0.
                linglingQrkey.setQrTimeout(listResponse.getQrTimeout() == null ? 0 : listResponse.getQrTimeout());

                QrKeyExtra extra;
                if (srcDto.getExtra() != null){
                    // The extra JSON holds the LINGLING floor data. If it is absent or parses to
                    // null, the key is kept without floors.
                    extra = GsonHelper.fromJson(srcDto.getExtra(), QrKeyExtra.class);
                    if (extra != null) {
                        linglingQrkey.setAuthStorey(extra.getAuthStorey());
                        linglingQrkey.setAuthLevel(extra.getAuthLevel());
                        linglingQrkey.setLinglingId(extra.getLinglingId());
                        linglingQrkey.setKeys(extra.getKeys());
                        linglingQrkey.setStoreyAuthList(extra.getStoreyAuthList());
                        linglingQrkey.setStoreyInfos(extra.getStoreyInfos());
                    }
                }

                tempData.add(linglingQrkey);

            } else if (srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode()) || srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.HUARUN_ANGUAN.getCode())) {
                //zuolin || huarun
                QrKey qrKey = new QrKey();
                qrKey.setId(srcDto.getId());
                qrKey.setQrDriver(srcDto.getQrDriver());
                qrKey.setDoorName(srcDto.getDoorName());
                qrKey.setQrCodeKey(srcDto.getQrCodeKey());
                tempData.add(qrKey);
            } else if (srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())){
                QrKey qrKey = new QrKey();
                qrKey.setId(srcDto.getId());
                qrKey.setQrDriver(srcDto.getQrDriver());
                qrKey.setDoorName(srcDto.getDoorName());
                qrKey.setQrCodeKey(srcDto.getQrCodeKey());
                // A missing server time becomes 0 and is fed into the ZUOLIN_V2 code generation.
                qrKey.setCurrentTime(srcDto.getCurrentTime() == null ? 0 : srcDto.getCurrentTime());
                // A null timeout falls back to 60000 ms. The shared interval changes as a side
                // effect of parsing.
                QR_REFRESH_INTERVAL = srcDto.getQrImageTimeout() == null ? 60000 : srcDto.getQrImageTimeout();
                qrKey.setQrImageTimeout(QR_REFRESH_INTERVAL);
                tempData.add(qrKey);
            }
        }
        // tempData is never null here. An empty result keeps the old mData, so the gallery is not
        // blanked.
        if (tempData != null && tempData.size() > 0) {
            mData.clear();
            mData.addAll(tempData);
            refreshCurrentIndexQrImage(false, false);
        }
        //cache the fetched keys
        CacheDoorKey.cacheQrkey(mContext, tempData, mIntroUrl);
    }

    /* 网络返回 */

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only list-request states are forwarded, and only while a reported load is pending.
        if (mReportResult && mOnRequestResult != null && request.getId() == REQUEST_LIST_KEY)
            mOnRequestResult.onRestStateChanged(request, state);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Clearing the flag here means a later list success on the same load is not reported.
        // false is always returned.
        if (mReportResult && mOnRequestResult != null && request.getId() == REQUEST_LIST_KEY) {
            mReportResult = false;
            mOnRequestResult.onRestError(errCode, errDesc);
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean handled  = false;
        switch(request.getId()) {
            // Both ids share this path, so the floor-update response is read as the list response
            // type and refreshes the keys the same way.
            case REQUEST_UPDATE_CHOOSEN:
            case REQUEST_LIST_KEY:
                if (request != null && response != null) {
                    if (((ListDoorAccessQRKeyRestResponse) response).getResponse() != null) {
                        ListDoorAccessQRKeyResponse listResponse = ((ListDoorAccessQRKeyRestResponse) response).getResponse();

                        parseData(listResponse);
                    }
                    // Runs after parseData, so the gallery is reset and the listener gets the
                    // refilled mData. The flag is cleared first so only one outcome is reported.
                    if (mReportResult && mOnRequestResult != null && request.getId() == REQUEST_LIST_KEY) {
                        mReportResult = false;
                        notifySetDataChanged();
                        mOnRequestResult.onRestComplete(mData);
                    }
                    // handled is true whenever a response object arrived, even if it carried no
                    // payload.
                    handled = true;
                }
                break;
            default:
                break;

        }
        return handled;
    }
}
