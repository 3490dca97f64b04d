/*
 * Creates a group through the literal /group/create path rather than an ApiConstants entry; the
 * answer is parsed as CreateRestResponse and nothing is cached here.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;

/** Creates a group (a club or a public group). */
public class CreateRequest extends RestRequestBase {
    public CreateRequest(Context context, CreateGroupCommand command) {
        super(context, command);
        setApi("/group/create");
        setResponseClazz(CreateRestResponse.class);
    }
}
