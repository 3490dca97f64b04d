/*
 * Turns each parking call into a command object, wraps it in its request class, and tags it with
 * the id of its kind. It then passes it to call(), which the screen's subclass implements, for
 * example with executeRequest. Answers come back through the RestCallback methods, which forward
 * to onComplete, onError and onStateChanged of the same subclass. One handler can therefore serve
 * several request kinds, and its onComplete tells them apart by the id set on the request. Most
 * commands fill the owner from the current community at call time. The recharge rates, the
 * recharge order and one invoice-type overload take the owner as arguments instead, and the
 * organisation calls use the current entity context.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;

import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.rest.organization.ListOrganizationAddressesRequest;
import com.taltevo.android.rest.organization.ListOrganizationContactsRequest;
import com.taltevo.android.rest.techpark.park.CreateParkingRechargeOrderRequest;
import com.taltevo.android.rest.techpark.park.CreateParkingTempOrderRequest;
import com.taltevo.android.rest.techpark.park.GetCarLocationRequest;
import com.taltevo.android.rest.techpark.park.GetParkingCardsRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingRequestCardConfigRequest;
import com.taltevo.android.rest.techpark.park.GetParkingTempFeeRequest;
import com.taltevo.android.vendor.modual.park.rest.GetRechargeOrderResultRequest;
import com.taltevo.android.rest.techpark.park.ListParkingCardRequestsRequest;
import com.taltevo.android.rest.techpark.park.ListParkingCardRequestTypesRequest;
import com.taltevo.android.rest.techpark.park.ListParkingInvoiceTypesRequest;
import com.taltevo.android.rest.techpark.park.ListParkingLotsRequest;
import com.taltevo.android.rest.techpark.park.ListParkingRechargeRatesRequest;
import com.taltevo.android.rest.techpark.park.RequestParkingCardRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListOrganizationAddressesCommand;
import com.taltevo.rest.organization.ListOrganizationContactCommand;
import com.taltevo.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.rest.parking.CreateParkingTempOrderCommand;
import com.taltevo.rest.parking.GetCarLocationCommand;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingRequestCardConfigCommand;
import com.taltevo.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.rest.parking.GetRechargeResultCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestTypesCommand;
import com.taltevo.rest.parking.ListParkingInvoiceTypesCommand;
import com.taltevo.rest.parking.ListParkingLotsCommand;
import com.taltevo.rest.parking.ListParkingRechargeRatesCommand;
import com.taltevo.rest.parking.ParkingAttachmentDTO;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.RequestParkingCardCommand;

import java.math.BigDecimal;
import java.util.List;

/**
 * The parking requests of the screens, answered through the RequestHandler callbacks. Two call
 * forms exist: the older one passes the owner (ownerType, ownerId) itself, the newer one uses the
 * current community. The older form numbered the organisation addresses 1011, the id the newer
 * form gives the car location; here 1011 is only the car location and the addresses are 1012.
 * Every request kind has its own id, so a screen tells the answers apart by id:
 * <ul>
 * <li>1003 rates, 1004 recharge order, 1013 invoice types (owner form);</li>
 * <li>1005 parking lots, 1006 temp fee, 1007 temp order, 1009 order result, 1011 car location,
 * 1012 organisation addresses, 1014 invoice types, 1015 card kinds to apply for, 2000 apply, 2001 apply config, 2002 my
 * applications, 2003 contacts, 9999 cards (current-community form).</li>
 * </ul>
 */
public abstract class ParkHandler extends RequestHandler implements RestCallback {

    /**
     * Screens match answers by these ids, so two kinds must not share a value; the two
     * invoice-type forms therefore use 1013 and 1014.
     */
    public static final int ID_LIST_RECHARGE_RATES = 1003;
    public static final int ID_CREATE_RECHARGE_ORDER = 1004;
    public static final int ID_LIST_PARKING_LOTS = 1005;
    public static final int ID_GET_TEMP_FEE = 1006;
    public static final int ID_CREATE_TEMP_ORDER = 1007;
    public static final int ID_GET_RECHARGE_ORDER_RESULT = 1009;
    public static final int ID_GET_CAR_LOCATION = 1011;
    public static final int ID_LIST_ORG_ADDRESSES = 1012;
    public static final int ID_LIST_INVOICE_TYPES_OWNER = 1013;
    public static final int ID_LIST_INVOICE_TYPES = 1014;
    public static final int ID_LIST_CARD_REQUEST_TYPES = 1015;
    public static final int ID_REQUEST_PARKING_CARD = 2000;
    public static final int ID_GET_REQUEST_CARD_CONFIG = 2001;
    public static final int ID_LIST_CARD_REQUESTS = 2002;
    public static final int ID_LIST_ORG_CONTACTS = 2003;
    public static final int ID_GET_PARKING_CARDS = 9999;

    /**
     * The activity passed in is kept to build every request object; it is the same one handed to
     * RequestHandler.
     */
    private final Activity mContext;

