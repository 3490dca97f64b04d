package com.taltevo.android.modual.address;

/**
 * The user's address state, from the families and organisations in the entity cache: none, one
 * waiting for approval, one approved (PRIMARY) or several of which at least one is approved.
 */
public enum AddressStatus {
    NONE, WAITING_FOR_APPROVAL, PRIMARY, MULTI
}
