/*
 * Holds one account: its id, account name, a valid flag, an expiry value and the ConfCategoryDTO
 * that carries its capacity and prices.
 */
package com.taltevo.rest.videoconf;

/**
 * A video-conference account of an enterprise.
 */
public class ConfAccountDTO {
    private Long id;
    private String accountName;
    private Byte validFlag;
    /**
     * A Long whose unit this class does not state; it is null until set.
     */
    private Long expiredDate;
    /**
     * Held by reference, so one ConfCategoryDTO object can be shared by many accounts.
     */
    private ConfCategoryDTO category;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Byte getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(Byte validFlag) {
        this.validFlag = validFlag;
    }

    public Long getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public ConfCategoryDTO getCategory() {
        return category;
    }

    public void setCategory(ConfCategoryDTO category) {
        this.category = category;
    }
}