    public ParkHandler(Activity activity) {
        super(activity);
        mContext = activity;
    }

    /**
     * The only callback this class declares itself. The others that subclasses implement come from
     * its supertypes and are reached through the RestCallback methods below.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Every success is reported to the REST layer as handled, whatever the subclass does with
        // it.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Unlike completion, the subclass's own answer is passed back unchanged.
        return onError(request, errCode, errDesc);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /**
     * Every public method ends here, so setting the id, setting the callback and dispatching
     * happen in the same order for every request.
     */
    private void send(RestRequestBase request, int id) {
        // The id and the callback are set before request.call() builds the framework request, so
        // the answer comes back tagged and routed to this handler.
        request.setId(id);
        request.setRestCallback(this);
        // request.call() yields the framework request that the subclass's call() passes on, for
        // example to executeRequest.
        call(request.call());
    }

    /**
     * Read on every request rather than stored, so a change of the current community affects the
     * next call.
     */
    private static String ownerType() {
        return ParkingOwnerType.COMMUNITY.getCode();
    }

    /**
     * The current community id, fetched on each call like ownerType.
     */
    private static Long ownerId() {
        return EntityHelper.getCurrentCommunityId();
    }

    /**
     * Completes under ID_LIST_PARKING_LOTS; ParkActivity sends it once in onCreate.
     */
    public void listParkingLots() {
        ListParkingLotsCommand cmd = new ListParkingLotsCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId());
        send(new ListParkingLotsRequest(mContext, cmd), ID_LIST_PARKING_LOTS);
    }

    /**
     * Sent by the parking tabs when a lot's card request flag is SUPPORT; the lot id limits the
     * kinds to that lot.
     */
    public void listParkingCardRequestTypes(Long parkingLotId) {
        ListParkingCardRequestTypesCommand cmd = new ListParkingCardRequestTypesCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId());
        cmd.setParkingLotId(parkingLotId);
        send(new ListParkingCardRequestTypesRequest(mContext, cmd), ID_LIST_CARD_REQUEST_TYPES);
    }

    /**
     * The lot and the plate are passed on as given, with no check here.
     */
    public void getParkingCards(Long parkingLotId, String plateNumber) {
        GetParkingCardsCommand cmd = new GetParkingCardsCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        send(new GetParkingCardsRequest(mContext, cmd), ID_GET_PARKING_CARDS);
    }

    /**
     * Answers under ID_GET_CAR_LOCATION, 1011. The addresses answer under 1012, so a handler that
     * sends both can tell them apart.
     */
    public void getCarLocation(Long parkingLotId, String plateNumber) {
        GetCarLocationCommand cmd = new GetCarLocationCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        send(new GetCarLocationRequest(mContext, cmd), ID_GET_CAR_LOCATION);
    }

    /**
     * Same owner, lot and plate fields as the car location lookup, answered under ID_GET_TEMP_FEE.
     */
    public void getParkingTempFee(Long parkingLotId, String plateNumber) {
        GetParkingTempFeeCommand cmd = new GetParkingTempFeeCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        send(new GetParkingTempFeeRequest(mContext, cmd), ID_GET_TEMP_FEE);
    }

    /**
     * orderToken and price are passed on unchecked; the command carries them alongside the plate.
     */
    public void createParkingTempOrder(Long parkingLotId, String plateNumber, String orderToken, BigDecimal price) {
        CreateParkingTempOrderCommand cmd = new CreateParkingTempOrderCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setOrderToken(orderToken);
        cmd.setPrice(price);
        send(new CreateParkingTempOrderRequest(mContext, cmd), ID_CREATE_TEMP_ORDER);
    }

    /**
     * orderId is a primitive long, so a caller holding a null Long fails on unboxing before this
     * method runs.
     */
    public void getRechargeOrderResult(Long parkingLotId, long orderId) {
        GetRechargeResultCommand cmd = new GetRechargeResultCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setOrderId(orderId);
        send(new GetRechargeOrderResultRequest(mContext, cmd), ID_GET_RECHARGE_ORDER_RESULT);
    }

    /** Invoice types, owner form. */
    public void listParkingInvoiceTypes(String ownerType, Long ownerId, Long parkingLotId) {
        // Takes the owner from the caller and answers under ID_LIST_INVOICE_TYPES_OWNER.
        ListParkingInvoiceTypesCommand cmd = new ListParkingInvoiceTypesCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setParkingLotId(parkingLotId);
        send(new ListParkingInvoiceTypesRequest(mContext, cmd), ID_LIST_INVOICE_TYPES_OWNER);
    }

    /** Invoice types of the current community's lot. */
    public void listParkingInvoiceTypes(Long parkingLotId) {
        // Same command as the owner form but with the current community, answered under
        // ID_LIST_INVOICE_TYPES.
        ListParkingInvoiceTypesCommand cmd = new ListParkingInvoiceTypesCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId());
        cmd.setParkingLotId(parkingLotId);
        send(new ListParkingInvoiceTypesRequest(mContext, cmd), ID_LIST_INVOICE_TYPES);
    }

    /**
     * Owner form: nothing is read from the current community, so the caller's ownerType and
     * ownerId decide whose rates are listed.
     */
    public void listParkingRechargeRates(String ownerType, Long ownerId, Long parkingLotId, String cardNo, String plateNumber) {
        ListParkingRechargeRatesCommand cmd = new ListParkingRechargeRatesCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setParkingLotId(parkingLotId);
        cmd.setCardNo(cardNo);
        cmd.setPlateNumber(plateNumber);
        send(new ListParkingRechargeRatesRequest(mContext, cmd), ID_LIST_RECHARGE_RATES);
    }

    /**
     * Owner form. Each argument is copied into the command field of the same name, with no
     * defaults or checks.
     */
    public void createParkingRechargeOrder(String ownerType, Long ownerId, Long parkingLotId, String plateNumber, String plateOwnerName,
                                           String plateOwnerPhone, Long payerEnterpriseId, String cardNumber, String rateToken,
                                           String rateName, Integer monthCount, BigDecimal price, Long invoiceType) {
        CreateParkingRechargeOrderCommand cmd = new CreateParkingRechargeOrderCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPlateOwnerName(plateOwnerName);
        cmd.setPlateOwnerPhone(plateOwnerPhone);
        cmd.setPayerEnterpriseId(payerEnterpriseId);
        cmd.setCardNumber(cardNumber);
        cmd.setRateToken(rateToken);
        cmd.setRateName(rateName);
        cmd.setMonthCount(monthCount);
        cmd.setPrice(price);
        cmd.setInvoiceType(invoiceType);
        send(new CreateParkingRechargeOrderRequest(mContext, cmd), ID_CREATE_RECHARGE_ORDER);
    }

    /** Addresses of the current organisation. */
    public void listOrganizationAddresses() {
        // Keyed by the entity context id, not by the community id that the parking commands use.
        ListOrganizationAddressesCommand cmd = new ListOrganizationAddressesCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        send(new ListOrganizationAddressesRequest(mContext, cmd), ID_LIST_ORG_ADDRESSES);
    }

    /** The user's own contact entry in the current organisation. */
    public void listOrganizationContact() {
        // Also keyed by the entity context id; its answer arrives under 2003.
        ListOrganizationContactCommand cmd = new ListOrganizationContactCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        send(new ListOrganizationContactsRequest(mContext, cmd), ID_LIST_ORG_CONTACTS);
    }

    /**
     * Fetches the configuration of one apply flow at a lot, answered under
     * ID_GET_REQUEST_CARD_CONFIG.
     */
    public void getParkingRequestCardConfig(Long parkingLotId, Long flowId) {
        GetParkingRequestCardConfigCommand cmd = new GetParkingRequestCardConfigCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setFlowId(flowId);
        send(new GetParkingRequestCardConfigRequest(mContext, cmd), ID_GET_REQUEST_CARD_CONFIG);
    }

    /**
     * pageAnchor is forwarded unchanged; this method keeps no paging state.
     */
    public void listParkingCardRequests(Long parkingLotId, String plateNumber, Long pageAnchor) {
        ListParkingCardRequestsCommand cmd = new ListParkingCardRequestsCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPageAnchor(pageAnchor);
        send(new ListParkingCardRequestsRequest(mContext, cmd), ID_LIST_CARD_REQUESTS);
    }

    /**
     * Sends the month-card application with the current community as owner.
     */
    public void requestParkingCard(Long parkingLotId, String plateNumber, String plateOwnerName, Long carSeriesId, String carSeriesName,
                                   String carBrand, String carColor, String cardTypeId, Long addressId, Long invoiceType,
                                   List<ParkingAttachmentDTO> attachments, String identityCard) {
        RequestParkingCardCommand cmd = new RequestParkingCardCommand();
        cmd.setOwnerType(ownerType());
        cmd.setOwnerId(ownerId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPlateOwnerName(plateOwnerName);
        // The enterprise is not a parameter. It is the current entity context id, the same
        // organisation that the address and contact lists use.
        cmd.setPlateOwnerEntperiseId(EntityHelper.getEntityContextId());
        cmd.setCarSeriesId(carSeriesId);
        cmd.setCarSeriesName(carSeriesName);
        cmd.setCarBrand(carBrand);
        cmd.setCarColor(carColor);
        cmd.setCardTypeId(cardTypeId);
        cmd.setAddressId(addressId);
        cmd.setInvoiceType(invoiceType);
        cmd.setAttachments(attachments);
        cmd.setIdentityCard(identityCard);
        send(new RequestParkingCardRequest(mContext, cmd), ID_REQUEST_PARKING_CARD);
    }
}
