package app.zip

import android.app.Application

/** Base of the application class. */
open class BaseApplication : Application()
