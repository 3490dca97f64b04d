package com.taltevo.rest.flow;

/** Asks for the user's flow cases of one kind (a FlowCaseSearchType code, e.g. those applied for). */
public class SearchFlowCasesCommand {
    private Byte flowCaseSearchType;

    public void setFlowCaseSearchType(Byte flowCaseSearchType) {
        this.flowCaseSearchType = flowCaseSearchType;
    }
}
