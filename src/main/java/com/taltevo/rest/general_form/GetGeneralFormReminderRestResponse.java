/*
 * Extends RestResponseBase with a GeneralFormReminderDTO response from the general_approval
 * package, carrying a reminder's flag, title and content.
 */
package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormReminderDTO;

public class GetGeneralFormReminderRestResponse extends RestResponseBase {
    private GeneralFormReminderDTO response;

    public GeneralFormReminderDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormReminderDTO response) {
        this.response = response;
    }
}
