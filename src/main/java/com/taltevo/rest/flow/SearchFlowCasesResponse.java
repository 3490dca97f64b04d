/*
 * Holds a list of flow cases, exposed by a getter only, with no setter.
 */
package com.taltevo.rest.flow;

import java.util.List;

public class SearchFlowCasesResponse {
    private List<FlowCaseDTO> flowCases;

    public List<FlowCaseDTO> getFlowCases() {
        return flowCases;
    }
}
