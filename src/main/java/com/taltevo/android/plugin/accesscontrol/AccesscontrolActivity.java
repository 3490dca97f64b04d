/*
 * Hosts the access-control screen, which shows a QR-code access fragment, a smart access fragment,
 * or a two-tab bar that switches between them. onCreate must call parseArguments before initView.
 * parseArguments reads the source and requested tab from the intent extras, plus the cached
 * capability flags. initView then builds the smart fragment with the source type and lets
 * verifyDisplay choose the layout from those flags. Tab clicks go through switchTab, which
 * restyles the tab labels and toggles the options-menu group, and switchContent, which hides one
 * fragment and adds or shows the other.
 */
package com.taltevo.android.plugin.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.plugin.accesscontrol.fragment.QrAccessFragment;
import com.taltevo.android.plugin.accesscontrol.fragment.SmartAccessFragment;
import com.taltevo.android.plugin.accesscontrol.model.AccessCapability;
import com.taltevo.android.plugin.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.MainActivity;

public class AccesscontrolActivity extends BaseFragmentActivity {

    /**
     * Intent extra keys read back by parseArguments; each defaults to 0 when absent.
     */
    public static final String EXTRA_SOURCE = "intentSource";
    public static final String EXTRA_CUR_SHOW_TYPE = "curShowType";

    public static final int TYPE_NOTIFICATION = 1;

    public static final int TYPE_ACTIVITY = 2;

    //显示智能门禁
    public static final int TYPE_SMART = 1;

    //显示二维码门禁
    public static final int TYPE_QR = 2;

    /**
     * Menu kept from onCreateOptionsMenu. It stays null until then, and also when neither smart
     * access nor my-key display is enabled, so every toggle goes through the null check in
     * showOrHiddenMenu.
     */
    private Menu mMenu;
    //二维码门禁capapility
    private int mCapapilityQr;
    //智能门禁capapility
    private int mCapapilitySmart;
    /**
     * Like the two flags above, 1 means enabled; together with the smart flag it decides whether
     * the options menu is inflated.
     */
    private int mCapapilityShowMyKey;

    /**
     * Highlight flag from the cached capability, passed unchanged to each new QR fragment.
     */
    private int mHighlight;
    /**
     * Source type from the launching intent, handed to the smart fragment in initView.
     */
    private int sourceType;
    //记录当前展示，0为二维码，1为智能门禁
    private int curShowType;

    // ====== 第一个Tab
    private QrAccessFragment qrAccessFragment;
    // ====== 第二个Tab
    private SmartAccessFragment smartAccessFragment;

    private LinearLayout layoutTab;
    private View tabLine;
    private TextView firstTabTv;
    private TextView secondTabTv;
    private View firstTabBottom;
    private View secondBottom;


