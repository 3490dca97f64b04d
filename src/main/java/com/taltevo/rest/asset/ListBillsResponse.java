package com.taltevo.rest.asset;

/** A page of bills, the payload of the bill list responses; nothing reads its fields yet. */
public class ListBillsResponse {
}
