/*
 * Hosts the main screen: a toolbar whose custom view shows the current address and opens an
 * address switch dialog, and a container. The container first holds a start-up
 * DataInitialFragment, then, once onDataInitialDone runs, the tab-hosting StandardMainFragment.
 * The activity registers with CommunityHelper so community changes refresh the address view, and
 * it unregisters in onDestroy. When the community or address really changes, through the dialog or
 * the result from the "more" picker, updateScene fetches the user's scenes in the new community
 * and makes the first one current through SceneHelper. Tabs can also set the toolbar background's
 * alpha as their content scrolls.
 */
package com.taltevo.android.vendor.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.version.VersionChecker;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.user.LogoffEvent;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.rest.scene.ListUserRelateScenesByCommunityIdRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.user.account.DataInitialFragment;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.main.view.CurrentAddressInfoView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.ListUserRelateScenesByCommunityId;
import com.taltevo.rest.ui.user.SceneDTO;
import com.taltevo.rest.ui.user.UserListUserRelatedScenesRestResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The launcher: the main screen that hosts the tabs under the toolbar. The toolbar shows the
 * current address; a tap on it opens the address switch dialog. The app version is checked when
 * the screen starts.
 */
public class MainActivity extends BaseFragmentActivity implements CommunityHelper.OnCommunityChangedListener {

    /**
     * Result codes that go to the start-up fragment only while it is still attached; see
     * onActivityResult.
     */
    private static final int REQUEST_ACCOUNT_INFO_COMPLETE = 2000;
    private static final int REQUEST_SWITCH_COMMUNITY = 1001;
    /** The community picker that the address switch dialog's "more" opens. */
    private static final int REQUEST_MORE_COMMUNITY = 0;
    private static final String TAG_DATA_INITIAL = "data_initial";
    private static final String TAG_MAIN = "main";

