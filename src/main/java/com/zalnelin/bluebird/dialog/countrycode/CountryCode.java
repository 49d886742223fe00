package com.zalnelin.bluebird.dialog.countrycode;

/**
 * A country of the phone number country list: its name, ISO code, dial code and flag drawable (-1 when none).
 */
public class CountryCode {
    private String name;
    private String code;
    private String dialCode;
    private int flag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

}
