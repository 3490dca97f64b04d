/*
 * Shows the department tree as one indented single-choice list and returns the tapped department's
 * id as the activity result. onCreate builds the list and sends a request for the children of the
 * top department id. onRestComplete walks the returned tree depth-first, filling mDepartments and
 * a parallel list of names, binds the names, and checks the row of the current department. The
 * click handler reads mDepartments by row position, so both lists must be filled together and in
 * the same order.
 */
package com.taltevo.android.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.ContactConstants;
import com.taltevo.android.contacts.rest.ListAllChildrenOrganizationsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListAllChildrenOrganizationsCommand;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.admin.OrgListAllChildrenOrganizationsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a department of the tree under the top department (loaded from the server, which also
 * caches it); the current one is checked. Returns the chosen id under ContactConstants.KEY_ORGANIZATION_ID.
 */
public class DepartmentChooseActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Intent extra keys; actionActivityForResult is the only place that writes them.
     */
    private static final String KEY_PATH = "path";
    private static final String KEY_DEPARTMENT_ID = "department_id";
    private static final String KEY_TOP_DEPARTMENT_ID = "top_department_id";

    private ListView mListView;
    /**
     * Departments in display order, so row i of the list view maps to mDepartments.get(i). It is
     * cleared and refilled on each response.
     */
    private final List<OrganizationDTO> mDepartments = new ArrayList<>();

    /**
     * Started from a fragment, so the result comes back to that fragment's onActivityResult under
     * requestCode. departmentId picks the row checked at load, and topDepartmentId is the root of
     * the tree requested.
     */
    public static void actionActivityForResult(Fragment fragment, String path, long departmentId, int requestCode, long topDepartmentId) {
        Intent intent = new Intent(fragment.getContext(), DepartmentChooseActivity.class);
        intent.putExtra(KEY_PATH, path);
        intent.putExtra(KEY_DEPARTMENT_ID, departmentId);
        intent.putExtra(KEY_TOP_DEPARTMENT_ID, topDepartmentId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions match mDepartments because flatten adds each department at the
                // same time as its name. finish follows setResult, so the caller gets RESULT_OK
                // with the id.
                setResult(Activity.RESULT_OK, new Intent().putExtra(ContactConstants.KEY_ORGANIZATION_ID, mDepartments.get(position).getId()));
                finish();
            }
        });
        setContentView(mListView);
        ListAllChildrenOrganizationsCommand cmd = new ListAllChildrenOrganizationsCommand();
        // A missing extra falls back to 0 as the top department id.
        cmd.setId(getIntent().getLongExtra(KEY_TOP_DEPARTMENT_ID, 0));
        ListAllChildrenOrganizationsRequest request = new ListAllChildrenOrganizationsRequest(this, cmd);
        request.setRestCallback(this);
        // The reply arrives in onRestComplete through the callback set just above, and the list
        // stays empty until then.
        executeRequest(request.call());
    }

    /**
     * Pre-order walk: a parent is added before its children, and each level adds four spaces of
     * indent. Example: root A with child B, whose child is C, gives "A", "    B" and "        C"
     * at positions 0, 1 and 2.
     */
    private void flatten(OrganizationDTO department, String indent, List<String> names) {
        mDepartments.add(department);
        names.add(indent + department.getName());
        if (department.getChildrens() != null) {
            for (OrganizationDTO child : department.getChildrens()) {
                flatten(child, indent + "    ", names);
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A response with no body or no menu leaves root null, which yields an empty list.
        OrganizationDTO root = ((OrgListAllChildrenOrganizationsRestResponse) response).getResponse() == null ? null
                : ((OrgListAllChildrenOrganizationsRestResponse) response).getResponse().getOrganizationMenu();
        List<String> names = new ArrayList<>();
        // Cleared before flattening so that a second response does not append duplicates and shift
        // positions.
        mDepartments.clear();
        if (root != null) {
            flatten(root, "", names);
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // Defaults to 0 when the caller gave no department. In CHOICE_MODE_SINGLE, checking a row
        // unchecks the others, so if several rows match, the last one stays checked.
        long current = getIntent().getLongExtra(KEY_DEPARTMENT_ID, 0);
        for (int i = 0; i < mDepartments.size(); i++) {
            // getId() is a Long, so the null check comes first; == then unboxes it and compares
            // values, not references.
            if (mDepartments.get(i).getId() != null && mDepartments.get(i).getId() == current) {
                mListView.setItemChecked(i, true);
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
