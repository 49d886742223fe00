/*
 * Wraps a merchandise information result: a status, an ec code and a message around a nested
 * InfoEntity that carries the bank, client key, mid and minimum charge. The outer fields can be
 * read and replaced through setters, while the nested record is read-only.
 */
package com.zalnelin.bluebird.data.payment;

import androidx.annotation.Keep;

/**
 * class entity for merchandise information
 */
@Keep
public class MerchandiseInfoEntity {

    private InfoEntity data;
    private String ec;
    private String message;
    private String status;

    public InfoEntity getData() {
        return data;
    }

    public void setData(InfoEntity data) {
        this.data = data;
    }

    public String getEc() {
        return ec;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared as an inner, non-static class, so code that builds one with new needs an enclosing
     * MerchandiseInfoEntity instance.
     */
    @Keep
    public final class InfoEntity {

        private String bank;
        private String client_key;
        private String mid;
        /**
         * Held as a string, so callers must parse it before any arithmetic.
         */
        private String minimum_charge;

        public String getBank() {
            return bank;
        }

        public String getClient_key() {
            return client_key;
        }

        public String getMid() {
            return mid;
        }

        public String getMinimum_charge() {
            return minimum_charge;
        }

    }
}
