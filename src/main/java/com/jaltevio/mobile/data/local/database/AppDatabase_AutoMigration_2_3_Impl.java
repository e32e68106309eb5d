/*
 * Moves a database from schema version 2 to 3 by rebuilding the search history table, keeping
 * every id and searchQuery value.
 */
package com.jaltevio.mobile.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  public AppDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_search_history_table` (`id` INTEGER NOT NULL, `searchQuery` TEXT, PRIMARY KEY(`id`))");
    db.execSQL("INSERT INTO `_new_search_history_table` (`searchQuery`,`id`) SELECT `searchQuery`,`id` FROM `search_history_table`");
    // The old table is dropped only after the copy, so the rename below leaves the new table under
    // the original name with the old rows.
    db.execSQL("DROP TABLE `search_history_table`");
    db.execSQL("ALTER TABLE `_new_search_history_table` RENAME TO `search_history_table`");
  }
}