    /**
     * Alpha recorded for each tab fragment by recordToolBarAlpha, keyed by the fragment instance,
     * so a second recording for the same fragment replaces the first.
     */
    private final Map<Fragment, Integer> mToolbarAlphas = new HashMap<>();
    /**
     * Kept so that updateToolbarAlphaByDistance can change the alpha of the drawable already set
     * as the action bar background; it stays null when there is no action bar.
     */
    private ColorDrawable mToolbarBackground;
    private CurrentAddressInfoView mAddressInfoView;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a context that is not an activity start this screen; CLEAR_TOP closes the
        // screens above an existing instance instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportHomeButtonFinish(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            mToolbarBackground = new ColorDrawable(getResources().getColor(R.color.toolbar_background, getTheme()));
            getSupportActionBar().setBackgroundDrawable(mToolbarBackground);
            mAddressInfoView = new CurrentAddressInfoView(this, new CurrentAddressInfoView.OnClick() {
                @Override
                public void onClick() {
                    AddressSwitchDialog dialog = new AddressSwitchDialog(MainActivity.this);
                    // The ids are captured before the dialog opens, so the dismiss listener can
                    // compare them with what the dialog left behind.
                    final Long community = CommunityHelper.getCommunityId();
                    final Long address = AddressHelper.getAddressId();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface d) {
                            onCommunityChanged();
                            // The address view is refreshed on every dismiss, but the scene is
                            // updated only when an id changed; Objects.equals treats two nulls as
                            // equal, so going from no community to no community triggers nothing.
                            if (!Objects.equals(community, CommunityHelper.getCommunityId())
                                    || !Objects.equals(address, AddressHelper.getAddressId())) {
                                updateScene();
                            }
                        }
                    });
                    dialog.show();
                }
            });
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setCustomView(mAddressInfoView.getView());
            // Registered only when the action bar exists, because the address view it refreshes is
            // only created then.
            CommunityHelper.addOnCommunityChangedListener(this);
        }
        // A recreated activity gets its fragments back from the fragment manager, so adding only
        // on a fresh start avoids a second DataInitialFragment. The version check likewise runs
        // once per fresh start and not on each recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new DataInitialFragment(), TAG_DATA_INITIAL).commit();
            VersionChecker.checkUp(this, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The community may have changed while another screen was in front, so the address view is
        // refreshed each time this screen returns.
        onCommunityChanged();
    }

    @Override
    protected void onDestroy() {
        CommunityHelper.removeOnCommunityChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onCommunityChanged() {
        // Null when onCreate found no action bar.
        if (mAddressInfoView != null) {
            mAddressInfoView.update();
        }
    }

    /**
     * After a switch of address or community: the user's (first) scene in the current community
     * becomes the current scene, which Home and the other context listeners follow.
     */
    private void updateScene() {
        ListUserRelateScenesByCommunityId command = new ListUserRelateScenesByCommunityId();
        command.setCommunityId(CommunityHelper.getCommunityId());
        ListUserRelateScenesByCommunityIdRequest request = new ListUserRelateScenesByCommunityIdRequest(this, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                List<SceneDTO> scenes = ((UserListUserRelatedScenesRestResponse) response).getResponse();
                // A null or empty list leaves the current scene unchanged.
                if (scenes != null && !scenes.isEmpty()) {
                    SceneHelper.update(scenes.get(0));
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
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    /** The signed-in user's main screen closes once the user has signed out. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoffEvent(LogoffEvent event) {
        finish();
    }

    private DataInitialFragment getDataInitialFragment() {
        return (DataInitialFragment) getSupportFragmentManager().findFragmentByTag(TAG_DATA_INITIAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DataInitialFragment dataInitial = getDataInitialFragment();
        // The first two codes reach the start-up fragment only while it is attached; once it has
        // been removed, they fall through every branch to the superclass.
        if (dataInitial != null && requestCode == REQUEST_ACCOUNT_INFO_COMPLETE) {
            dataInitial.onAccountInfoComplete();
        } else if (dataInitial != null && requestCode == REQUEST_SWITCH_COMMUNITY) {
            // Passes the result's extras, or null when no intent came back.
            dataInitial.setCurrentCommunity(data == null ? null : data.getExtras());
        } else if (requestCode == REQUEST_MORE_COMMUNITY && resultCode == RESULT_OK && data != null
                && data.getSerializableExtra("community") instanceof CommunityModel) {
            CommunityHelper.setCurrentAndUpdateAddress(this, (CommunityModel) data.getSerializableExtra("community"));
            // Unlike the dialog path, this always updates the scene without comparing ids.
            updateScene();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showToolBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    public void hideToolBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Fades the toolbar in as the fragment's content scrolls up by the given distance; answers the
     * alpha it set.
     */
    public int updateToolbarAlphaByDistance(Fragment fragment, int distance) {
        int height = getSupportActionBar() == null ? 0 : getSupportActionBar().getHeight();
        // Worked example: with a 168 px toolbar and 84 px scrolled, 84*255/168 = 127, about half
        // opaque. Distances of 168 px or more clamp to 255 and negative ones to 0. A toolbar with
        // no height yet, or no toolbar at all, gives 255 at once.
        int alpha = height <= 0 ? 255 : Math.max(0, Math.min(255, distance * 255 / height));
        if (mToolbarBackground != null) {
            mToolbarBackground.setAlpha(alpha);
        }
        return alpha;
    }

    /** Keeps a tab's toolbar alpha so that it is restored when the tab shows again. */
    public void recordToolBarAlpha(Fragment fragment, int alpha) {
        mToolbarAlphas.put(fragment, alpha);
    }

    /** Called by the start-up sync when the user's data is loaded. */
    public void onDataInitialDone() {
        // the user's organisations as entities (their forums), beside the addresses the sync stored
        DataSync.startService(this, DataSync.SYNC_ORGANIZATIONS);
        // and the user's scenes, among which "Switch scene" picks the one the app acts for
        DataSync.startService(this, DataSync.SYNC_SCENES);
        DataInitialFragment dataInitial = getDataInitialFragment();
        if (dataInitial != null) {
            // commitAllowingStateLoss, because this callback may arrive after the state has been
            // saved, when a plain commit would throw.
            getSupportFragmentManager().beginTransaction().remove(dataInitial).commitAllowingStateLoss();
        }
        // Keeps a second tab host from being added if this method runs more than once.
        if (getMainFragment() == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new StandardMainFragment(), TAG_MAIN).commitAllowingStateLoss();
        }
    }

    /** The tab host, once the start-up sync has shown it. */
    public StandardMainFragment getMainFragment() {
        return (StandardMainFragment) getSupportFragmentManager().findFragmentByTag(TAG_MAIN);
    }
}
