/*
 * Lists the apartments matching a building name. It sends the command to the
 * apartments-by-building-name path and parses the reply as
 * ListApartmentsByBuildingNameRestResponse.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.address.ListApartmentByBuildingNameCommand;
import com.taltevo.rest.address.ListApartmentsByBuildingNameRestResponse;

/**
 * Everything is set in the constructor; building and sending are left to RestRequestBase.
 */
public class ListApartmentsByBuildingNameRequest extends RestRequestBase {

    public ListApartmentsByBuildingNameRequest(Context context, ListApartmentByBuildingNameCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ADDRESS_LISTAPARTMENTSBYBUILDINGNAME_URL);
        setResponseClazz(ListApartmentsByBuildingNameRestResponse.class);
    }
}
