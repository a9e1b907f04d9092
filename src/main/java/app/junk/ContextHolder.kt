/*
 * Carries an Android Context; the scanner reads it back to open the residual database.
 */
package app.junk

import android.content.Context

class ContextHolder(val context: Context)
