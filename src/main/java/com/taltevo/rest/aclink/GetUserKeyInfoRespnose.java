package com.taltevo.rest.aclink;

/** The payload of GetUserKeyInfoRestResponse (the name is spelled so by the server API); nothing reads its fields yet. */
public class GetUserKeyInfoRespnose {
}
