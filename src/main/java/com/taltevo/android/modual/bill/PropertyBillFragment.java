/*
 * Lists the unpaid bills of the stored current address, shows their total and pays them all at
 * once. load() sends a list request with id REST_LIST, and pay() sends a pay request with id
 * REST_PAY. Both replies come into onRestComplete, which tells them apart by id. A pay reply hands
 * its order to ZlPayManager, and a successful PaymentNotifyEvent from the event bus runs load()
 * again. The fragment stays registered with EventBus from onCreate until onDestroy.
 */
package com.taltevo.android.modual.bill;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.bill.rest.ListNotSettledBillRequest;
import com.taltevo.android.modual.bill.rest.PayBillsRequest;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListBillsDTO;
import com.taltevo.rest.asset.ListBillsResponse;
import com.taltevo.rest.asset.ListNotSettledBillCommand;
import com.taltevo.rest.asset.ListNotSettledBillRestResponse;
import com.taltevo.rest.asset.PayBillsCommand;
import com.taltevo.rest.asset.PayBillsRestResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The property bill page of the PAY action: the unpaid bills of the current address and their
 * total, paid together through the pay hub; a paid order reloads the list.
 */
public class PropertyBillFragment extends BaseFragment implements RestCallback {

    /**
     * Request ids that route replies in onRestComplete and onRestError.
     */
    private static final int REST_LIST = 1;
    private static final int REST_PAY = 2;

    /**
     * The bills from the last list reply, in the order shown; pay() sends all of them.
     */
    private final List<ListBillsDTO> mBills = new ArrayList<>();
    /**
     * The adapter keeps its own list of row strings, which is filled in step with mBills.
     */
    private ArrayAdapter<String> mAdapter;
    private TextView mTvTotal;
    private View mEmptyView;
    private View mBtnPay;

    public static void actionActivity(Context context, String displayName) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        FragmentLaunch.launch(context, PropertyBillFragment.class.getName(), args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy lets payment events arrive even while
        // the view is gone; the handlers check getView() before they touch it.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_bill, container, false);
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.list)).setAdapter(mAdapter);
        mTvTotal = (TextView) view.findViewById(R.id.tv_total);
        mEmptyView = view.findViewById(R.id.tv_empty);
        mBtnPay = view.findViewById(R.id.btn_pay);
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the title the fragment was opened with, or the property bill string when there is
        // none.
        setTitle(mActionBarTitle == null ? getString(R.string.property_bill) : mActionBarTitle);
        load();
    }

    private void load() {
        ListNotSettledBillCommand cmd = new ListNotSettledBillCommand();
        // The address id may be null when no current address is stored; it is sent as it is.
        cmd.setAddressId(AddressHelper.getAddressId());
        ListNotSettledBillRequest request = new ListNotSettledBillRequest(getActivity(), cmd);
        request.setId(REST_LIST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void pay() {
        // Joins every listed bill id with commas: bills 7, 9 and 12 give "7,9,12".
        StringBuilder ids = new StringBuilder();
        for (ListBillsDTO bill : mBills) {
            ids.append(ids.length() == 0 ? "" : ",").append(bill.getId());
        }
        PayBillsCommand cmd = new PayBillsCommand();
        cmd.setBillIds(ids.toString());
        PayBillsRequest request = new PayBillsRequest(getActivity(), cmd);
        request.setId(REST_PAY);
        request.setRestCallback(this);
        // Disabled until the reply or an error arrives, so a second tap cannot send another
        // payment.
        mBtnPay.setEnabled(false);
        executeRequest(request.call());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        // Status 0 counts as paid and reloads the list; any other status leaves the list as it is.
        // Nothing happens without a view.
        if (event.getStatus() == 0 && getView() != null) {
            load();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A reply that arrives after the view is gone is dropped.
        if (getView() == null) {
            return true;
        }
        if (request.getId() == REST_PAY) {
            // The pay reply is the order handed to the pay hub; the button becomes usable again
            // once the order is handed over.
            ZlPayManager.getInstance().pay(getActivity(), ((PayBillsRestResponse) response).getResponse());
            mBtnPay.setEnabled(true);
            return true;
        }
        // Any reply that is not for REST_PAY is the bill list.
        ListBillsResponse result = ((ListNotSettledBillRestResponse) response).getResponse();
        mBills.clear();
        mAdapter.clear();
        // A reply without bills is shown as an empty list.
        if (result != null && result.getBills() != null) {
            for (ListBillsDTO bill : result.getBills()) {
                mBills.add(bill);
                mAdapter.add(getString(R.string.bill_row, bill.getBillItemName(), bill.getDateStr(), bill.getAmountOwed().toPlainString()));
            }
        }
        mEmptyView.setVisibility(mBills.isEmpty() ? View.VISIBLE : View.GONE);
        // The total shown is the reply's own amount owed, not a sum of the rows; it is cleared
        // when there are no bills.
        mTvTotal.setText(mBills.isEmpty() ? null : getString(R.string.bill_total, result.getAmountOwed().toPlainString()));
        // Paying is possible only when there is at least one bill.
        mBtnPay.setEnabled(!mBills.isEmpty());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        if (request.getId() == REST_PAY && getView() != null) {
            // A failed pay request re-enables the button; a failed list request leaves the view as
            // it was.
            mBtnPay.setEnabled(true);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
