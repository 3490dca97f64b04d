/*
 * Response type extending RestResponseBase whose payload is an ArchivesFromsDTO, held in one field
 * with a getter and setter.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

public class IdentifyArchivesFormRestResponse extends RestResponseBase {

	private ArchivesFromsDTO response;

    /**
     * 操作成功后返回的对象。
     */
    public ArchivesFromsDTO getResponse() {
        return response;
    }

    public void setResponse(ArchivesFromsDTO response) {
        this.response = response;
    }

}
