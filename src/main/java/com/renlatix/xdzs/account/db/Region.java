/*
 * Plain holder for one REGION row: its id, its display name and the id of its parent region, as
 * filled in by the load threads.
 */
package com.renlatix.xdzs.account.db;

public class Region {

    private String id;
    private String name;
    private String parentId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
