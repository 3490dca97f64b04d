/*
 * Response type extending RestResponseBase whose payload is a GeneralFormDTO, held in a single
 * field and exposed through a getter and setter.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormDTO;

public class UpdateArchivesFormRestResponse extends RestResponseBase {

	private GeneralFormDTO response;

    /**
     * 操作成功后返回的对象。
     */
    public GeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormDTO response) {
        this.response = response;
    }

}
