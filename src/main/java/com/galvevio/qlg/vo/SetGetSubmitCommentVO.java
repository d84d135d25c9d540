/*
 * Holds a comment type and its content text as strings. Neither the length nor the allowed type
 * values are checked here.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /comment/submitComment.do.
 */
public class SetGetSubmitCommentVO {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
