package com.taltevo.android.vendor.modual.propertyrepairflow.model;

/**
 * One row of a chooser list: its id, display name (type), an optional payload object, and whether
 * it is chosen or has children to drill into.
 */
public class ChooseType {

    /**
     * GroupAdapter returns this as the row id.
     */
    private long id;
    /**
     * The displayed text; GroupAdapter shows two spaces for null.
     */
    private String type;
    /**
     * GroupAdapter's TYPE_WITH_NUM_CHECK mode casts this to Integer as a task count.
     */
    private Object object;
    private boolean choosen;
    private boolean haveChildren;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isChoosen() {
        return choosen;
    }

    public void setChoosen(boolean choosen) {
        this.choosen = choosen;
    }

    public boolean isHaveChildren() {
        return haveChildren;
    }

    public void setHaveChildren(boolean haveChildren) {
        this.haveChildren = haveChildren;
    }
}
