package com.taltevo.android.plugin.propertyrepair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.plugin.propertyrepair.adapter.TaskManagePagerAdapter;
import com.taltevo.android.plugin.propertyrepair.fragment.TodoFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;

public class TaskManageActivity extends BaseFragmentActivity {

    private static final String TAG = TaskManageActivity.class.getName();

    public static final String INTENT_COMMUNITY_NAME = "community_name";
    public static final String INTENT_COMMUNITY_ID = "community_id";
    /**
     * Request code for the new-task screen; onActivityResult compares against it to decide whether
     * to refresh the first page.
     */
    private final int REQUEST_CODE = 100;

    private FloatingActionButton mAddFloating;
    private ServicePagerHelper mTabs;
    private ViewPager mViewPager;
    private TaskManagePagerAdapter mViewPagerAdapter;

    private long mCommunityId;
    private String mCommunityName;

    /**
     * Helper for callers that puts the name and id under the two extra keys parseArguments reads
     * back.
     */
    public static void actionActivity(Context context, String communityName, long communityId) {
        Intent i = new Intent(context, TaskManageActivity.class);
        i.putExtra(INTENT_COMMUNITY_NAME, communityName);
        i.putExtra(INTENT_COMMUNITY_ID, communityId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manage);
        setTitle("任务管理");

        // Must run before initView, which passes mCommunityId to the first page's fragment.
        parseArguments();
        initView();
    }

    private void initView() {
        mAddFloating = (FloatingActionButton) findViewById(R.id.floating_add);
        mTabs = (ServicePagerHelper) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // Keeps up to two pages on each side of the current one alive, so their fragments stay
        // attached while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPagerAdapter = new TaskManagePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabs.setShouldExpand(true);
        mTabs.setViewPager(mViewPager);
        mAddFloating.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                NewtaskActivity.actionActivityForResult(TaskManageActivity.this, mCommunityId, mCommunityName, REQUEST_CODE);
            }
        });

        Fragment fragment = mViewPagerAdapter.getItem(0);
        if (fragment instanceof TodoFragment) {
            TodoFragment todoFragment = (TodoFragment) fragment;
            todoFragment.setOwnerId(mCommunityId);
        }
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing id falls back to 0 and a missing name to null; without any extras both
            // fields keep their defaults, which are also 0 and null.
            mCommunityId = bundle.getLong(INTENT_COMMUNITY_ID, 0);
            mCommunityName = bundle.getString(INTENT_COMMUNITY_NAME);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the list reloads whenever the new-task screen
        // returns, including when it was cancelled.
        if(requestCode == REQUEST_CODE) {
            Fragment fragment = mViewPagerAdapter.getItem(0);
            if (fragment instanceof TodoFragment) {
                TodoFragment todoFragment = (TodoFragment) fragment;
                todoFragment.refreshData();
            }
        }
    }
}
