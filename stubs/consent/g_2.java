// Stand-in for Google UMP consent (not served here), under the name R8 gave it in the code: told that a consent form loaded (OnConsentFormLoadSuccessListener).
package consent;

public interface g_2 {
    void onConsentFormLoadSuccess(b8.b_2 consentForm);
}
