/*
 * Room database kept as one lazily built, process-wide instance; getInstance builds it once from
 * the application context, and callers reach stored rows through getJunkDao.
 */
package com.talvelor.clean.global.database.db;

import app.common.DatabaseFactory;

import androidx.room.RoomDatabase;

import app.similar.SimilarDao;

import android.content.Context;

public abstract class CleanDatabase
  extends RoomDatabase
{
  public static CleanDatabase instance;
  
  /**
   * Synchronized so that two threads calling at the same time cannot each build a database; every
   * later call returns the cached instance.
   */
  public static synchronized CleanDatabase getInstance(Context context)
  {
    if (instance == null)
    {
      RoomDatabase.Builder builder = DatabaseFactory.databaseBuilder(context.getApplicationContext(), CleanDatabase.class, "clean_junk.db");
      builder.allowMainThreadQueries();
      // When the schema version changes, the stored tables are dropped and recreated, so existing
      // rows are lost.
      builder.fallbackToDestructiveMigration();
      instance = (CleanDatabase)builder.build();
    }
    return instance;
  }
  
  public abstract SimilarDao getJunkDao();
}
