/*
 * Wraps a list of log items. Passed through GsonHelper.toParams, the list would become one JSON
 * array string.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class AclinkLogCreateCommand {
    private List<AclinkLogItem> items;

    public List<AclinkLogItem> getItems() {
        return items;
    }

    public void setItems(List<AclinkLogItem> items) {
        this.items = items;
    }
}
