package ads3

import android.app.Activity

/** A placement whose ad objects are banner slots of any kind. */
abstract class BaseAdManager2(activity: Activity?, combineAdKey: String?) :
    BaseAdManager<Any>(activity!!, combineAdKey ?: "")
