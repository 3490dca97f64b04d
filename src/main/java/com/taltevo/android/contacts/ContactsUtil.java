package com.taltevo.android.contacts;

import android.content.Context;

import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.module.ContactSectionList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContactsUtil {

    /** The section a contact is indexed under: the first letter of its name, or "#". */
    public static String sectionOf(Contact contact) {
        String name = contact.getName();
        // Upper-casing puts "a" and "A" in one section; empty names and anything outside A to Z
        // fall to "#".
        char c = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** The contacts by section, A to Z then "#", each section in the given order. */
    public static Map<String, List<Contact>> parseContactBySection(List<Contact> contacts) {
        // "#" sorts after every letter and the letters sort by string order; keys B, #, A come out
        // A, B, #.
        Map<String, List<Contact>> map = new TreeMap<>((a, b) -> "#".equals(a) ? ("#".equals(b) ? 0 : 1) : "#".equals(b) ? -1 : a.compareTo(b));
        // A null list gives an empty map.
        if (contacts != null) {
            for (Contact contact : contacts) {
                String section = sectionOf(contact);
                List<Contact> list = map.get(section);
                if (list == null) {
                    list = new ArrayList<>();
                    map.put(section, list);
                }
                // Each section keeps the contacts in their input order.
                list.add(contact);
            }
        }
        return map;
    }

    /** A new first-level section list of the department tree. */
    public static ContactSectionList createSectionListRank1(Context context) {
        return new ContactSectionList();
    }
}
