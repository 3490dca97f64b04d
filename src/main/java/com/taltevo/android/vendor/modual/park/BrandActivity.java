/*
 * Loads the parking car series from a REST request and shows them as a letter-indexed list.
 * onCreate builds the views, hooks up the listeners and sends the request; onRestComplete turns
 * the response into one flat list of header and brand rows, which the adapter, the click listener
 * and the side bar all share. The UiSceneView overlay shows loading until the request reports
 * DONE, and shows failure on an error or on QUIT; its retry sends the request again. Picking a
 * brand opens BrandCategoryActivity for a result, and an OK result with request code 1 closes this
 * screen as well.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.techpark.park.ListParkingCarSeriesRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.tools.PinyinUtil;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.adapter.BrandAdapter;
import com.taltevo.android.vendor.modual.park.model.Item;
import com.taltevo.android.vendor.modual.park.widget.SideBar;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCarSeriesCommand;
import com.taltevo.rest.parking.ListParkingCarSeriesResponse;
import com.taltevo.rest.parking.ListParkingCarSeriesRestResponse;
import com.taltevo.rest.parking.ParkingCarSerieDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own REST callback, side-bar letter listener and retry listener, so all three kinds
 * of event arrive in this class.
 */
public class BrandActivity extends BaseFragmentActivity implements RestCallback, SideBar.OnTouchingLetterChangedListener, UiSceneView.OnUiSceneRetryListener {
    private static final String TAG = BrandActivity.class.getSimpleName();

    private PinnedSectionListView mListView;
    private SideBar mSideBar;
    private TextView mDialog;
    private BrandAdapter mAdapter;
    /**
     * Letters that already have a header row, kept in the order they were first met; the same list
     * later becomes the side bar's letters.
     */
    private ArrayList<String> groups = new ArrayList<String>();
    /**
     * Flat rows shown by the list, mixing letter headers and brands; a list view position maps
     * straight to an index here.
     */
    ArrayList<Item> items = new ArrayList<Item>();

    private FrameLayout mLayoutContainer;
    private FrameLayout mLayoutRoot;
    private UiSceneView mUiSceneView;
    public static void actionActivity(Context context){
        Intent intent = new Intent(context, BrandActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        initView();
        initListener();
        initData();
    }

    private void initView(){
        mLayoutContainer = (FrameLayout) findViewById(R.id.root_container);
        mLayoutRoot = (FrameLayout) findViewById(R.id.frame_root);
        mUiSceneView = new UiSceneView(this, mLayoutRoot);
        mUiSceneView.setFailedMsg(R.string.activity_shots_loading_failed);
        mUiSceneView.setEmptyOrFailedShowDelayMillis(100);
        mLayoutContainer.addView(mUiSceneView.getView());
        // Starts in the loading scene; after this only the REST callbacks below change it.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        mSideBar = (SideBar)findViewById(R.id.side_bar);
        mDialog = (TextView)findViewById(R.id.dialog);
        mListView = (PinnedSectionListView)findViewById(R.id.list);
        // While a letter is touched, the side bar shows it in this dialog view.
        mSideBar.setTextView(mDialog);
        mListView.setShadowVisible(false);
    }

    private void initListener(){
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes items directly because the adapter is built over this same
                // list.
                Item item = items.get(position);
                // type 1 is a brand row, type 0 a letter section header
                if(item.type == 1){
                    // Opens the brand with request code 1, which onActivityResult below watches
                    // for.
                    BrandCategoryActivity.actionActivity(BrandActivity.this, item.parentId, item.text);
                }
            }
        });
        mSideBar.setOnTouchingLetterChangedListener(this);
        mUiSceneView.setOnRetryListener(this);
    }

    private void initData(){
        listParkingCarSeries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_manual_add, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()){
           case R.id.action_add:
               AddModelActivity.actionActivity(this);
               break;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void listParkingCarSeries(){
        ListParkingCarSeriesCommand cmd = new ListParkingCarSeriesCommand();
        ListParkingCarSeriesRequest request = new ListParkingCarSeriesRequest(this, cmd);
        request.setRestCallback(this);
        // Results come back through onRestComplete, onRestError and onRestStateChanged, because
        // this activity is registered as the callback.
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListParkingCarSeriesRestResponse restResponse = (ListParkingCarSeriesRestResponse) response;
        ListParkingCarSeriesResponse parkingResponse = restResponse.getResponse();
        List<ParkingCarSerieDTO> parkingCardDTOList = parkingResponse.getCarSeries();
        // Rows follow the response order, and each new first letter gets one header just before
        // the first brand that starts with it. For example, sort keys starting with a, b, b give
        // header A, brand, header B, brand, brand, and the side bar gets A and B.
        for(ParkingCarSerieDTO parkingCarSerieDTO : parkingCardDTOList){
            String pinyin = PinyinUtil.getSortKey(parkingCarSerieDTO.getName());
            // A name with an empty sort key gets no header, but its brand row is still added
            // below.
            if(!TextUtils.isEmpty(pinyin)){
                String firstLetter = pinyin.substring(0,1).toUpperCase();
                if(!groups.contains(firstLetter)){
                    groups.add(firstLetter);
                    Item item = new Item();
                    item.type = 0;
                    item.text = firstLetter;
                    items.add(item);
                }
            }
            Item item = new Item();
            item.type = 1;
            item.text = parkingCarSerieDTO.getName();
            item.parentId = parkingCarSerieDTO.getId();
            items.add(item);
        }
        // The side bar letters come from groups in first-seen order.
        mSideBar.setB(groups.toArray(new String[groups.size()]));
        mAdapter = new BrandAdapter(this, -1, items);
        mListView.setAdapter(mAdapter);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any other state leaves the scene as it is.
        switch (state){
            case DONE:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                break;
            case QUIT:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
        }
    }

    @Override
    public void onTouchingLetterChanged(String string) {
        // The side bar can be touched before the brands have loaded (no adapter yet).
        if (mAdapter == null) {
            return;
        }
        int position = mAdapter.getPositionForSection(string.charAt(0));
        // A result of -1 means there is no row for that letter, so the list stays where it is.
        if(position != -1){
            mListView.setSelection(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result closes this screen, and request code 1 is the code used when a brand
        // is opened.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    // Skips finish when the activity is already closing.
                    if(isFinishing()){
                        return ;
                    }
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onUiSceneRetry() {
        // A retry sends the same request again.
        listParkingCarSeries();
    }
}
