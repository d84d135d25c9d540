/*
 * Holds a terminal code and a terminal type for the activation request. Both are stored as given
 * strings, with no format check, and read back as null if never set.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /customerAccount/terminalActive.do.
 */
public class SetGetTerminalActiveVO {
    private String terminalCode;
    private String terminalType;

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
