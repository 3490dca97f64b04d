/*
 * Envelope extending RestResponseBase that carries a ListModulePromotionEntitiesResponse from the
 * promotion package, so business listings share that payload type.
 */
package com.taltevo.rest.business;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.ListModulePromotionEntitiesResponse;

public class ListBusinessPromotionEntitiesRestResponse extends RestResponseBase {
    private ListModulePromotionEntitiesResponse response;

    public ListModulePromotionEntitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListModulePromotionEntitiesResponse response) {
        this.response = response;
    }
}
