/*
 * Matches each app's cache rules against real folders, measures what they point at, and streams
 * each app with its surviving entries to a FlowCollector. parseEntry fills PathBean rules from
 * "root+subfolder+rest" strings. computeSizes turns a root name into a concrete path through
 * folderPaths and then fileData, optionally finds a subfolder through
 * EventReporter.mapFilesByName, and sizes the result. scanExternalData is a separate pass that
 * classifies the children of each storage volume's Android/data/<package> folder. Both suspend
 * functions check for coroutine cancellation between units of work.
 */
package app.cache

import android.content.Context
import android.os.Build
import app.junk.JunkSizeCalculator
import app.listing.PathBean
import app.locale.LocaleHelper
import app.device.getStorageVolumePaths
import app.util.files.FileSizeResolver
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class JunkScanner(val context: Context) {

    private val helper = CacheErrorLogger(context)
    /**
     * Maps a category name (temp, log or cache) to the description given to beans made in
     * scanExternalData; a missing category gives an empty description.
     */
    private val rootPaths = HashMap<String, String>()
    // 计算过程
    suspend fun computeSizes(
        folderPaths: HashMap<String, String>, // 所有的根目录。
        apps: List<AppCacheBean>,
        fileData: HashMap<String, String>, // 已经遍历的指定路径。
        flowCollector: FlowCollector<AppCacheBean>

    ): List<AppCacheBean> {

        val result = ArrayList<AppCacheBean>()

        val folderFiles = LinkedHashMap<String, Map<String, String>>() // 文件目录。

        // 具体定位每个要扫描的目标
        for (data in apps) {
            // Checked once per app, so cancelling the collecting coroutine stops the scan between
            // apps.
            coroutineContext.ensureActive()

            try {
            // 包名   目录0  目录1  目录2

            // 临时保存可以用的数据。
            val realPaths = ArrayList<PathBean>()
            var totalSize = 0L;


            for (map in data.pathBeans) {
                // A failure in one entry is swallowed, and the loop moves on to the next entry of
                // the same app.
                try {
                // 获取根目录，例如:外部存储根目录。
                val root = map.root
                if (root.isNullOrEmpty()) {
                    continue
                }

                // 如果该根目录 对应路径抛弃。
                val path = folderPaths.get(root) ?: continue
                // A rule becomes a path through two lookups: the root name in folderPaths, then
                // that value in fileData; a miss at either step drops the entry.
                if (!fileData.containsKey(path)) { // 上一步遍历过的没有这个路径。
                    continue // 中断运行。
                }
                // 扫描获得这个。
                val realPathString = fileData.get(path) ?: continue // 包名，类型。

                if (map.parentFolder.isNullOrEmpty()) {
                    // 如果我没有指定次级目录
                    // 那么就直接汇总。
                    if (!map.hasRegex) { // 如果我没有规则，那么直接检测这个路径。

                        val realFile = File(realPathString)
                        when (map.type) {
                            // These type codes are measured as whole directory trees; every other
                            // code is measured as a single file length, here and in the subfolder
                            // branches below.
                            1, 2, 5, 6 -> {
                                map.size = JunkSizeCalculator.getDirectorySize(realFile)
                            }
                            else -> {
                                map.size = realFile.length()
                            }
                        }
                        map.cleanPath = realPathString
                    } else { // 如果我有规则，那么需要检测文件夹里面复合规则的东西。
                        FileSizeResolver.measureMatchingFile(map, realPathString)
                    }

                } else { // 如果指定了次级目录。 此时 realPathString 指的是目标文件夹内的文件夹。
                    // 父文件夹的次级文件夹内符合规范的文件夹。

                    val cxx = folderPaths.get(map.parentFolder)

                    // 映射文件夹下的所有文件。
                    val cvvxxc = folderFiles.getOrPut(realPathString) {
                        // getOrPut lists each parent directory at most once per computeSizes call,
                        // so rules under the same parent share one listing.
                        EventReporter.mapFilesByName(realPathString)
                    }

                    // cxx, the folderPaths value for the subfolder name, has to match the
                    // listing's keys, which are names passed through StringCipher.wrapPath.
                    if (!cvvxxc.containsKey(cxx)) { // 未找到该文件。
                        continue
                    }

                    // android 11 限制访问 /Android/data/ 目录。
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (PathHashUtil.toLowerAscii(cvvxxc.get(cxx).toString()).endsWith("/android/data")) {
                            continue
                        }
                    }

                    // Without a trailing part, the found subfolder is the target; with one, the
                    // part is appended, e.g. subfolder /s/x and last cache give /s/x/cache.
                    if (map.last.isNullOrEmpty()) {
                        // 如果我没有规定后面的描述，那么就直接去找父文件下面那个脚本
                        // 是退而求其次的方法。
                        try {
                            val xxvvx = cvvxxc.get(cxx)!!

                            if (map.hasRegex) {
                                FileSizeResolver.measureMatchingFile(map, xxvvx)
                            } else {
                                map.cleanPath = xxvvx // 父文件夹的次级文件夹路径。
                                if (map.type == 1 || map.type == 2 ||
                                    map.type == 5 || map.type == 6) {
                                    // 目录 类型 是文件夹。
                                    map.size = JunkSizeCalculator.getDirectorySize(File(xxvvx))
                                } else {
                                    map.size = File(xxvvx).length()
                                }
                            }
                        } catch (e: Exception) {
                            // 出错时保留当前结果，继续后面的检查。
                        }
                    } else {
                        // 如果我有后面的描述
                        // 先尝试用后面的迭代
                        // 然后不行了再继续匹配规则：

                        // 后面的路径就是 vvxx + last
                        val finalPath = cvvxxc.get(cxx) + "/"  + map.last
                        try {
                            if (!map.hasRegex) { // 如果我没有规则，那么直接检测这个路径。
                                val fff = File(finalPath) // 如果该路径不存在，那么就不做了
                                // A missing final path leaves cleanPath unset, so the check below
                                // discards the entry.
                                if (fff.exists()) {
                                    map.cleanPath = finalPath // 父文件夹的次级文件夹路径。
                                    if (map.type == 1 || map.type == 2 ||
                                        map.type == 5 || map.type == 6) {
                                        // 目录 类型 是文件夹
                                        map.size = JunkSizeCalculator.getDirectorySize(fff)
                                    } else {
                                        map.size = fff.length()
                                    }
                                }
                            } else { // 如果我有规则，那么需要检测文件夹里面复合规则的东西。
                                FileSizeResolver.measureMatchingFile(map, finalPath)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                if (!map.cleanPath.isNullOrEmpty()) {
                    // 如果 文件夹为空，那么
                    // 如果统计大小是 0的话。
                    var isGood = true
                    // An entry with a non-positive size survives only if its cleanPath lists at
                    // least one child: a folder holding only empty files is kept, while an empty
                    // folder or a plain file, whose list() is null, is dropped.
                    if (map.size <= 0L) {

                        isGood = false
                        val xxxvcb = File(map.cleanPath!!)
                        val xvvcx = xxxvcb.list()
                        if (xvvcx != null && xvvcx.isNotEmpty()) {
                            isGood = true
                        }
                    }

                    if (isGood) {
                        totalSize += map.size
                        realPaths.add(map)
                    }

                }
                } catch (e: Exception) {
                    // 出错的条目直接跳过。
                }
            } // 这里会得到一个目标文件夹

            // The survivors replace the app's original rules and size becomes their sum, e.g.
            // entries of 4096 and 0 bytes give 4096.
            if (realPaths.isNotEmpty()) {
                data.pathBeans.clear()
                data.pathBeans.addAll(realPaths)
                data.size = totalSize
                flowCollector.emit(data)
            } else {
                // When nothing is found, the rules are still cleared; only below API 30 is the
                // empty app emitted.
                data.pathBeans.clear()
                // android 11 以下即使没有结果也提交该应用。
                if (Build.VERSION.SDK_INT < 30) {
                    flowCollector.emit(data)
                }
            }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return result
    }


    /**
     * 根据当前系统语言查询 key 对应的文本描述信息。
     */
    fun getLocalizedName(context: Context, key: String, g: CacheErrorLogger): String {
        // The locale tag is reduced to a short code: zh-CN gives cn, zh-TW and zh-HK give tw, and
        // others keep the text before the first hyphen, with bare zh mapped to cn, so fr-FR gives
        // fr.
        var s = LocaleHelper.getCurrentLocale().toLanguageTag()
        // 检查是否为中文
        if ("zh-cn".equals(s, ignoreCase = true)) {
            s = "cn"
        } else if ("zh-tw".equals(s, ignoreCase = true)
            || "zh-hk".equals(s, ignoreCase = true)
        ) {
            s = "tw"
        } else {
            val ix = s.indexOf('-')
            if (-1 != ix) {
                s = s.substring(0, ix)
            }
            if (s.equals("zh", ignoreCase = true)) {
                s = "cn"
            }
        }
        val q: Array<String>

        // q lists the codes to try in order, with English last; en alone gives just en, and fr
        // gives fr then en.
        if (s.equals("en", ignoreCase = true)) {
            q = arrayOf("en")
        } else if (s.equals("zh_TW", ignoreCase = true)) {
            q = arrayOf("zh_TW", "zh_CN", "en")
        } else {
            q = arrayOf(s, "en")
        }
        // The transaction result is cast to String, so a result of any other type throws
        // ClassCastException to the caller.
        val result = CacheDatabase.getInstance(g.context).runInTransaction(CacheLookup(0, key, q)) as String
        return result
    }

    // 扫描外置存储卡。
    suspend fun scanExternalData(
        context: Context,
        app: AppCacheBean,
        flowCollector: FlowCollector<AppCacheBean>
    ) {
        // Each volume is searched on its own, and volumes without Android/data or without this
        // package's folder are skipped.
        val folderPaths = getStorageVolumePaths(context)

        for (xc in folderPaths) {
            val dfile = File(xc + "/Android/data/")
            if (!dfile.exists()) {
                continue
            }
            coroutineContext.ensureActive()

            val packFolder = File(dfile, app.packageName + "/")
            if (!packFolder.exists()) {
                continue
            }
            val files: Array<File> = packFolder.listFiles() ?: continue
            if (files.isEmpty()) {
                continue
            }


            val paths = app.pathBeans

            // Only direct children are classified, by the text after their last dot, or by the
            // whole name when there is no dot.
            for (s in files) {

                val v = s.name.substring(s.name.lastIndexOf(".") + 1) // 文件名最后一个点之后的部分。
                val x = v.lowercase(Locale.ROOT)

                // tmp and temp are tested before log and cache, so backup.templog maps to temp;
                // cachedata matches cache, and data.bin matches nothing.
                val rp = if (x.contains("tmp")) {
                    "temp"
                } else if (x.contains("temp")) {
                    "temp"
                } else if (x.contains("log")) {
                    "log"
                } else if (x.contains("cache")) {
                    "cache"
                } else {
                    null
                }

                // 添加该对象。
                if (rp != null) {
                    // 描述取自 rootPaths 中该类型对应的文本。
                    val bean = PathBean()
                    bean.isDeep = true
                    bean.cleanPath = s.absolutePath
                    // Every match is sized as a directory tree and marked deep, whatever the child
                    // is.
                    bean.size = JunkSizeCalculator.getDirectorySize(s)
                    bean.desc = rootPaths.get(rp) ?: ""
                    paths.add(bean)
                }
            }

            // pathBeans is not cleared here, so once any volume adds a bean, the app is emitted
            // again for each later volume that passes the checks above.
            if (paths.isNotEmpty()) {
                flowCollector.emit(app)
            }
        } // 获取所有存储设备卡
    }




    /**
     * 解析 "根目录+次级目录+其余部分" 形式的条目，
     * 并把根目录和次级目录的名字记录到 x 中。
     */
    fun parseEntry(x: HashMap<String, String?>, s: PathBean, cf: String) {
        try {
            // 0代表根目录  1代表次级目录  2及以后代表相应的文件名字
            val aa = cf.split("+")
            // A String delimiter splits literally and always yields at least one part, so "a" sets
            // only root, while "a+b+c" sets root a, parentFolder b and last c.
            if (aa.isNotEmpty()) {
                s.root = aa[0]
                // Root and subfolder names go into x with null values, which collects the folder
                // names the caller must resolve.
                x.put(aa[0], null)
            }

            if (aa.size > 1) {
                s.parentFolder = aa[1]
                x.put(aa[1], null)
            }

            if (aa.size > 2) {
                s.last = aa[2]
            }

            if (aa.size > 3) {
                var last = ""
                for (i in 2 until aa.size) {
                    last += aa.get(i)
                }
                s.last = last
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
