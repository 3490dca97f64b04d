/*
 * Value object for one punch rule row: two data strings and a display text, plus int codes for
 * rule types (all, Wi-Fi point, location point) that PunchRuleInfoType limits at source level.
 * Equality and hashing use only the two data strings, so editing the text never changes identity.
 */
package com.taltevo.android.vendor.modual.punch.tools;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PunchRuleInfo { 

    /**
     * SOURCE retention keeps the annotation out of the compiled class. It only lets lint check
     * that annotated ints are one of the three codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_PUNCH_RULE_INFO_ALL, TYPE_PUNCH_RULE_INFO_WIFI, TYPE_PUNCH_RULE_INFO_LOCATE})
    public @interface PunchRuleInfoType {}

    /**
     * 全部规则
     */
    public static final int TYPE_PUNCH_RULE_INFO_ALL = 0;

    /**
     * WIFI点
     */
    public static final int TYPE_PUNCH_RULE_INFO_WIFI = 1;

    /**
     * 定位点
     */
    public static final int TYPE_PUNCH_RULE_INFO_LOCATE = 2;

    /**
     * 规则数据1
     */
    private String punchRuleInfo1;

    /**
     * 规则数据2
     */
    private String punchRuleInfo2;


    /**
     * 规则数据提示文本
     */
    private String punchRuleInfoText;

    public PunchRuleInfo(String punchRuleInfo1, String punchRuleInfo2, String punchRuleInfoText) {
        this.punchRuleInfo1 = punchRuleInfo1;
        this.punchRuleInfo2 = punchRuleInfo2;
        this.punchRuleInfoText = punchRuleInfoText;
    }

    public String getPunchRuleInfo1() {
        return punchRuleInfo1;
    }

    public void setPunchRuleInfo1(String punchRuleInfo1) {
        this.punchRuleInfo1 = punchRuleInfo1;
    }

    public String getPunchRuleInfo2() {
        return punchRuleInfo2;
    }

    public void setPunchRuleInfo2(String punchRuleInfo2) {
        this.punchRuleInfo2 = punchRuleInfo2;
    }

    public String getPunchRuleInfoText() {
        return punchRuleInfoText;
    }

    public void setPunchRuleInfoText(String punchRuleInfoText) {
        this.punchRuleInfoText = punchRuleInfoText;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        // The getClass test means a subclass instance never equals a plain PunchRuleInfo, even
        // with the same strings.
        if (that == null || getClass() != that.getClass()) return false;

        PunchRuleInfo that1 = (PunchRuleInfo) that;

        if (punchRuleInfo1 != null ? !punchRuleInfo1.equals(that1.punchRuleInfo1) : that1.punchRuleInfo1 != null)
            return false;
        return punchRuleInfo2 != null ? punchRuleInfo2.equals(that1.punchRuleInfo2) : that1.punchRuleInfo2 == null;

    }

    @Override
    public int hashCode() {
        // Null maps to 0 in a 31-multiplier combine. With both strings null the hash is 0; with a
        // null first string and a second hashing to h, it is 31*0+h = h.
        int result = punchRuleInfo1 != null ? punchRuleInfo1.hashCode() : 0;
        result = 31 * result + (punchRuleInfo2 != null ? punchRuleInfo2.hashCode() : 0);
        return result;
    }

}
