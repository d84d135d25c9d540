/*
 * Holds a login name and a type string, the same pair the text captcha request carries. Both are
 * stored unchecked and are null until set.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /customerAccount/voiceCaptcha.do.
 */
public class SetGetVoiceCaptchaVO {
    private String loginName;
    private String type;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
