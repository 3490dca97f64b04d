/*
 * Shows a parking-card agreement in a web fragment and, when the agree area is tapped, moves the
 * application to its next step. The parking lot arrives as JSON in the launching intent. If the
 * lot carries a list of license entries, the next screen is license upload. Otherwise a card
 * request is sent at once through a ParkHandler, whose completion opens the success screen and
 * closes this page. A local broadcast receiver also closes the page when the upload-finish
 * broadcast arrives.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 停车卡申请-协议页
 */
public class AgreementActivity extends BaseFragmentActivity {

    private static final String TAG = AgreementActivity.class.getSimpleName();

    private LinearLayout mAgreeContainer;
    private ParkingLotDTO mParkingLotDTO;
    /**
     * Launching intent, stored by loadData. The click handler and onRequestComplete read extras
     * from it, so loadData must run in onCreate before any tap or request can happen.
     */
    private Intent intent;

    /**
     * Copies every extra in the given bundle onto the intent, so the caller must supply the keys
     * read later: json, cardAgreement, plateNumber and the car fields.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_agreement);
        initView();
        initListener();
        // Registered here and unregistered in onDestroy, so the receiver stays active for the
        // activity's whole life.
        initReceiver();
        loadData();
    }

    /**
     * Takes this page off the back stack once the finish broadcast arrives, whatever screen is in
     * front.
     */
    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void initReceiver(){
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mPaySuccessReceiver, new IntentFilter("com.taltevo.android.gdwg.upload.finish"));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with initReceiver. Skipping it would leave
        // the local broadcast manager holding this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }

    private void initView(){
        mAgreeContainer = (LinearLayout) findViewById(R.id.agree_container);
    }

    private void initListener(){
        mAgreeContainer.setOnClickListener(mMildClickListener);
    }

    private void loadData(){
        intent = getIntent();
        String cardAgreement = intent.getStringExtra("cardAgreement");
        mParkingLotDTO = GsonHelper.fromJson(intent.getStringExtra("json"), ParkingLotDTO.class);
        // Without an agreement URL the web container stays empty, but the agree area still
        // responds to taps.
        if(!Utils.isNullString(cardAgreement)){
            getSupportFragmentManager().beginTransaction().replace(R.id.web_container,
                    WebViewFragment.newInstance(cardAgreement, null, false)).commit();
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.agree_container:
                    // The lot's data list decides the branch: a non-empty list goes to license
                    // upload, while an empty or null one sends the card request directly.
                    ArrayList<String> licenses = (ArrayList<String>) mParkingLotDTO.getData();
                    Bundle extras = intent.getExtras();
                    if (CollectionUtils.isNotEmpty(licenses)) {
                        extras.putStringArrayList("licenses", licenses);
                        extras.putInt("index", 1);
                        // Example: one license gives progress_visible 8, and three licenses give
                        // 0. The index passed to the upload screen starts at 1.
                        extras.putInt("progress_visible", licenses.size() == 1?8:0);
                        UploadLicenseActivity.actionActivity(AgreementActivity.this, extras, null);
                    } else {
                        // carSeriesId falls back to 0 when missing, while addressId and
                        // invoiceType are read as serializable Longs and stay null when absent.
                        // The last two arguments are passed as null and an empty string.
                        mHandler.requestParkingCard(mParkingLotDTO.getId(), intent.getStringExtra("plateNumber"),
                                intent.getStringExtra("name"), intent.getLongExtra("carSeriesId",0), intent.getStringExtra("carSeriesName"),
                                intent.getStringExtra("carBrand"), intent.getStringExtra("carColor"), intent.getStringExtra("cardTypeId"),
                                (Long)intent.getSerializableExtra("addressId"), (Long) intent.getSerializableExtra("invoiceType"),
                                null, "");

                    }
                    break;
            }
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        RequestParkingCardRestResponse restResponse = (RequestParkingCardRestResponse) response;
        restResponse.getResponse();
        Bundle extras = intent.getExtras();
        // The success screen gets the original extras with progress_visible forced to 8. This page
        // then closes, so back navigation skips it.
        extras.putInt("progress_visible", 8);
        UploadSuccessActivity.actionActivity(AgreementActivity.this, extras);
        finish();
    }

    private ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void call(Request request) {
            AgreementActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // RUNNING shows the activity's progress indicator, and both DONE and QUIT hide it, so
            // a request that quits does not leave it on screen.
            switch (state) {
                case QUIT:
                case DONE:
                    AgreementActivity.this.hideProgress();
                    break;
                case RUNNING:
                    AgreementActivity.this.showProgress();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // Hides progress on error too, then returns false.
            AgreementActivity.this.hideProgress();
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent requestContext,
                                     int requestCode) {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

    };
}
