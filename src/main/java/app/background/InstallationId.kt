/*
 * Pairs a nullable FID and auth token, rendering both in toString.
 */
package app.background

/** FID and authentication token. */
data class InstallationId(val fid: String?, val authToken: String?) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=${this.fid}, authToken=${this.authToken})"
    }
}
