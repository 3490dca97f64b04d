package com.taltevo.android.plugin.videoconf.model;

import com.taltevo.rest.videoconf.ConfAccountDTO;

/**
 * A row of the renewal list: the account, whether it can be renewed and whether it is chosen.
 */
public class ContinueConfAccount {

    private ConfAccountDTO confAccountDTO;
    /**
     * Independent of enable; nothing here stops a disabled account from being selected.
     */
    private boolean isSelect;
    private boolean enable;

    public ConfAccountDTO getConfAccountDTO() {
        return confAccountDTO;
    }

    public void setConfAccountDTO(ConfAccountDTO confAccountDTO) {
        this.confAccountDTO = confAccountDTO;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
