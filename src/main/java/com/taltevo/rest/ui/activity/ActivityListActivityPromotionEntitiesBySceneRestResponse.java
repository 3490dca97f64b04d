/*
 * RestResponseBase envelope around a ListModulePromotionEntitiesResponse from the promotion
 * package. This class adds only the response field with its getter and setter.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.ListModulePromotionEntitiesResponse;

public class ActivityListActivityPromotionEntitiesBySceneRestResponse extends RestResponseBase {
    private ListModulePromotionEntitiesResponse response;

    public ListModulePromotionEntitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListModulePromotionEntitiesResponse response) {
        this.response = response;
    }
}
