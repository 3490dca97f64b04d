/*
 * Hosts the door-opening screen, with one tab for each access method the cached AccessCapability
 * enables: QR, Bluetooth, long-range and face. onCreate reads the intent extras and capability
 * flags, builds the tabs from those flags, then shows the first tab's fragment. Tab selection
 * creates each fragment lazily and switches between them by hiding the current one and adding or
 * showing the next. fromFragment tracks the fragment on screen. The activity also routes menu,
 * back-press and activity-result events.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.BtAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.FaceAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.LongRangeAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.QrAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.WanglongBtFragment;
import com.taltevo.android.plugin.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;

import java.util.ArrayList;
import java.util.List;

public class AccesscontrolActivity extends BaseFragmentActivity{

    /**
     * Used as TabItem ids; createTabItems writes the literals 0 to 3, so these values must stay
     * equal to those literals.
     */
    private final int FRAGMENT_ID_QR = 0;
    private final int FRAGMENT_ID_BT = 1;
    private final int FRAGMENT_ID_LONGRANGE = 2;
    private final int FRAGMENT_ID_FACE = 3;

    public static final String EXTRA_CUR_SHOW_TYPE = "curShowType";
    public static final String EXTRA_SOURCE = "intentSource";
    /**
     * TYPE_SMART and TYPE_QR are values for EXTRA_CUR_SHOW_TYPE, and TYPE_NOTIFICATION and
     * TYPE_ACTIVITY are values for EXTRA_SOURCE; they share the numbers 1 and 2, so the meaning
     * comes from the extra's key.
     */
    public static final int TYPE_SMART = 1;
    public static final int TYPE_QR =2;
    public static final int TYPE_NOTIFICATION = 1;
    public static final int TYPE_ACTIVITY = 2;

    private ZLTabLayout mTabLayout;

    private QrAccessFragment qrAccessFragment;
    private BtAccessFragment btAccessFragment;
    private LongRangeAccessFragment longRangeAccessFragment;
    private FaceAccessFragment faceAccessFragment;
    private WanglongBtFragment wanglongBtFragment;
    private Fragment fromFragment;
    private Menu mMenu;


    /**
     * The capability flags below enable a feature only when equal to 1; they stay 0 when no
     * AccessCapability is cached.
     */
    private int mSupportBt = 0;

    private int mSupportQr = 0;

    private  int curShowType = 0;

    private int mShowMyKey = 0;

    private int mHighlight = 0;

    private int mSupportLongRange = 0;

    private int mSupportFace = 0;

    /**
     * Notification: 1
     * ActivityList: 2
     */
    private int sourceType;

    private List<TabItem> tabList;

    /**
     * The context must be an Activity, since it is cast to one to apply the open transition after
     * starting this screen.
     */
    public static void actionActivity(Context context, String displayName, int sourceType, int showType) {
        Intent intent = new Intent(context, AccesscontrolActivity.class);
        intent.putExtra("displayName", displayName);
        intent.putExtra(EXTRA_SOURCE, sourceType);
        intent.putExtra(EXTRA_CUR_SHOW_TYPE, showType);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_main);
        // Uses the inherited action bar title when one is non-empty; otherwise it falls back to
        // the fixed default title.
        if (!TextUtils.isEmpty(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        } else {
            setTitle("门禁");
        }
        // The order matters: the capability flags must be loaded before initView builds tabs from
        // them, and verifyDisplay reads the tabList that initView creates.
        parseArguments();
        initView();
        verifyDisplay();
    }

    private void initView() {
        mTabLayout = (ZLTabLayout) findViewById(R.id.tab_layout);
        tabList = createTabItems();
        mTabLayout.setTabItems(tabList);
        // A single tab hides the tab bar; with zero tabs the bar stays visible but empty.
        if (tabList != null && 1 == tabList.size()) {
            mTabLayout.setVisibility(View.GONE);
        }else{
            mTabLayout.setVisibility(View.VISIBLE);
        }
        mTabLayout.setOnTabListener(new ZLTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tab position indexes tabList directly, because createTabItems gives each
                // item a position equal to its list index.
                TabItem tabItem = tabList.get(position);
                if (tabItem.getId() == FRAGMENT_ID_QR ) {
                    // Each fragment is created once and then reused, so switching back to a tab
                    // returns the same instance with its state.
                    if (qrAccessFragment == null) {
                        qrAccessFragment = QrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight);
                    }

                    switchContent(fromFragment, qrAccessFragment);
                    fromFragment = qrAccessFragment;
                } else if (tabItem.getId() == FRAGMENT_ID_BT) {
                    if (btAccessFragment == null) {
                        btAccessFragment = new BtAccessFragment();
                        btAccessFragment.setSourceType(sourceType);
                    }
                    switchContent(fromFragment, btAccessFragment);
                    fromFragment = btAccessFragment;
                } else if(tabItem.getId() == FRAGMENT_ID_LONGRANGE){
                    if(longRangeAccessFragment == null){
                        longRangeAccessFragment = new LongRangeAccessFragment();
                    }
                    switchContent(fromFragment, longRangeAccessFragment);
                    fromFragment = longRangeAccessFragment;
                }else if(tabItem.getId() == FRAGMENT_ID_FACE){
                    if(faceAccessFragment == null){
                        faceAccessFragment = new FaceAccessFragment();
                    }
                    switchContent(fromFragment, faceAccessFragment);
                    fromFragment = faceAccessFragment;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave sourceType and curShowType at 0.
            sourceType = bundle.getInt(EXTRA_SOURCE, 0);
            curShowType = bundle.getInt(EXTRA_CUR_SHOW_TYPE, 0);
        }
        AccessCapability accessCapability = CacheDoorKey.loadAccessCapapility(this);
        if (null != accessCapability) {
            mSupportBt = accessCapability.getIsSupportSmart();
            mSupportQr = accessCapability.getIsSupportQR();
            mShowMyKey = accessCapability.getIsShowMyKey();
            mHighlight = accessCapability.getIsHighlight();
            mSupportLongRange = accessCapability.getIsSupportLongRange();
            mSupportFace = accessCapability.getIsSupportFace();
        }
    }

    /**
     * Tabs are appended in the fixed order QR, Bluetooth, long-range, face, each with position
     * equal to the current size. For example, if only QR and face are 1, the result is [QR at
     * position 0, face at position 1].
     */
    private List<TabItem> createTabItems() {
        List<TabItem> items = new ArrayList<>();
        if (1 == mSupportQr)
            items.add(new TabItem().setId(0).setName("扫码开门").setPosition(items.size()));
        if (1 == mSupportBt)
            items.add(new TabItem().setId(1).setName("蓝牙开门").setPosition(items.size()));
        if (1 == mSupportLongRange)
            items.add(new TabItem().setId(2).setName("远程开门").setPosition(items.size()));
        if (1 == mSupportFace)
            items.add(new TabItem().setId(3).setName("人脸开门").setPosition(items.size()));

        return items;
    }

    private void verifyDisplay() {

        // Only the first tab's fragment is created here, and it is put in place with replace. With
        // no tabs, nothing is shown and fromFragment stays null, so later switchContent calls
        // return early.
        if (tabList != null && tabList.size() > 0) {
            TabItem tabItem = tabList.get(0);
            if (tabItem.getId() == FRAGMENT_ID_QR) {
                qrAccessFragment = QrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight);
                fromFragment = qrAccessFragment;
            } else if (tabItem.getId() == FRAGMENT_ID_BT) {
                btAccessFragment = new BtAccessFragment();
                btAccessFragment.setSourceType(sourceType);
                fromFragment = btAccessFragment;
            } else if(tabItem.getId() == FRAGMENT_ID_LONGRANGE){
                longRangeAccessFragment = new LongRangeAccessFragment();
                fromFragment = longRangeAccessFragment;
            }else if(tabItem.getId() == FRAGMENT_ID_FACE){
                faceAccessFragment = new FaceAccessFragment();
                fromFragment = faceAccessFragment;
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, fromFragment).commit();

        }
    }

    /**
     * @param from
     * @param to
     */
    public void switchContent(final Fragment from, final Fragment to) {
        // Returns without doing anything if either fragment is null.
        if (to == null || from == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment that is not yet added is added to the container; one added earlier is only
        // shown again. In both cases the outgoing fragment is hidden, not removed, so it keeps its
        // state.
        if (!to.isAdded()) {    // 先判断是否被add过
            transaction.hide(from).add(R.id.contentLayout, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
        }
    }

    public BtAccessFragment getSmartAccessFragment() {
        return btAccessFragment;
    }

    public void remoteOpenDoor(int category, long groupId) {
        longRangeAccessFragment.remoteOpenDoor(category,groupId);
    }


    /**
     * Passing true for hidden makes the menu group visible, and false hides it; a null menu is
     * ignored.
     */
    public void showOrHiddenMenu(Menu menu, boolean hidden) {
        if (menu != null)
            menu.setGroupVisible(R.id.main_menu_group, hidden);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finishes this instance and starts the new intent, so a fresh onCreate re-reads the
        // extras and the cached capability.
        finish();
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops the
        // activities above it, instead of stacking a new copy.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when Bluetooth or my-key is enabled; returning true either way
        // lets the (possibly empty) menu be created.
        if (mSupportBt == 1 || mShowMyKey == 1) {
           mMenu = menu;
            getMenuInflater().inflate(R.menu.menu_accesscontrol_main, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean ret = false;

        int id = item.getItemId();

        // The my-key item opens MykeyActivity with 0; other items go to the base class handler.
        if (id == R.id.menu_action_mykey) {
            MykeyActivity.actionActivity(this, 0);
            ret = true;
        } else {
            ret = super.onOptionsItemMildSelected(item);
        }

        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 returns from a QR scan and is handled by the Bluetooth fragment if it
            // exists; request code 256 returns a photo to the face fragment.
            if (requestCode == 1) {
                // 扫描二维码回来
                if (btAccessFragment != null) {
                    btAccessFragment.checkScan(this,false);
                }
            } else if (requestCode == 256) {
                faceAccessFragment.checkPhoto();
            }
        }
    }



}
