/*
 * Shows a picker of addresses decoded from a JSON response handed in by the caller, grouped as
 * family, organization and history lists, and hands the chosen one back. Callers launch it through
 * one of the static actionActivityForResult methods. Their extras are read by parseArguments, then
 * initView wires the click handlers and initData fills the three AddressCheck lists and their
 * adapters. Tapping a listed address returns it through setResult, while tapping the new-address
 * row posts an EventAddressData on EventBus instead. Long-pressing a history entry sends a delete
 * request whose callback posts a refresh event and removes that row.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.propertyrepairflow.adapter.ChooseAddressAdapter;
import com.taltevo.android.vendor.modual.propertyrepairflow.adapter.HistoryAddressAdapter;
import com.taltevo.android.vendor.modual.propertyrepairflow.common.ConstantPrFlow;
import com.taltevo.android.vendor.modual.propertyrepairflow.model.AddressCheck;
import com.taltevo.android.vendor.modual.propertyrepairflow.model.EventAddressData;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.DeleteTaskHistoryAddressRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.organization.OrgAddressDTO;
import com.taltevo.rest.pmtask.DeleteTaskHistoryAddressCommand;
import com.taltevo.rest.pmtask.GetUserRelatedAddressByCommunityResponse;
import com.taltevo.rest.pmtask.GetUserRelatedAddressesByCommunityRestResponse;
import com.taltevo.rest.pmtask.PmTaskAddressType;
import com.taltevo.rest.pmtask.PmTaskHistoryAddressDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class ChooseAddressActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Points at the most recently created instance; assigned in onCreate.
     */
    public static ChooseAddressActivity instance =null;

    private static final String EXTRA_DATA_JSON = "data_json";
    private static final String EXTRA_CHOOSEN_ID = "choosen_id";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_CHOOSEN_NAME = "choosen_name";

    /**
     * Passed in through EXTRA_TYPE, forwarded to NewAddressActivity and copied into the
     * EventAddressData posted when the new-address row is picked.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_CONTACT = 2;

    private LinearLayout mLayoutFamilyHeader;
    private LinearLayout mLayoutEnterpriseHeader;
    private NoScrollListView mFamilyLv;
    private NoScrollListView mEnterpriseLv;
    private NoScrollListView mLvHistoryAddress;
    private RelativeLayout mLayoutAddress;
    private LinearLayout mLayoutNewAddress; //代下单时新填写的地址
    private TextView mTvNewAddress;
    private ImageView mCheckImg;

    private ChooseAddressAdapter mFamilyAdapter;
    private ChooseAddressAdapter mEnterpriseAdapter;
    private HistoryAddressAdapter mAdapter;

    /**
     * These lists back the three adapters. Each entry's choosen flag drives its check mark, and
     * the item handlers leave at most one flag true per list.
     */
    private List<AddressCheck> mFamilyData = new ArrayList<>();
    private List<AddressCheck> mEnterpriseData = new ArrayList<>();
    private List<AddressCheck> mHistoryData =  new ArrayList<>();

    private String mJsonData;
    /**
     * Compared against address ids to pre-mark an entry. 0 is the default when the extra is
     * absent, and in that case initData shows the check on the new-address row.
     */
    private long mChoosenId;
    private String mChoosenName;
    private int mCurType;


    /**
     * This overload sets no EXTRA_CHOOSEN_NAME, so mChoosenName stays null and no history entry
     * gets pre-marked. A null context or json makes the call a silent no-op.
     */
    public static void actionActivityForResult(Activity context, String json, long choosenId, int type,int requestCode) {
        if (context == null || json == null) return;
        Intent intent = new Intent(context, ChooseAddressActivity.class);
        intent.putExtra(EXTRA_DATA_JSON, json);
        intent.putExtra(EXTRA_CHOOSEN_ID, choosenId);
        intent.putExtra(EXTRA_TYPE,type);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * Same launch as the overload above, but the name lets initData match a history entry by both
     * text and id.
     */
    public static void actionActivityForResult(Activity context, String json, long choosenId,String choosenName, int type,int requestCode) {
        if (context == null || json == null) return;
        Intent intent = new Intent(context, ChooseAddressActivity.class);
        intent.putExtra(EXTRA_DATA_JSON, json);
        intent.putExtra(EXTRA_CHOOSEN_ID, choosenId);
        intent.putExtra(EXTRA_CHOOSEN_NAME,choosenName);
        intent.putExtra(EXTRA_TYPE,type);
        context.startActivityForResult(intent,requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address_flow);
        instance = this;
        // The guard avoids registering twice, which EventBus would reject.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The order matters: initData reads the fields set by parseArguments and changes
        // visibility on the views that initView looks up.
        parseArguments();
        initView();
        initData();
    }

    private void initView(){
        mLayoutFamilyHeader = (LinearLayout)findViewById(R.id.layout_family_header);
        mLayoutEnterpriseHeader = (LinearLayout)findViewById(R.id.layout_enterprise_header);
        mFamilyLv = (NoScrollListView)findViewById(R.id.list_family_addr);
        mEnterpriseLv = (NoScrollListView)findViewById(R.id.list_enterprise_addr);
        mLvHistoryAddress = (NoScrollListView)findViewById(R.id.list_history_address);
        mLayoutAddress = (RelativeLayout) findViewById(R.id.layout_address);
        mLayoutNewAddress = (LinearLayout) findViewById(R.id.layout_new_address);
        mTvNewAddress = (TextView) findViewById(R.id.tv_new_address);
        mCheckImg = (ImageView) findViewById(R.id.img_checked);

        // Opens NewAddressActivity with the current type and leaves this picker open underneath.
        mLayoutAddress.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                NewAddressActivity.actionActivity(ChooseAddressActivity.this,mCurType);
            }
        });

        mLayoutNewAddress.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Clears every choice in all three lists so that only the new-address row shows as
                // checked.
                mCheckImg.setVisibility(View.VISIBLE);

                // A non-empty list also means its adapter exists, because initData creates each
                // adapter exactly when its list receives entries.
                if (CollectionUtils.isNotEmpty(mFamilyData)){
                    for(AddressCheck check : mFamilyData){
                        check.setChoosen(false);
                    }
                    mFamilyAdapter.notifyDataSetChanged();
                }

                if(CollectionUtils.isNotEmpty(mEnterpriseData)){
                    for(AddressCheck check : mEnterpriseData){
                        check.setChoosen(false);
                    }
                    mEnterpriseAdapter.notifyDataSetChanged();
                }

                if(CollectionUtils.isNotEmpty(mHistoryData)){
                    for( AddressCheck check : mHistoryData){
                        check.setChoosen(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                EventAddressData eventAddressData = new EventAddressData();
                // Only values 1 and 2 are copied. Any other type leaves the event's type at its
                // default.
                if( mCurType == TYPE_NORMAL ){
                    eventAddressData.setType(TYPE_NORMAL);
                }else if( mCurType == TYPE_CONTACT ){
                    eventAddressData.setType(TYPE_CONTACT);
                }
                // Address id 0 marks this as an address with no stored record. This matches
                // initData, where mChoosenId 0 puts the check on this row.
                eventAddressData.setAddress(ConstantPrFlow.newInsteadAddress);
                eventAddressData.setAddressId(0L);
                eventAddressData.setExtra(ConstantPrFlow.newInsteadAddressExtra);
                eventAddressData.setNewAddress(true);
                // The result travels only over the bus. No setResult is called, so the caller's
                // onActivityResult sees Android's default cancelled result.
                EventBus.getDefault().post(eventAddressData);

                finish();
            }
        });


        mFamilyLv.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single-choice loop. For example, tapping position 2 of 4 entries sets index 2
                // true and indexes 0, 1 and 3 false.
                if(mFamilyData == null || mFamilyData.size() == 0)
                    return;

                int size = mFamilyData.size();
                for(int i = 0; i < size; i++){
                    if(position == i){
                        mFamilyData.get(i).setChoosen(true);
                    }else{
                        mFamilyData.get(i).setChoosen(false);
                    }
                }

                mFamilyAdapter.notifyDataSetChanged();

                //选择地址结果返回,返回到上一页显示
                Intent intent = new Intent();
                // The caller reads the result by these keys: address text, address id, and the
                // FAMILY code as the address type.
                intent.putExtra("address", mFamilyData.get(position).getAddress() );
                intent.putExtra("address_id", mFamilyData.get(position).getAddressId());
                intent.putExtra("address_type", PmTaskAddressType.FAMILY.getCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        mEnterpriseLv.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mEnterpriseData == null || mEnterpriseData.size() == 0)
                    return;

                int size = mEnterpriseData.size();
                for(int i = 0; i < size; i++){
                    if(position == i){
                        mEnterpriseData.get(i).setChoosen(true);
                    }else{
                        mEnterpriseData.get(i).setChoosen(false);
                    }
                }

                mEnterpriseAdapter.notifyDataSetChanged();

                //选择地址结果返回,返回到上一页显示
                Intent intent = new Intent();
                intent.putExtra("address", mEnterpriseData.get(position).getAddress() );
                intent.putExtra("address_id", mEnterpriseData.get(position).getAddressId());
                intent.putExtra("address_type", PmTaskAddressType.ORGANIZATION.getCode());
                // Only organization picks add org_address_id, with ORGANIZATION as the address
                // type.
                intent.putExtra("org_address_id", mEnterpriseData.get(position).getOrganizationId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mLvHistoryAddress.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mHistoryData == null || mHistoryData.size() == 0)
                    return;
                int size = mHistoryData.size();
                for (int i = 0; i < size; i++) {
                    if (position == i) {
                        mHistoryData.get(i).setChoosen(true);
                    } else {
                        mHistoryData.get(i).setChoosen(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // History picks return the building name but no address_type extra.
                intent.putExtra("address", mHistoryData.get(position).getAddress());
                intent.putExtra("address_id", mHistoryData.get(position).getAddressId());
                intent.putExtra("building",mHistoryData.get(position).getBuildingName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mLvHistoryAddress.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog dlg = new AlertDialog.Builder(ChooseAddressActivity.this)
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage("是否删除")
                        .setPositiveButton(R.string.dialog_ok_button_text,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The item is read from the list when OK is pressed. The
                                        // position is passed along so the delete callback can
                                        // remove the same row.
                                        AddressCheck addressCheck = (AddressCheck) parent.getItemAtPosition(position);
                                        deleteTaskHistoryAddress(addressCheck.getAddressId(),position);

                                    }
                                }
                        )
                        .setNegativeButton(R.string.dialog_cancel_button_text, null).create();
                dlg.show();
                // 消费长按事件，不再触发点击
                return true;
             }
        });

    }

    /**
     * The command carries the server-side id to delete. The request's own id is set to the list
     * position, which onRestComplete later uses as the index to remove.
     */
    private void deleteTaskHistoryAddress(Long id,int position){
        DeleteTaskHistoryAddressCommand cmd = new DeleteTaskHistoryAddressCommand();
        cmd.setId(id);
        DeleteTaskHistoryAddressRequest request = new DeleteTaskHistoryAddressRequest(ChooseAddressActivity.this,cmd);
        request.setRestCallback(this);
        request.setId(position);
        RestRequestManager.addRequest(request.call(),this);
    }

    private void parseArguments() {
        Intent intent = getIntent();
        if (null != intent) {
            mJsonData = intent.getStringExtra(EXTRA_DATA_JSON);
            // Missing extras fall back to id 0, TYPE_NORMAL, and a null name.
            mChoosenId = intent.getLongExtra(EXTRA_CHOOSEN_ID,0);
            mCurType = intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL);
            mChoosenName = intent.getStringExtra(EXTRA_CHOOSEN_NAME);
        }
    }

    private void initData(){

        // Both headers and the family list start hidden. Each is shown again only when its data
        // turns out to be non-empty.
        mLayoutFamilyHeader.setVisibility(View.GONE);
        mLayoutEnterpriseHeader.setVisibility(View.GONE);
        mFamilyLv.setVisibility(View.GONE);

        // These static flags in ConstantPrFlow switch on the on-behalf mode. In that mode the
        // new-address row appears only when a typed address exists, history is hidden, and the
        // organization list is made visible even if it ends up empty.
        if(ConstantPrFlow.isInsteading || ConstantPrFlow.isInstead){
            if(ConstantPrFlow.newInsteadAddress != null){
                mLayoutNewAddress.setVisibility(View.VISIBLE);
                mTvNewAddress.setText(ConstantPrFlow.newInsteadAddress);
                if(0 == mChoosenId){ //没有地址
                    mCheckImg.setVisibility(View.VISIBLE); //显示打勾
                }else{
                    mCheckImg.setVisibility(View.INVISIBLE);
                }

            }else{
                mLayoutNewAddress.setVisibility(View.GONE);
            }
            mEnterpriseLv.setVisibility(View.VISIBLE);
            mLvHistoryAddress.setVisibility(View.GONE);

        }

        GetUserRelatedAddressesByCommunityRestResponse response =  GsonHelper.fromJson(mJsonData, GetUserRelatedAddressesByCommunityRestResponse.class);
        // If the decoded wrapper holds no response body, all three lists stay empty and only the
        // instead-mode rows can show.
        GetUserRelatedAddressByCommunityResponse getUserRelatedAddressResponse = response.getResponse();

        if(getUserRelatedAddressResponse != null){
            List<FamilyDTO> familyList = getUserRelatedAddressResponse.getFamilyList();
            if(CollectionUtils.isNotEmpty(familyList)){
                for(FamilyDTO familyDTO : familyList){
                    AddressCheck check = new AddressCheck();

                    check.setAddress(familyDTO.getAddress());
                    check.setAddressId(familyDTO.getAddressId());
                    check.setBuildingName(familyDTO.getBuildingName());

                    // Exact id match. For example, mChoosenId 15 marks the family entry whose
                    // address id is 15. An organization entry with the same id would be marked
                    // too.
                    if(mChoosenId == check.getAddressId()){
                        check.setChoosen(true);
                    }else{
                        check.setChoosen(false);
                    }

                    mFamilyData.add(check);
                }
                mFamilyAdapter = new ChooseAddressAdapter(this, mFamilyData);
                mFamilyLv.setAdapter(mFamilyAdapter);

                mLayoutFamilyHeader.setVisibility(View.VISIBLE);
                mFamilyLv.setVisibility(View.VISIBLE);
            }

            List<OrgAddressDTO> enterpriseList = getUserRelatedAddressResponse.getOrganizationList();
            if(CollectionUtils.isNotEmpty(enterpriseList)){
                for (OrgAddressDTO orgAddressDTO : enterpriseList) {
                    AddressCheck check = new AddressCheck();
                    check.setAddress(orgAddressDTO.getAddress());
                    check.setAddressId(orgAddressDTO.getAddressId());
                    check.setOrganizationId(orgAddressDTO.getOrganizationId());
                    check.setBuildingName(orgAddressDTO.getBuildingName());
                    if (mChoosenId == check.getAddressId()) {
                        check.setChoosen(true);
                    } else {
                        check.setChoosen(false);
                    }
                    mEnterpriseData.add(check);
                }

                // The organization list reuses the same adapter class as the family list, over its
                // own data.
                mEnterpriseAdapter = new ChooseAddressAdapter(this, mEnterpriseData);
                mEnterpriseLv.setAdapter(mEnterpriseAdapter);

                mLayoutEnterpriseHeader.setVisibility(View.VISIBLE);
                mEnterpriseLv.setVisibility(View.VISIBLE);
            }

            List<PmTaskHistoryAddressDTO> historyAddresses = getUserRelatedAddressResponse.getHistoryAddresses();
            if(CollectionUtils.isNotEmpty(historyAddresses)){
                for (PmTaskHistoryAddressDTO historyAddress : historyAddresses){
                    AddressCheck check = new AddressCheck();
                    check.setAddress(historyAddress.getAddress());
                    check.setAddressId(historyAddress.getId());
                    check.setBuildingName(historyAddress.getBuildingName());
                    // A history entry is pre-marked only when both the name and the id match. If
                    // either text is empty, setChoosen is not called and the entry keeps
                    // AddressCheck's default flag.
                    if (!TextUtils.isEmpty(mChoosenName) && !TextUtils.isEmpty(historyAddress.getAddress())){
                        if (historyAddress.getAddress().equals(mChoosenName) && mChoosenId == historyAddress.getId()){
                            check.setChoosen(true);
                        }else {
                            check.setChoosen(false);
                        }
                    }
                    mHistoryData.add(check);
                }
                // Unlike the other two lists, the history list has no header to reveal here.
                mAdapter = new HistoryAddressAdapter(mHistoryData);
                mLvHistoryAddress.setAdapter(mAdapter);
            }
        }
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // In this class only deleteTaskHistoryAddress registers this activity as a callback, so
        // the command is always the delete command it built.
        long id = ((DeleteTaskHistoryAddressCommand)request.getCommand()).getId() ;
        EventAddressData eventAddressData = new EventAddressData();
        // If the deleted entry was the current selection, the event clears it with an empty
        // address and id 0. Otherwise it re-sends the current name and id. Both cases set refresh.
        if(id == mChoosenId){
            eventAddressData.setAddress("");
            eventAddressData.setAddressId(0L);
            eventAddressData.setExtra("");
            eventAddressData.setType(ChooseAddressActivity.TYPE_NORMAL);
            eventAddressData.setRefresh(true);
        }else{
            eventAddressData.setAddress(mChoosenName);
            eventAddressData.setAddressId(mChoosenId);
            eventAddressData.setType(ChooseAddressActivity.TYPE_NORMAL);
            eventAddressData.setRefresh(true);
        }
        EventBus.getDefault().post(eventAddressData);
        // The request id holds the list position set in deleteTaskHistoryAddress. For example,
        // deleting the third row removes index 2 and redraws the list.
        mHistoryData.remove(request.getId());
        mAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, mirroring the guard in onCreate.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
