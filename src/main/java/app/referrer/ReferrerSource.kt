package app.referrer

import android.content.Context
import android.database.Cursor
import android.net.Uri

import app.tasks3.Supplier

import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzqc
import com.google.android.gms.measurement.internal.zzfx

/**
 * Supplier whose result depends only on kind: 2 yields zzoy.zzM(), every other value yields
 * zzqc.zza().
 */
class ReferrerSource(@JvmField val kind: Int): Supplier<Any?> {
    override fun provide(): Any? {
        return when (kind) {
            2 -> {
                val source = zzfx.a;
                zzoy.zzM()
            }

            else -> {
                val source = zzqc.zza();
                source
            }
        }
    }

    companion object {

        /**
         * Shared instances; kind 3 takes the else branch, so it behaves like any value other than
         * 2.
         */
        @JvmField
        val listSource: ReferrerSource= ReferrerSource(2);
        @JvmField
        val flagSource: ReferrerSource=ReferrerSource(3);

        // Queries the first installed Facebook, Instagram or Facebook Lite referrer provider.
        @JvmStatic
        fun getInstallReferrer(
            context: Context,
            fbAppId: String
        ): String? {
            val noProviderResult = "FTFMIRCP"
            val noReferrerResult = "FTRMIRFFBAI"
            var cursor: Cursor? = null
            try {
                // Providers are checked in this fixed order and the first that resolves wins; if
                // none resolves, noProviderResult is returned without any query.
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
                val query = context.contentResolver.query(
                    uri,
                    arrayOf("install_referrer", "is_ct", "actual_timestamp"),
                    null,
                    null,
                    null
                )
                cursor = query
                // A null cursor and a cursor with no rows both give noReferrerResult; a row whose
                // install_referrer is null or empty gives "IMIR".
                if (query != null && query.moveToFirst()) {
                    val string =
                        query.getString(query.getColumnIndex("install_referrer"))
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
                cursor?.close()
            }
        }

        @JvmStatic
        fun hasReferrerProvider(
            context: Context,
            authority: String
        ): Boolean {
            // A lookup failure counts as no provider, so the caller moves on to the next
            // authority.
            return try {
                context.packageManager.resolveContentProvider(authority, 0) != null
            } catch (e: Exception) {
                false
            }
        }

    }
}
