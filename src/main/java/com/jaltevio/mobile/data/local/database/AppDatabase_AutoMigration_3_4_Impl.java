/*
 * Treats schema versions 3 and 4 as the same layout: moving from 3 to 4 runs no SQL, so the stored
 * tables stay as they are.
 */
package com.jaltevio.mobile.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
  }
}
