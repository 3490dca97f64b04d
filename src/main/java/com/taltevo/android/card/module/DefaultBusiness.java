/*
 * Fallback handler for module code zero and for every unregistered code; its business result is an
 * empty string.
 */
package com.taltevo.android.card.module;

public class DefaultBusiness extends ModuleBusiness {

    public DefaultBusiness(Long appId, String data) {
        super(appId, data);
    }

    /**
     * 默认参数业务处理
     */
    @Override
    public String getBusiness() {
        return "";
    }


}
