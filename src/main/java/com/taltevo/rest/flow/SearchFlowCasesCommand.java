package com.taltevo.rest.flow;

/** Lists flow cases of the user: the ones waiting for them (TODO_LIST) or the ones they applied for (APPLIER). */
public class SearchFlowCasesCommand {
    private Byte flowCaseSearchType;

    public void setFlowCaseSearchType(Byte flowCaseSearchType) {
        this.flowCaseSearchType = flowCaseSearchType;
    }
}
