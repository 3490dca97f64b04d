/*
 * Handler that opens the route Action2Router builds from its type, data and name, only after
 * AccessController.verify passes for both Access.AUTH and Access.SERVICE. It also exposes public
 * string keys and values for settle-related parameters.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

public class ActionEnterpriseSettle extends ActionBase {

    /**
     * These public constants are not read anywhere in this class; action() routes only through
     * Action2Router, so changing them here does not affect the route opened below.
     */
    public static final String KEY_SETTLE_ACTION_TYPE = "rentType";
    public static final String TYPE_ENTERPRISE_SETTLE = "1";
    public static final String TYPE_STATION = "office_cubicle";

    public static final String IS_LEASE_ISSUER_FLAG = "isLeaseIssuerFlag";
    public static final String CONSULT_FLAG = "consultFlag";
    public static final String RENT_AMOUNT_FLAG = "rentAmountFlag";
    public static final String AREA_SEARCH_FLAG = "areaSearchFlag";
    public static final String RENT_AMOUNT_UNIT = "rentAmountUnit";
    public static final String DISPLAY_NAMES = "displayNames";
    public static final String DISPLAY_ORDERS = "displayOrders";

    public ActionEnterpriseSettle(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        if (AccessController.verify(context, Access.AUTH, Access.SERVICE)) {
            Router.open(context, Action2Router.action(actionType, actionData, actionName));
        }
    }
}