    /**
     * Starts this screen with the title, source type and initial tab as extras. The context must
     * be an Activity, because it is cast to apply the opening transition.
     */
    public static void actionActivity(Context context,String actionBarTitle ,int sourceType,int curShowType) {
        Intent intent = new Intent(context, AccesscontrolActivity.class);
        intent.putExtra("displayName", actionBarTitle);
        intent.putExtra(EXTRA_SOURCE, sourceType);
        intent.putExtra(EXTRA_CUR_SHOW_TYPE, curShowType);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_main);
        // Uses the inherited action bar title when it is set, otherwise a fixed default title.
        if(!TextUtils.isEmpty(mActionBarTitle))
            setTitle(mActionBarTitle);
        else
            setTitle("门禁");
        // Must come before initView, because verifyDisplay reads the capability flags and
        // curShowType that this sets.
        parseArguments();
        initView();
    }

    private void initView() {
        layoutTab = (LinearLayout) findViewById(R.id.layout_tab);
        tabLine = (View) findViewById(R.id.view_tab_line);
        firstTabTv = (TextView) findViewById(R.id.first_tab_textview);
        firstTabBottom = (View) findViewById(R.id.first_tab_bottom);
        secondTabTv = (TextView) findViewById(R.id.second_tab_textview);
        secondBottom =  (View) findViewById(R.id.second_tab_bottom);

        // The smart fragment is created once here and reused for the life of this activity; the QR
        // fragment is created later, when showTab or hideTab picks a layout.
        smartAccessFragment = new SmartAccessFragment();
        smartAccessFragment.setSourceType(sourceType);

        findViewById(R.id.first_tab).setOnClickListener(mMildClickListener);
        findViewById(R.id.second_tab).setOnClickListener(mMildClickListener);
        verifyDisplay();
    }

    private void parseArguments(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Missing extras default to 0; verifyDisplay treats a curShowType of 0 the same as the
            // QR tab.
            sourceType = bundle.getInt(EXTRA_SOURCE,0);
            curShowType = bundle.getInt(EXTRA_CUR_SHOW_TYPE,0);
        }
        // Without a cached capability every flag stays 0.
        AccessCapability accessCapapility = CacheDoorKey.loadAccessCapapility(this);
        if(accessCapapility != null){
            mCapapilitySmart = accessCapapility.getIsSupportSmart();
            mCapapilityQr = accessCapapility.getIsSupportQR();
            mCapapilityShowMyKey = accessCapapility.getIsShowMyKey();
            mHighlight = accessCapapility.getIsHighlight();
        }

    }

    private void verifyDisplay(){
        // Tabs appear only when both the QR and smart flags are 1. Example: with flags 1 and 1,
        // curShowType 1 (TYPE_SMART) opens tab 1, while 0 or 2 opens tab 0. Otherwise the bar is
        // hidden and QR is shown if its flag is 1, else smart, even when the smart flag is 0 as
        // well.
        if(mCapapilityQr == 1 && mCapapilitySmart == 1) {
            //都有，默认显示二维码
            if(curShowType==TYPE_SMART){
                //智能门禁
                showTab(1);
            }else{
                //二维码门禁
                showTab(0);
            }
        }else{
            //二维码门禁
          if (mCapapilityQr == 1)
              hideTab(0);
          else{
                //智能门禁
              hideTab(1);
          }
        }
    }


    public SmartAccessFragment getSmartAccessFragment(){
        return smartAccessFragment;
    }

    /***
     * 切换Tab的选中样式
     * @param index 0代表门禁二维码，1代表智能门禁
     */
    private void switchTab(int index) {
        // Index 0 colours the first tab and hides the menu group; index 1 does the reverse and
        // shows it. Any other index changes nothing. When called from onCreate, mMenu is still
        // null, so only the colours change.
        if (index == 0) {
            firstTabTv.setTextColor(ContextCompat.getColor(AccesscontrolActivity.this, R.color.sdk_color_theme));
            firstTabBottom.setBackgroundColor(ContextCompat.getColor(AccesscontrolActivity.this, R.color.sdk_color_theme));
            secondTabTv.setTextColor(ContextCompat.getColor(AccesscontrolActivity.this, R.color.sdk_color_gray_light));
            secondBottom.setBackgroundColor(Color.TRANSPARENT);
            showOrHiddenMenu(mMenu,false);
        } else if (1 == index) {
            firstTabTv.setTextColor(ContextCompat.getColor(AccesscontrolActivity.this, R.color.sdk_color_gray_light));
            firstTabBottom.setBackgroundColor(Color.TRANSPARENT);
            secondTabTv.setTextColor(ContextCompat.getColor(AccesscontrolActivity.this, R.color.sdk_color_theme));
            secondBottom.setBackgroundColor(ContextCompat.getColor(AccesscontrolActivity.this, R.color.sdk_color_theme));
            showOrHiddenMenu(mMenu,true);
        }
    }



    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The first tab hides smart and shows QR; the second hides QR and shows smart.
            // Whichever fragment showTab did not place is added to the container on its first
            // click.
            switch (v.getId()) {
                case R.id.first_tab:
                    switchContent(smartAccessFragment, qrAccessFragment);
                    switchTab(0);
                    break;
                case R.id.second_tab:
                    switchTab(1);
                    switchContent(qrAccessFragment,  smartAccessFragment);
                    break;
            }
        }
    };


    /***
     * 显示Tab栏
     * @param defaultTab 默认展示第几个tab，从0开始，0代表门禁二维码，1代表智能门禁
     */
    private void showTab(int defaultTab){
        // The bar is made visible before the index is checked, so an out-of-range index leaves it
        // shown with only a toast and no content.
        layoutTab.setVisibility(View.VISIBLE);
        tabLine.setVisibility(View.VISIBLE);
        int size = layoutTab.getChildCount();
        if (defaultTab >= size) {
            ToastManager.showToastShort(AccesscontrolActivity.this, "传入默认Tab号大于Tab总数");
        }else {
            switchTab(defaultTab);
            // The QR fragment is created even when the smart tab is the default. This gives the
            // first-tab click a non-null fragment; without it, switchContent would do nothing.
            qrAccessFragment = qrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight);
            // replace clears the container, so at first only the default fragment is attached.
            if(defaultTab==0){
                getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, qrAccessFragment).commit();
            }else{
                getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, smartAccessFragment).commit();
            }
        }
    }

    public void hideTab(int showIndex){
        // Visibility is set to gone only once; repeated calls just swap the content.
        if (layoutTab.getVisibility()!= View.GONE) {
            layoutTab.setVisibility(View.GONE);
            tabLine.setVisibility(View.GONE);
        }
        if(showIndex == 0){
            qrAccessFragment = qrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight);
            getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, qrAccessFragment).commit();
        }else{
            getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, smartAccessFragment).commit();
        }
    }


    /**
     * 切换当前显示的Fragment
     */
    public void switchContent(Fragment from, Fragment to){
        // Does nothing when either fragment is null. Fragments are hidden rather than removed, so
        // each keeps its state across tab switches; 'to' is added to the container on first use.
        if (to != null && from != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                ft.hide(from).add(R.id.contentLayout, to).commit();
            } else {
                ft.hide(from).show(to).commit();
            }
        }

    }


    /**
     * Toggles the whole main menu group; has no effect while the menu is null.
     */
    public void showOrHiddenMenu(Menu menu,boolean isShowMenu) {
        if (menu != null) {
            menu.setGroupVisible(R.id.main_menu_group, isShowMenu);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finishes and restarts with the new intent, so onCreate re-reads the extras and
        // capabilities instead of keeping the old tab state.
        finish();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Brings an existing MainActivity to the top, clearing the activities above it and reusing
        // that instance, before the normal back handling closes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates only when smart access or my-key display is 1, and stores the menu for later
        // toggling. Returning true still lets the menu be displayed when nothing was inflated.
        if (mCapapilitySmart == 1||mCapapilityShowMyKey == 1) {
            mMenu = menu;
            getMenuInflater().inflate(R.menu.menu_accesscontrol_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = false;
        // The my-key item opens MykeyActivity; any other item goes to the base class.
        if (item.getItemId() == R.id.menu_action_mykey) {
            MykeyActivity.actionActivity(this);
            handled = true;
        } else {
            handled = super.onOptionsItemMildSelected(item);
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 1 and RESULT_OK are forwarded to the smart fragment's
        // checkScan with false.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if(smartAccessFragment != null){
                smartAccessFragment.checkScan(false);
            }
        }
    }
}
