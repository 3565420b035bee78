/*
 * Holds the privacy policy links and texts as read-only strings.
 */
package com.dallatia.camviewplus.deviceedit.request;

/**
 * Privacy policy links and texts served as JSON by the privacy server.
 */
public class BradalorPrivacyInfo {

    /**
     * There are no setters or constructor, so the fields can only be filled reflectively, as by a
     * JSON mapper; a key absent from the JSON leaves its getter returning null.
     */
    private String privacyPolicyLink;
    private String privacyPolicyLinkFR;
    private String privacyPolicyLinkES;
    private String privacyPolicyConsent;
    private String privacyPolicyConsentWithdrawal;
    private String privacyPolicyContactEmail;

    public String getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    public String getPrivacyPolicyLinkFR() {
        return privacyPolicyLinkFR;
    }

    public String getPrivacyPolicyLinkES() {
        return privacyPolicyLinkES;
    }

    public String getPrivacyPolicyConsent() {
        return privacyPolicyConsent;
    }

    public String getPrivacyPolicyConsentWithdrawal() {
        return privacyPolicyConsentWithdrawal;
    }

    public String getPrivacyPolicyContactEmail() {
        return privacyPolicyContactEmail;
    }
}
