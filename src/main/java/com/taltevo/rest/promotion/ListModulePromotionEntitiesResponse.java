/*
 * Wraps a list of ModulePromotionEntityDTO entries, stored by reference and null until setEntities
 * is called.
 */
package com.taltevo.rest.promotion;

import java.util.List;

public class ListModulePromotionEntitiesResponse {
    private List<ModulePromotionEntityDTO> entities;

    public List<ModulePromotionEntityDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<ModulePromotionEntityDTO> entities) {
        this.entities = entities;
    }
}
