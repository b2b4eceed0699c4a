/*
 * Holds certify_id and certify_url next to BaseResult's code and message; with no SerializedName,
 * the field names themselves are the only link to JSON keys.
 */
package com.renranex.roar.result;

public class ApplyAliCertifyResult extends BaseResult {
    private String certify_id;

    private String certify_url;

    public String getCertify_id() {
        return certify_id;
    }

    public void setCertify_id(String certify_id) {
        this.certify_id = certify_id;
    }

    public String getCertify_url() {
        return certify_url;
    }

    public void setCertify_url(String certify_url) {
        this.certify_url = certify_url;
    }
}
