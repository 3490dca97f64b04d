/*
 * Lists the car series under one parent id. onCreateView starts ListParkingCarSeriesRequest with
 * this fragment as its callback, and onRestComplete fills the list once the response arrives. A
 * row click combines the series with the brand name from the host activity's intent, posts them on
 * the default EventBus and closes the activity.
 */
package com.taltevo.android.vendor.modual.park.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.rest.techpark.park.ListParkingCarSeriesRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.park.adapter.BrandCategoryAdapter;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCarSeriesCommand;
import com.taltevo.rest.parking.ListParkingCarSeriesResponse;
import com.taltevo.rest.parking.ListParkingCarSeriesRestResponse;
import com.taltevo.rest.parking.ParkingCarSerieDTO;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The series of one car brand (the brand's id is the parent id). Picking one sends the brand and
 * series to the application form (GetBrandEvent) and closes the screen with RESULT_OK.
 */
public class CategoryFragment extends BaseFragment implements RestCallback {

    /**
     * Argument key for the parent id set by newInstance; onCreateView reads it back with getLong.
     */
    private static final String KEY_PARENT_ID = "parent_id";
    private ListView mListView;
    /**
     * Null until a response with series arrives. Rows exist only once an adapter has been built
     * from it, so a click can always index it.
     */
    private List<ParkingCarSerieDTO> mSeries;

    public static CategoryFragment newInstance(long parentId) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_PARENT_ID, parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_category, container, false);
        mListView = (ListView) view.findViewById(R.id.list);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View v, int position, long id) {
                ParkingCarSerieDTO serie = mSeries.get(position);
                // The brand comes from the host activity's intent extra car_brand, not from this
                // fragment's arguments.
                String brand = getActivity().getIntent().getStringExtra("car_brand");
                EventBus.getDefault().post(new GetBrandEvent(brand, serie.getName(), serie.getId()));
                // RESULT_OK tells the caller that a series was picked; the data itself travels in
                // the event.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        // The request starts each time the view is created, so a recreated view loads the series
        // again.
        ListParkingCarSeriesCommand cmd = new ListParkingCarSeriesCommand();
        cmd.setParentId(getArguments().getLong(KEY_PARENT_ID));
        ListParkingCarSeriesRequest request = new ListParkingCarSeriesRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
        return view;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListParkingCarSeriesResponse series = ((ListParkingCarSeriesRestResponse) response).getResponse();
        // A null response body leaves mSeries null and the list without an adapter.
        mSeries = series == null ? null : series.getCarSeries();
        if (mSeries != null && mListView != null) {
            mListView.setAdapter(new BrandCategoryAdapter(mSeries));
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
