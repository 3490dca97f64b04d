/*
 * Wraps a ListApartmentByBuildingNameCommand as a request to
 * ApiConstants.PMTASK_LISTAPARTMENTSBYBUILDINGNAME_URL. The reply is read as
 * ListCommunityApartmentsByBuildingNameRestResponse.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.address.ListApartmentByBuildingNameCommand;
import com.taltevo.rest.address.ListCommunityApartmentsByBuildingNameRestResponse;

public class ListApartmentByBuildingNameRequest extends RestRequestBase {

    public ListApartmentByBuildingNameRequest(Context context, ListApartmentByBuildingNameCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PMTASK_LISTAPARTMENTSBYBUILDINGNAME_URL);
        setResponseClazz(ListCommunityApartmentsByBuildingNameRestResponse.class);
    }
}
