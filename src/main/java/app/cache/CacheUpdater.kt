/*
 * Fills each AppCacheBean in paths with its path rows from the cache database and appends every
 * bean that received at least one row to results. For each bean it first resolves a single long
 * from packageNameHash, then selects rows of table "a" whose column f matches that number, mapping
 * them with AppContextHolder.
 */
package app.cache

import android.database.sqlite.SQLiteDatabase
import app.db.CursorMapper
import app.db.QueryFactory

/**
 * 缓存路径读取 - 为每个应用读取其路径记录，填充到对应的AppCacheBean并收集有路径的应用
 */
class CacheUpdater(
    val paths: ArrayList<AppCacheBean>,
    val helper: CacheErrorLogger,
    val results: ArrayList<AppCacheBean>
) : Function1<SQLiteDatabase, Unit> {
    public override fun invoke(db: SQLiteDatabase) {
        // The try wraps the whole loop, so one exception skips all remaining beans and only
        // reaches helper.logException; beans handled before it stay in results.
        try {
            paths.forEach { bean ->
                val localName = run {
                    val selectQuery = QueryFactory.selectColumn(db, "a")
                    selectQuery.where("b = ?", bean.packageNameHash)
                    selectQuery.query().use { cursor ->
                        CursorMapper.single(cursor, CursorMapper.longMapper)
                    }
                }

                localName?.let {
                    val queryBuilder = QueryFactory.select(db, "a")
                    queryBuilder.where("f = ?", localName.toString())
                    val result = queryBuilder.query().use { beans ->
                        CursorMapper.mapAll(beans, AppContextHolder(helper))
                    }

                    // A bean with no id or no matching rows keeps its previous pathBeans and is
                    // not added to results.
                    if (result.isEmpty()) {
                        return@let
                    }
                    bean.pathBeans.clear()
                    bean.pathBeans.addAll(result)

                    results.add(bean)
                }
            }
        } catch (e: Exception) {
            helper.logException(e)
        }
    }
}
