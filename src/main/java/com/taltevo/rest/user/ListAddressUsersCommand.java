package com.taltevo.rest.user;

/** Lists the signed-in user's addresses. */
public class ListAddressUsersCommand {
}
