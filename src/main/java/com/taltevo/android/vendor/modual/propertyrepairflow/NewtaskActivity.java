/*
 * Builds and sends a CreateTaskCommand for the repair flow. onCreate reads the category extras
 * and, when present, the requester name, phone and address extras, and shows them. The commit menu
 * item checks the typed content, fills the command and sends a CreateTaskRequest with this
 * activity as its callback. The owner id is ConstantPrFlow.insteadOwnId while
 * ConstantPrFlow.isInstead is set, and the current community otherwise. A successful reply clears
 * isInstead and closes the screen; an error only shows a toast and keeps the typed content for
 * another try.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.propertyrepair.rest.CreateTaskRequest;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.propertyrepairflow.common.ConstantPrFlow;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.CreateTaskCommand;
import com.taltevo.rest.pmtask.PmTaskOwnerType;

/**
 * Files a repair task of the repair flow: for the category picked in the chooser, or, in the
 * "instead" flow, for the contact and address picked in ChooseContactsActivity in the chosen
 * community.
 */
public class NewtaskActivity extends BaseFragmentActivity implements RestCallback {

    private static final String INTENT_CATEGORY_ID = "categoryId";
    private static final String INTENT_CATEGORY_NAME = "categoryName";

    /**
     * The id fields use 0 to mean "not given", which is also the default when an extra is missing;
     * fields that are 0 are left off the command.
     */
    private long mCategoryId;
    private String mName;
    private String mPhone;
    private String mAddress;
    private long mAddressId;
    private byte mAddressType;
    private long mOrgAddressId;
    private EditText mEtContent;

    public static void actionActivity(Activity context, long categoryId, String categoryName) {
        Intent intent = new Intent(context, NewtaskActivity.class);
        intent.putExtra(INTENT_CATEGORY_ID, categoryId);
        intent.putExtra(INTENT_CATEGORY_NAME, categoryName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newtask_flow);
        setTitle("提交服务");
        Intent intent = getIntent();
        mCategoryId = intent.getLongExtra(INTENT_CATEGORY_ID, 0);
        // The instead_* extras are absent in the ordinary flow, so these stay null and the contact
        // line shows empty.
        mName = intent.getStringExtra("instead_name");
        mPhone = intent.getStringExtra("instead_phone");
        mAddress = intent.getStringExtra("address");
        mAddressId = intent.getLongExtra("address_id", 0);
        mAddressType = intent.getByteExtra("address_type", (byte) 0);
        mOrgAddressId = intent.getLongExtra("org_address_id", 0);
        String category = intent.getStringExtra(INTENT_CATEGORY_NAME);
        ((TextView) findViewById(R.id.tv_category)).setText(category == null ? "" : category);
        ((TextView) findViewById(R.id.tv_contact)).setText(mName == null ? "" : mName + "  " + (mPhone == null ? "" : mPhone));
        ((TextView) findViewById(R.id.tv_address)).setText(mAddress == null ? "" : mAddress);
        mEtContent = (EditText) findViewById(R.id.et_content);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the commit action, which is handled in onOptionsItemMildSelected.
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Any other item, such as navigation, goes to the base class unchanged.
        if (item.getItemId() != R.id.action_commit) {
            return super.onOptionsItemMildSelected(item);
        }
        String content = mEtContent.getText().toString().trim();
        if (Utils.isNullString(content)) {
            ToastManager.showToastShort(this, "服务内容不能为空");
            // Returns true so the tap counts as handled even though nothing is sent.
            return true;
        }
        CreateTaskCommand cmd = new CreateTaskCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        cmd.setOwnerType(PmTaskOwnerType.COMMUNITY.getCode());
        // Filing on someone's behalf targets the community chosen in that flow instead of the
        // user's current one.
        cmd.setOwnerId(ConstantPrFlow.isInstead ? ConstantPrFlow.insteadOwnId : EntityHelper.getCurrentCommunityId());
        // Example: an intent without categoryId gives 0, so setCategoryId is never called and the
        // command goes out without a category.
        if (mCategoryId != 0) {
            cmd.setCategoryId(mCategoryId);
        }
        cmd.setContent(content);
        cmd.setRequestorName(mName);
        cmd.setRequestorPhone(mPhone);
        // The same zero rule holds for the three address fields: with address_id 0, address_type 0
        // and org_address_id 0, only the address text below is set.
        if (mAddressId != 0) {
            cmd.setAddressId(mAddressId);
        }
        if (mAddressType != 0) {
            cmd.setAddressType(mAddressType);
        }
        if (mOrgAddressId != 0) {
            cmd.setAddressOrgId(mOrgAddressId);
        }
        // The address text is set unconditionally, even when it is null.
        cmd.setAddress(mAddress);
        // The progress shown here is hidden again in both onRestComplete and onRestError.
        showProgress("正在提交...");
        CreateTaskRequest request = new CreateTaskRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        // Clearing the flag means a later task uses the current community unless the on-behalf
        // flow sets it again.
        ConstantPrFlow.isInstead = false;
        ToastManager.showToastShort(this, "提交成功");
        // Reports success to a caller that started this screen for a result.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        hideProgress();
        // isInstead is left unchanged on failure, so a retry still files for the same owner.
        ToastManager.showToastShort(this, "提交失败");
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
