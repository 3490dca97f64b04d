/*
 * Chooses the screen for the user's address from the cached organization and family entities: an
 * explanation fragment when there are none, the address list otherwise. The choice is made in
 * onCreate and made again whenever the entity cache URI reports a change. onPostCreate registers
 * that observer and starts an address sync, so data written by the sync re-runs the choice;
 * onDestroy unregisters the observer.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.EntityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.Entity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.fragment.AllAddressFragment;
import com.taltevo.android.modual.address.fragment.WhyNeedAddressExplainFragment;
import com.taltevo.android.services.DataSync;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.List;

public class AddressInfoActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener {

    private static final String TAG = AddressInfoActivity.class.getSimpleName();

    /**
     * Observer of the entity cache URI; set between onPostCreate and onDestroy.
     */
    private ChangeNotifier mObserver;

    private Fragment fragment;

    public static final String KEY_ADDRESS_STATUS = "address_status";

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AddressInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAddressStatus();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registered after the first selection in onCreate, so only later cache changes call
        // setAddressStatus.
        mObserver = new ChangeNotifier(this, CacheProvider.CacheUri.ENTITY, this).register();
        // The address sync writes entities to the cache, and those writes come back through
        // onContentDirty.
        DataSync.startService(this, DataSync.SYNC_ADDRESSES);
    }

    @Override
    protected void onDestroy() {

        // Unregisters before super.onDestroy so a destroyed activity gets no more change
        // callbacks.
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }
        super.onDestroy();
    }

    public void setAddressStatus() {
        AddressStatus status = getAddressStatus(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        String fragmentName = "";
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Fade animations apply to each replacement, so a re-selection after a cache change
        // cross-fades.
        ft.setCustomAnimations(R.anim.fade_in,R.anim.fade_out);
        switch (status) {
            case NONE:
                fragmentName = WhyNeedAddressExplainFragment.class.getName();
                break;
            case WAITING_FOR_APPROVAL:
            case PRIMARY:
            case MULTI:
                fragmentName = AllAddressFragment.class.getName();
                break;
            default:
                finish();
                break;
        }
        fragment = Fragment.instantiate(this, fragmentName);
        // Replaces whatever fills the content root, tagged by class name, so repeated calls swap
        // the fragment rather than stack it.
        ft.replace(android.R.id.content, fragment, fragmentName);
        // This also runs from onContentDirty, which can arrive after state is saved, where a plain
        // commit would throw.
        ft.commitAllowingStateLoss();
    }

    public void addAddress() {
        AddressEditorActivity.claim(this);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Changes arriving while the activity is finishing are ignored.
        if (!isFinishing()) {
            if (uri.equals(CacheProvider.CacheUri.ENTITY)) {
                setAddressStatus();
            }
        }
    }

    /**
     * 根据缓存中用户加入的组织、家庭判定地址状态
     *
     * @param context
     * @return
     */
    private AddressStatus getAddressStatus(Context context) {
        AddressStatus status;
        List<Entity> orgs = EntityCache.getByEntityType(context, UserCurrentEntityType.ORGANIZATION.getCode());
        List<Entity> families = EntityCache.getByEntityType(context, UserCurrentEntityType.FAMILY.getCode());
        ELog.d(TAG, "--getAddressStatus()-- ORGANIZATION = " + orgs + "; FAMILY = " + families);

        int orgNum = orgs.size();
        int familyNum = families.size();

        // Examples: no families and no organizations gives NONE; 0 families and 2 organizations
        // gives PRIMARY; 1 family gives PRIMARY or WAITING_FOR_APPROVAL by its member state; 3
        // families with one active gives MULTI.
        if (familyNum == 0 && orgNum == 0) {
            //未认证地址
            //显示无地址界面
            status = AddressStatus.NONE;
            ELog.d(TAG, "--getAddressStatus() = NONE");

        } else if (familyNum == 0 && orgNum > 0) {
            //只加入了组织 还未加入家庭
            status = AddressStatus.PRIMARY;
        } else if (familyNum == 1) {
            // With exactly one family, being active gives PRIMARY, not MULTI.
            Entity family = families.get(0);
            boolean b = EntityHelper.isMemberActive(family);
            if (b) {
                status = AddressStatus.PRIMARY;
            } else {
                status = AddressStatus.WAITING_FOR_APPROVAL;
            }
        } else {
            //  只要有一个家庭已通过审核，则状态为MULTI，否则为WAITING_FOR_APPROVAL
            status = AddressStatus.WAITING_FOR_APPROVAL;
            // Stops at the first active family; if none is active the status stays
            // WAITING_FOR_APPROVAL.
            for (Entity family : families) {
                boolean b = EntityHelper.isMemberActive(family);
                if (b) {
                    status = AddressStatus.MULTI;
                    break;
                }
            }
        }
        return status;
    }

}
