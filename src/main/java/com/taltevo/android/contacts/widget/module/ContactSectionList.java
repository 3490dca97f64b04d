/*
 * Adapts a list of OrganizationTreeDTO to SectionList and names each entry by its organisation
 * name. A null dtoList counts as empty, but getItem and getName still need it set.
 */
package com.taltevo.android.contacts.widget.module;

import com.taltevo.rest.organization.OrganizationTreeDTO;

import java.util.List;

/** A level of the department tree. */
public class ContactSectionList extends SectionList {
    public List<OrganizationTreeDTO> dtoList;

    @Override
    public int getCount() {
        return dtoList == null ? 0 : dtoList.size();
    }

    @Override
    public OrganizationTreeDTO getItem(int position) {
        return dtoList.get(position);
    }

    @Override
    public String getName(int position) {
        return dtoList.get(position).getOrganizationName();
    }
}
