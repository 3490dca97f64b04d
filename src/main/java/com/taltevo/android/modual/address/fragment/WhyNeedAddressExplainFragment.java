/*
 * Shows a screen explaining why an address is needed. Tapping its add-address row calls addAddress
 * on the host activity, but only when that host is an AddressInfoActivity; in any other host the
 * tap does nothing.
 */
package com.taltevo.android.modual.address.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.AddressInfoActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

public class WhyNeedAddressExplainFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_why_need_address_explain, container, false);

        view.findViewById(R.id.layout_add_address).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // The instanceof check also covers a null activity after the fragment is detached.
                if (getActivity() instanceof AddressInfoActivity) {
                    ((AddressInfoActivity) getActivity()).addAddress();
                }
            }
        });

        return view;
    }
}
