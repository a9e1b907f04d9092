package com.talvelor.clean.global.database.db;

import app.common.DatabaseFactory;

import M2.m_2;

import app.similar.SimilarDao;

import android.content.Context;

public abstract class CleanDatabase
  extends m_2
{
  public static CleanDatabase instance;
  
  /**
   * Synchronized so that concurrent first calls build only one instance. The application context
   * is passed so the singleton never keeps an activity alive.
   */
  public static synchronized CleanDatabase getInstance(Context context)
  {
    if (instance == null)
    {
      m_2.a_2 builder = DatabaseFactory.databaseBuilder(context.getApplicationContext(), CleanDatabase.class, "clean_junk.db");
      builder.j = true;
      builder.c();
      instance = (CleanDatabase)builder.b();
    }
    return instance;
  }
  
  public abstract SimilarDao getJunkDao();
}
