package com.taltevo.rest.yellowPage;

/** The payload of GetFormListRestResponse; nothing reads its fields yet. */
public class GetFormListResponse {
}
