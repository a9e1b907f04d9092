/*
 * Scans storage for known directories and emits one AdJunk for each non-empty one it finds.
 * getJunks first makes sure the asset database is at the expected version. It then loads a list of
 * path codes with name ids, plus English and localized name maps, from AdJunkDatabase. resolvePath
 * turns each path code into a relative path. It walks the volumes one level at a time, hashes
 * every subdirectory name and stores hash-to-path pairs in AdJunkScanner's shared maps. For each
 * entry, the first volume root where that path exists is measured, named and emitted.
 */
package ad.data

import android.content.Context
import android.text.TextUtils
import app.cache.PathHashUtil
import app.device.copyAssetDatabase
import app.device.getStorageVolumePaths
import app.junk.JunkSizeCalculator
import mireria.JunkCacheData
import app.locale.LocaleHelper
import app.wrappers.NameMapLoader
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import kotlin.coroutines.coroutineContext

internal suspend fun FlowCollector<AdJunk>.getJunks(context: Context) {
    // This is the expected database version. copyAssetDatabase compares it with the stored
    // version, and it is saved only after copyAssetDatabase reports success.
    var dbVersion = "9f528292ac46c186e67fe3aec764376c"
    // The class lock stops two overlapping scans from copying the asset and writing adDbVersion at
    // the same time.
    synchronized (AppContextHolder::class.java) {
        // 获取现有版本
        val existingVersion = JunkCacheData.adDbVersion ?: ""

        // 复制数据库
        val copied = copyAssetDatabase(context, "a", existingVersion, dbVersion)
        // When copying fails, the whole flow completes without emitting anything.
        if (!copied) {
            return
        }

        // 更新本地缓存的版本
        JunkCacheData.adDbVersion = dbVersion
    }

    // 加载广告路径数据
    val pathList = AdJunkDatabase.holder.get(context.applicationContext).b(ForeignKeyLoader())
    // With no path codes there is nothing to look for, so the flow completes empty.
    if (pathList == null || pathList.isEmpty()) {
        return
    }

    // 加载英文名称映射
    val enNames = AdJunkDatabase.holder.get(context.applicationContext).b(NameMapLoader("en",1))

    // 加载本地化名称映射
    val currentLang = LocaleHelper.getLocalLanguageStr()
    // Examples: zh-CN becomes cn, and zh-TW or zh-HK become tw. Any other zh form, such as zh-SG
    // or plain zh, becomes cn. Anything else keeps only the part before the first hyphen, so pt-BR
    // becomes pt.
    val langCode = if (currentLang.equals("zh-cn", true)) {
        "cn"
    } else if (currentLang.equals("zh-tw", true) || currentLang.equals("zh-hk", true)) {
        "tw"
    } else {
        val hyphen = currentLang.indexOf('-')
        val parts = if (-1 != hyphen) {
            currentLang.substring(0, hyphen)
        } else {
            currentLang
        }
        if (parts.equals("zh", true)) {
            "cn"
        } else {
            parts
        }
    }
    val localizedNames = AdJunkDatabase.holder.get(context.applicationContext).b(NameMapLoader(langCode, 1))

    // 获取存储卷路径
    val storagePaths = getStorageVolumePaths(context)

    // 清空扫描器缓存
    AdJunkScanner.pathCache.clear()
    // Clearing both shared sets means every folder is listed again in this run, rather than
    // reusing what an earlier scan saw on storage.
    AdJunkScanner.visited.clear()

    // 遍历路径对象并查找匹配的文件
    for (pathObj in pathList) {
        val pathCode = pathObj.pathCode
        val nameId = pathObj.index
        // ensureActive throws when the collecting coroutine has been cancelled, which ends the
        // scan between entries.
        coroutineContext.ensureActive()

        // 解析路径编码
        val resolvedPath = AdJunkScanner.resolvePath(pathCode)
        if (resolvedPath.isNullOrEmpty()) {
            continue
        }

        // 在所有存储卷中查找文件
        var foundPath = ""
        // Only the first root where the directory exists is used, so a directory present on two
        // volumes is reported once. resolvedPath starts with "/", so the root and the path join
        // directly.
        for (rootPath in storagePaths) {
            val fullPath = rootPath + resolvedPath + "/"
            try {
                val file = File(fullPath)
                if (file.exists()) {
                    foundPath = fullPath
                    break
                }
            } catch (e: Exception) {
                // If a root throws, the error is logged and the next root is tried.
                e.printStackTrace()
            }
        }

        // 创建 AdJunk 对象
        val junk = AdJunk()

        // 处理找到的文件
        if (foundPath.isNotEmpty()) {
            val file = File(foundPath)
            val size : Long = JunkSizeCalculator.getDirectorySize(file)
            val files : Array<String?>? = file.list()
            // Directories that are empty, or whose listing returns null, are skipped and emit
            // nothing, even though their size was already computed.
            if (files == null || files.isEmpty()) { continue }

            // 填充 AdJunk 对象
            junk.size = size
            junk.path = foundPath

            // 设置名称 (优先使用本地化名称，其次英文)
            val localizedName = localizedNames[nameId]
            // The localized name is used first and the English name second. If neither map has the
            // id, the name stays an empty string.
            if (!localizedName.isNullOrEmpty()) {
                junk.name = localizedName
            } else {
                val englishName = enNames[nameId]
                if (!englishName.isNullOrEmpty()) {
                    junk.name = englishName
                }
            }

            // emit suspends until the collector has handled this junk, before the next path code
            // is resolved.
            emit(junk)
        }
    }
}

