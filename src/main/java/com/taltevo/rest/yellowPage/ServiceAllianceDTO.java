package com.taltevo.rest.yellowPage;

/**
 * A service-alliance enterprise: its owner, category and the request template its application uses;
 * the full record (the detail) also holds its description, address and contact.
 */
public class ServiceAllianceDTO {
    private Long id;
    private String name;
    private Long ownerId;
    private Long categoryId;
    private String templateType;
    private String posterUrl;
    private String description;
    private String address;
    private String contact;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    /**
     * posterUrl is the only field with a setter; every other field can be filled only by
     * reflection.
     */
    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }
}
