package com.galvevio.qlg.vo;

/**
 * Request body of /converge/list.do.
 */
public class SetConvergeListVO {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
