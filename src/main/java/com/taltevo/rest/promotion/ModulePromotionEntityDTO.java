/*
 * Carries an id, a subject string, a poster URL, a metadata string and a list of
 * ModulePromotionInfoDTO lines; this class keeps the metadata as opaque text and does not parse
 * it.
 */
package com.taltevo.rest.promotion;

import java.util.List;

/** One promoted entity (activity, shop item, service) shown by a launchpad feed. */
public class ModulePromotionEntityDTO {
    private Long id;
    private String subject;
    private String posterUrl;
    /**
     * Stored as a plain String; any structure inside it is left to whoever reads it.
     */
    private String metadata;
    /**
     * Each info line has its own type byte, icon URL and content.
     */
    private List<ModulePromotionInfoDTO> infoList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public List<ModulePromotionInfoDTO> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<ModulePromotionInfoDTO> infoList) {
        this.infoList = infoList;
    }
}
