/*
 * Moves a database from schema version 2 to 4 in one step; it runs exactly the search history
 * rebuild of the 2-to-3 step, because the 3-to-4 step changes nothing.
 */
package com.jaltevio.mobile.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_2_4_Impl extends Migration {
  public AppDatabase_AutoMigration_2_4_Impl() {
    super(2, 4);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_search_history_table` (`id` INTEGER NOT NULL, `searchQuery` TEXT, PRIMARY KEY(`id`))");
    db.execSQL("INSERT INTO `_new_search_history_table` (`searchQuery`,`id`) SELECT `searchQuery`,`id` FROM `search_history_table`");
    db.execSQL("DROP TABLE `search_history_table`");
    db.execSQL("ALTER TABLE `_new_search_history_table` RENAME TO `search_history_table`");
  }
}
