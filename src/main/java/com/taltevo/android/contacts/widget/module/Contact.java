/*
 * Converts two kinds of server contact DTO into the one row model the list widget shows. Each
 * converter returns an empty list for null input and skips null entries. It copies the fields it
 * maps and keeps the whole DTO serialised to JSON with GsonHelper. Fields are set only inside
 * these converters; there are no setters.
 */
package com.taltevo.android.contacts.widget.module;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrganizationContactDTO;
import com.taltevo.rest.ui.user.SceneContactDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a contact list: the user id (null or 0 when the contact has no account), name, phone,
 * avatar, and the server's contact as JSON.
 */
public class Contact {
    private Long id;
    private String name;
    private String phone;
    private String avatar;
    private String contactJson;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContactJson() {
        return contactJson;
    }

    public static List<Contact> toContacts(List<SceneContactDTO> dtos) {
        List<Contact> contacts = new ArrayList<>();
        if (dtos != null) {
            for (SceneContactDTO dto : dtos) {
                if (dto == null) continue;
                Contact contact = new Contact();
                // The scene contact's user id becomes the row id.
                contact.id = dto.getUserId();
                contact.name = dto.getContactName();
                contact.phone = dto.getContactToken();
                contact.avatar = dto.getContactAvatar();
                contact.contactJson = GsonHelper.toJson(dto);
                contacts.add(contact);
            }
        }
        return contacts;
    }

    public static List<Contact> enterpriseToContacts(List<OrganizationContactDTO> dtos) {
        List<Contact> contacts = new ArrayList<>();
        if (dtos != null) {
            for (OrganizationContactDTO dto : dtos) {
                if (dto == null) continue;
                Contact contact = new Contact();
                // Enterprise rows take the organisation contact's own id, and their avatar stays
                // null because none is copied.
                contact.id = dto.getId();
                contact.name = dto.getContactName();
                contact.phone = dto.getContactToken();
                contact.contactJson = GsonHelper.toJson(dto);
                contacts.add(contact);
            }
        }
        return contacts;
    }
}
