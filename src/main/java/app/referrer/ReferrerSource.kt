/*
 * Looks up an install referrer string. It takes the first content provider that resolves among
 * three authorities, checked in a fixed order, and queries it with the given app id as the last
 * path segment. Every outcome comes back as a String: the stored referrer, a fixed marker for no
 * provider or for no usable row, IMIR for an empty referrer, or the exception message on failure.
 */
package app.referrer

import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Reads the install referrer that Meta's apps (Facebook, Instagram, Facebook Lite) keep for this
 * app. R8 had merged two Firebase measurement flag suppliers into this class; they read SDK
 * internals that are not public, so they are left out.
 */
class ReferrerSource {
    companion object {

        // Queries the first installed Facebook, Instagram or Facebook Lite referrer provider.
        @JvmStatic
        fun getInstallReferrer(
            context: Context,
            fbAppId: String
        ): String? {
            // The two marker strings let callers tell a missing provider apart from a provider
            // that returned no row.
            val noProviderResult = "FTFMIRCP"
            val noReferrerResult = "FTRMIRFFBAI"
            var cursor: Cursor? = null
            try {
                val uri =
                    when {
                        hasReferrerProvider(
                            context,
                            "com.facebook.katana.provider.InstallReferrerProvider"
                        ) -> Uri.parse("content://com.facebook.katana.provider.InstallReferrerProvider/$fbAppId")

                        hasReferrerProvider(
                            context,
                            "com.instagram.contentprovider.InstallReferrerProvider"
                        ) -> Uri.parse("content://com.instagram.contentprovider.InstallReferrerProvider/$fbAppId")

                        hasReferrerProvider(
                            context,
                            "com.facebook.lite.provider.InstallReferrerProvider"
                        ) -> Uri.parse("content://com.facebook.lite.provider.InstallReferrerProvider/$fbAppId")

                        else -> return noProviderResult
                    }
                // Three columns are requested, but only install_referrer is read.
                val query = context.contentResolver.query(
                    uri,
                    arrayOf("install_referrer", "is_ct", "actual_timestamp"),
                    null,
                    null,
                    null
                )
                cursor = query
                if (query != null && query.moveToFirst()) {
                    val string =
                        query.getString(query.getColumnIndex("install_referrer"))
                    // A null or empty referrer yields the marker IMIR instead of the value.
                    return if (string.isNullOrEmpty()) {
                        "IMIR"

                    } else {
                        string
                    }
                } else if (query == null) {
                    return noReferrerResult
                }
                return noReferrerResult
            } catch (e: Exception) {
                e.printStackTrace()
                return e.message
            } finally {
                // Runs on every return path, including the early returns inside try, so the cursor
                // is closed whatever the result.
                cursor?.close()
            }
        }

        @JvmStatic
        fun hasReferrerProvider(
            context: Context,
            authority: String
        ): Boolean {
            return try {
                // resolveContentProvider returns null when no provider has that authority, and any
                // thrown exception is treated as absent too.
                context.packageManager.resolveContentProvider(authority, 0) != null
            } catch (e: Exception) {
                false
            }
        }

    }
}
