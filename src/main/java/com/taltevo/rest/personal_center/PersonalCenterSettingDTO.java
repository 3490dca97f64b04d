package com.taltevo.rest.personal_center;

/**
 * One entry of the "Me" page: its kind (type), label, where it sits (groupType: list group) and
 * whether it is shown.
 */
public class PersonalCenterSettingDTO {
    private Integer type;
    private String name;
    /**
     * A Byte rather than a boolean, so it can be null; decide how to treat null before unboxing.
     */
    private Byte showable;
    /**
     * A Byte that sorts entries of listDtos into groups.
     */
    private Byte groupType;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getShowable() {
        return showable;
    }

    public void setShowable(Byte showable) {
        this.showable = showable;
    }

    public Byte getGroupType() {
        return groupType;
    }

    public void setGroupType(Byte groupType) {
        this.groupType = groupType;
    }
}
