package com.taltevo.rest.yellowPage;

/** The payload of GetWorkFlowListRestResponse; nothing reads its fields yet. */
public class GetWorkFlowListResponse {
}
