package com.taltevo.android.modual.launchpad.modual;

import com.taltevo.rest.launchpad.LaunchPadItemDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * A launchpad item as a grid cell: the item and how its cell is drawn.
 */
public class LaunchpadItem {

    /** How a cell is drawn: columns it spans and its caption. */
    public static class NavItem {
        public int spans = 1;
        public String desc;
    }

    public LaunchPadItemDTO launchPadItemDTO;
    public NavItem navItem = new NavItem();

    public LaunchpadItem(LaunchPadItemDTO dto) {
        launchPadItemDTO = dto;
        navItem.desc = dto.getItemLabel();
    }

    public static List<LaunchpadItem> wrap(List<LaunchPadItemDTO> dtos) {
        List<LaunchpadItem> items = new ArrayList<>();
        if (dtos != null) {
            for (LaunchPadItemDTO dto : dtos) {
                items.add(new LaunchpadItem(dto));
            }
        }
        return items;
    }
}
