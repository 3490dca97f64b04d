/*
 * Holds three lists of PersonalCenterSettingDTO, one per page section; each list is null until
 * set.
 */
package com.taltevo.rest.personal_center;

import java.util.List;

/**
 * The "Me" page config: the profile entries (basic), the amount blocks and the grouped list.
 */
public class ListActivePersonalCenterSettingsResponse {
    /**
     * Has a getter but no setter, unlike blockDtos and listDtos, so the class offers no way of its
     * own to fill it.
     */
    private List<PersonalCenterSettingDTO> basicDtos;
    private List<PersonalCenterSettingDTO> blockDtos;
    private List<PersonalCenterSettingDTO> listDtos;

    public List<PersonalCenterSettingDTO> getBasicDtos() {
        return basicDtos;
    }

    public List<PersonalCenterSettingDTO> getBlockDtos() {
        return blockDtos;
    }

    public void setBlockDtos(List<PersonalCenterSettingDTO> blockDtos) {
        this.blockDtos = blockDtos;
    }

    public List<PersonalCenterSettingDTO> getListDtos() {
        return listDtos;
    }

    public void setListDtos(List<PersonalCenterSettingDTO> listDtos) {
        this.listDtos = listDtos;
    }
}
