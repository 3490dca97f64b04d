/*
 * Holds a form reminder as a title and content pair plus an Integer flag; this class gives the
 * flag no named values.
 */
package com.taltevo.rest.general_approval;

public class GeneralFormReminderDTO {
    private Integer flag;
    private String title;
    private String content;

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
