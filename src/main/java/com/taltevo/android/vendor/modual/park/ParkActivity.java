/*
 * Hosts the parking tabs. It asks the server for the current community's parking lots and picks
 * the first one. Every choice is broadcast as a ChangeParkingLotEvent, which the tab fragments
 * receive over EventBus. A click on the lot label opens a chooser when there are at least two
 * lots, and a click on a tab label swaps the fragment in park_container. A fragment made after the
 * event went out reads getParkingLot() instead, since it may have missed the event.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent;
import com.taltevo.android.vendor.modual.park.recharge.RechargeFragment;
import com.taltevo.android.vendor.modual.park.search.SearchCarFragment;
import com.taltevo.android.vendor.modual.park.tempcard.TempFeeFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingLotsRestResponse;
import com.taltevo.rest.parking.ParkingLotDTO;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The parking screen (routes "parking/index", "parking/query", "park-service/parking-recharge"):
 * the parking lots of the current community with a chooser, the tabs month-card recharge, find my
 * car and temporary-car fee, and the "more" entries below them. searchCarFlag 1 opens on find my car.
 */
public class ParkActivity extends BaseFragmentActivity {

    private static final int TAB_RECHARGE = 0;
    private static final int TAB_SEARCH_CAR = 1;
    private static final int TAB_TEMP_FEE = 2;
    /**
     * Index i of TAB_IDS is the view of tab i, so the TAB_* constants also serve as positions in
     * the click loop and in showTab.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_recharge, R.id.tv_tab_search_car, R.id.tv_tab_temp_fee};

    private TextView mTvParkingLot;
    private List<ParkingLotDTO> mParkingLots;
    private ParkingLotDTO mParkingLot;
    /**
     * -1 matches no tab, so the first showTab call always builds a fragment.
     */
    private int mTab = -1;

    /**
     * Only listParkingLots is sent through this handler, so every completion it sees is the lot
     * list. The progress and state callbacks do nothing here.
     */
    private final ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // The cast relies on that single request kind. mParkingLots keeps the whole list for
            // the chooser.
            mParkingLots = ((ListParkingLotsRestResponse) response).getResponse();
            // With no lots, mParkingLot stays null, so getParkingLot() keeps returning null and
            // the fragments see no lot.
            if (mParkingLots == null || mParkingLots.isEmpty()) {
                mTvParkingLot.setText(R.string.parking_lot_none);
            } else {
                // The first lot is chosen by default. chooseParkingLot also posts the event that
                // the open tab waits for.
                chooseParkingLot(mParkingLots.get(0));
            }
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park);
        mTvParkingLot = (TextView) findViewById(R.id.tv_parking_lot);
        MildClickListener listener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The lot label returns early; any other id is matched against the tab views.
                if (v.getId() == R.id.tv_parking_lot) {
                    showParkingLotChooser();
                    return;
                }
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == v.getId()) {
                        showTab(i);
                    }
                }
            }
        };
        mTvParkingLot.setOnClickListener(listener);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(listener);
        }
        // The more entries sit in their own container and stay in place while tabs are swapped.
        getSupportFragmentManager().beginTransaction().replace(R.id.more_container, new MoreFragment()).commit();
        // A missing searchCarFlag reads as 0 and opens on recharge; only 1 opens find my car. The
        // tab is shown before the lots load, so its fragment starts with no lot and catches up
        // through the event.
        showTab(getIntent().getByteExtra("searchCarFlag", (byte) 0) == 1 ? TAB_SEARCH_CAR : TAB_RECHARGE);
        mHandler.listParkingLots();
    }

    /** The chosen parking lot, null until the lots are loaded. */
    public ParkingLotDTO getParkingLot() {
        return mParkingLot;
    }

    /**
     * The lot is stored before the event is posted, so a fragment that reads getParkingLot() after
     * the event gets the same lot. Choosing the lot already shown posts the event again.
     */
    private void chooseParkingLot(ParkingLotDTO lot) {
        mParkingLot = lot;
        mTvParkingLot.setText(lot.getName());
        EventBus.getDefault().post(new ChangeParkingLotEvent(lot));
    }

    private void showParkingLotChooser() {
        // Before the answer arrives the list is null, and with a single lot there is nothing to
        // switch to, so no dialog opens.
        if (mParkingLots == null || mParkingLots.size() < 2) {
            return;
        }
        String[] names = new String[mParkingLots.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mParkingLots.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row position in names, and names was built from
                        // mParkingLots in the same order, so it indexes the same lot.
                        chooseParkingLot(mParkingLots.get(which));
                    }
                })
                .create()
                .show();
    }

    private void showTab(int tab) {
        // A click on the tab already shown is ignored, so its fragment and its input are not
        // rebuilt.
        if (tab == mTab) {
            return;
        }
        mTab = tab;
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == tab);
        }
        Fragment fragment;
        if (tab == TAB_SEARCH_CAR) {
            // Each tab gets the activity's own extras, so values such as searchCarFlag reach the
            // fragment as well.
            fragment = SearchCarFragment.newInstance(getIntent().getExtras());
        } else if (tab == TAB_TEMP_FEE) {
            fragment = TempFeeFragment.newInstance(getIntent().getExtras());
        } else {
            fragment = RechargeFragment.newInstance(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.park_container, fragment).commit();
    }
}
