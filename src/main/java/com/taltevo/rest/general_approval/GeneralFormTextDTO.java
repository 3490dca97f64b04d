/*
 * Holds a text field's limitWord setting as a boxed Integer, so it may be null.
 */
package com.taltevo.rest.general_approval;

public class GeneralFormTextDTO {
    private Integer limitWord;

    public Integer getLimitWord() {
        return limitWord;
    }

    public void setLimitWord(Integer limitWord) {
        this.limitWord = limitWord;
    }
}
