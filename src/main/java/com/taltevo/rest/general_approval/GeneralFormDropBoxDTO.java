/*
 * Holds a drop-box field's selectValue list of strings; the setter stores the reference and the
 * getter returns it without copying.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

public class GeneralFormDropBoxDTO {
    private List<String> selectValue;

    public List<String> getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(List<String> selectValue) {
        this.selectValue = selectValue;
    }
}
