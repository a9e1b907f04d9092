/*
 * Runs one of two actions picked by preferenceId, and the similar-image branch filters a
 * SimilarModel's paths against a JSON cache read through ProtoFactory. Cached paths move their
 * items straight into similarBeans. If nothing is left to compare, the model groups its items and
 * reports completion at once. Otherwise the remaining paths are split into batches and handed to
 * runComparison. The stopped flag is polled throughout, so a stop request ends the pass early and
 * may leave the paths only partly filtered.
 */
package app.listeners

import app.image.hash.ImageItem
import app.util.ProtoFactory
import com.talvelor.clean.removejunk.CleanCompletedActivity
import com.talvelor.clean.similar.helper.SimilarModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * preferenceId selects the action: 0 banner refresh, else a similar-image pass. component must
 * match that type or the cast throws.
 */
class DispatchRunnable(val component: Any, val preferenceId: Int) : Runnable {
    override fun run() {
        when(preferenceId) {
            0 -> {
                CleanCompletedActivity.refreshBanner(component as CleanCompletedActivity)
            }

            else -> {
                val model = (component as SimilarModel)
                if (model.stopped) return
                // The cache is a JSON array of objects whose optional picPath, grayStr, picSize
                // and picTime keys fill an ImageItem; a missing key leaves that field at its
                // default.
                val picSimMD5 = ProtoFactory.getString("similar_image_key")
                val list2 = arrayListOf<ImageItem>()
                var jSONArray: JSONArray? = null
                try {
                    jSONArray = JSONArray(picSimMD5)
                    var i = 0
                    while (i < jSONArray.length()) {
                        val picSimMD5Bean = ImageItem()
                        val jSONObject2: JSONObject = jSONArray.getJSONObject(i)
                        if (jSONObject2.has("picPath")) {
                            picSimMD5Bean.path = jSONObject2.getString("picPath")
                        }
                        if (jSONObject2.has("grayStr")) {
                            picSimMD5Bean.name = jSONObject2.getString("grayStr")
                        }
                        if (jSONObject2.has("picSize")) {
                            picSimMD5Bean.dateAdded = jSONObject2.getLong("picSize")
                        }
                        if (jSONObject2.has("picTime")) {
                            picSimMD5Bean.size = jSONObject2.getLong("picTime")
                        }
                        list2.add(picSimMD5Bean)
                        i++
                    }
                } catch (e3: JSONException) {
                    // A malformed entry ends parsing but keeps the items already read, so a partly
                    // readable cache still spares those paths a new comparison.
                    e3.printStackTrace()
                }
                // hashMap tells whether a path is cached and hashMap2 gives its item; when a path
                // appears twice in the cache, the later entry wins.
                val hashMap = hashMapOf<String?, String?>()
                val arrayList: ArrayList<String> = arrayListOf()
                val hashMap2 = hashMapOf<String?, ImageItem?>()
                if(!model.stopped) {
                    // With an empty cache this partition is skipped, so every path goes on to
                    // comparison.
                    if (list2.size > 0) {
                        for (i in list2.indices) {
                            if (model.stopped) return
                            hashMap2[list2[i].path] = list2[i]
                        }
                        var i = 0
                        while (i < list2.size) {
                            hashMap[list2[i].path] = list2[i].path
                            i++
                        }
                        if (model.stopped) return
                        // Cached paths go to similarBeans and the rest to arrayList; both maps
                        // share keys, so the !! lookup finds an item whenever hashMap does. A stop
                        // here returns before paths is replaced, leaving similarBeans partly
                        // filled.
                        for (i in model.paths.indices) {
                            if(model.stopped) return
                            if (hashMap[model.paths[i]] == null) {
                                arrayList.add(model.paths[i])
                            } else {
                                model.similarBeans.add(hashMap2[model.paths[i]]!!)
                            }
                        }
                        model.paths.clear()
                        model.paths.addAll(arrayList)
                    }
                    // Every path was cached, so grouping runs on the cached items alone and no
                    // comparison starts.
                    if (list2.size > 0 && model.paths.size == 0) {
                        model.resultBeans.clear()
                        model.resultBeans.addAll(model.similarBeans)
                        if (!model.stopped) {
                            try {
                                model.findSimilarGroups(model.similarBeans)
                            } catch (e: Throwable) {
                                e.message!!
                            }
                            model.notifyComplete()
                        }
                    } else if (model.paths.size > model.batchSize) {
                        // Ceiling division capped at threadCount: 250 paths with batchSize 100
                        // gives 250 / 100 + 1 = 3 batches, cut to 2 when threadCount is 2.
                        var batches: Int
                        if (model.paths.size % model.batchSize == 0) {
                            batches = model.paths.size / model.batchSize
                        } else {
                            batches = model.paths.size / model.batchSize + 1
                        }
                        if (batches > model.threadCount) {
                            batches = model.threadCount
                        }
                        model.runComparison(model.splitList(batches, model.paths), batches)
                    } else {
                        // At or below batchSize the work is split in two when more than two paths
                        // remain, otherwise it runs as one part.
                        if (model.paths.size > 2) {
                            val requiredSize = 2
                            model.runComparison(model.splitList(requiredSize, model.paths), requiredSize)
                        } else {
                            val requiredSize = 1
                            model.runComparison(model.splitList(requiredSize, model.paths), requiredSize)
                        }
                    }
                }
            }
        }
    }
}