/**
 * Resolves a code made of "+"-joined hashes into a path relative to a volume root, one level at a
 * time. For each level not yet visited, every search root's copy of the current folder is listed.
 * Each subdirectory is hashed and cached under the code prefix plus its hash. Example: for
 * "h1+h2", level 0 lists "/" and caches hash(Foo) as "/Foo". If h1 is that hash, level 1 lists
 * "/Foo" and caches "h1+hash(Bar)" as "/Foo/Bar". The result is "/Foo/Bar". The method returns
 * null for an empty code or for any level with no match.
 */
fun resolvePath(
    pathCode: String,
    cache: HashMap<String, String>,
    visited: HashSet<String>,
    searchDirs: java.util.ArrayList<String>,
): String? {
    if (TextUtils.isEmpty(pathCode)) {
        return null
    }

    // A code resolved earlier, by this caller or another one, is answered straight from the shared
    // cache.
    if (cache.containsKey(pathCode)) {
        return cache.get(pathCode)
    }

    // 分割路径码
    var list = pathCode.split("+")
    // 上一层路径码及其对应的相对目录
    var previous = ""
    var folder = "/"
    var currentResult = ""
    for (i in 0 until list.size) {
        val component = list[i]
        if (i == 0) {
            currentResult = component
        } else {
            currentResult = currentResult + "+" + component
        }

        // 检查是否已访问
        val firstVisit = synchronized(AdJunkScanner) {
            if (visited.contains(folder)) {
                false
            } else {
                visited.add(folder)
                cache.put(previous, folder)
                true
            }
        }

        if (firstVisit) {
            // 遍历所有基础目录查找匹配
            for (basePath in searchDirs) {
                // folder starts with "/", so it joins the base path directly.
                val directory = File(basePath + folder)

                // 检查目录是否存在
                if (!directory.exists() || !directory.isDirectory()) {
                    continue
                }

                // 获取子目录
                val subDirs = directory.listFiles(DirectoryFilter())
                if (subDirs == null || subDirs.isEmpty()) {
                    continue
                }

                // 将子目录加入缓存
                for (subDir in subDirs) {
                    // prefix is empty at the top level and otherwise the previous code plus "+".
                    // This way the cache keys have the same "+"-joined form as the incoming codes.
                    val subPath = subDir.absolutePath
                    // 生成子目录路径码
                    val prefix = if (previous.isEmpty()) previous else "$previous+"

                    var name = subDir.name
                    if (name.startsWith("/")) {
                        name = name.substring(1)
                    }

                    // 对目录名的每一段加盐计算编码
                    val encoded = if (TextUtils.isEmpty(name)) {
                        ""
                    } else {
                        // Each "/"-separated segment is hashed and the results are joined with
                        // "+". An empty segment adds no hash but still keeps its separator.
                        val segments = name.split("/").toTypedArray()
                        val builder = StringBuilder()
                        for (j in segments.indices) {
                            if (!TextUtils.isEmpty(segments[j])) {
                                // Every segment is normalized and wrapped in two fixed salt
                                // strings before hashing. A lookup matches only codes made with
                                // exactly this salting and normalization.
                                builder.append(PathHashUtil.hash("xZZ?&8(2" + PathHashUtil.normalize(segments[j]) + "7%U[vV@9"))
                            }
                            if (j != segments.size - 1) {
                                builder.append('+')
                            }
                        }
                        builder.toString()
                    }

                    // 将相对路径加入缓存
                    val relativePath = subPath.substring(basePath.length)
                    // The cache is shared with other callers of resolvePath, so writes happen
                    // under the same lock as the visited check.
                    synchronized(AdJunkScanner) {
                        cache.put(prefix + encoded, relativePath)
                    }
                }
            }
        }

        // 当前层级的路径码必须已解析
        folder = cache[currentResult] ?: return null
        previous = currentResult
    }

    // 返回最终解析的路径
    val finalPath = cache[currentResult] ?: return null
    // An empty cached path counts as unresolved.
    return if (!TextUtils.isEmpty(finalPath)) {
        finalPath
    } else {
        null
    }
}
