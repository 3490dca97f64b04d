/*
 * Category tree node with an id, a name and a list of child nodes.
 */
package com.taltevo.rest.category;

import java.util.List;

public class CategoryDTO {
    private Long id;
    private String name;
    /**
     * Holds nodes of this same class, so categories nest to any depth; the class itself checks
     * neither for cycles nor for null.
     */
    private List<CategoryDTO> childrens;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CategoryDTO> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<CategoryDTO> childrens) {
        this.childrens = childrens;
    }
}
