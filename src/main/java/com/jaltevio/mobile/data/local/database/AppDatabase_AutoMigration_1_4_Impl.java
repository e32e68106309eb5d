/*
 * Moves a database straight from schema version 1 to 4 in one step, rebuilding the search history
 * table and then the article history table with the same statements the 2-to-3 and 1-to-2 steps
 * run.
 */
package com.jaltevio.mobile.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_1_4_Impl extends Migration {
  public AppDatabase_AutoMigration_1_4_Impl() {
    super(1, 4);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // Each rebuild runs create, copy, drop, rename in that order, so the original table name ends
    // up pointing at a table that already holds every copied row.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_search_history_table` (`id` INTEGER NOT NULL, `searchQuery` TEXT, PRIMARY KEY(`id`))");
    db.execSQL("INSERT INTO `_new_search_history_table` (`searchQuery`,`id`) SELECT `searchQuery`,`id` FROM `search_history_table`");
    db.execSQL("DROP TABLE `search_history_table`");
    db.execSQL("ALTER TABLE `_new_search_history_table` RENAME TO `search_history_table`");
    // This block touches only the article history tables, so it does not depend on the search
    // history rebuild above.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_article_history_table` (`id` INTEGER NOT NULL, `pageThumbnail` TEXT, `pageTitle` TEXT, `date` INTEGER, PRIMARY KEY(`id`))");
    db.execSQL("INSERT INTO `_new_article_history_table` (`date`,`pageTitle`,`id`,`pageThumbnail`) SELECT `date`,`pageTitle`,`id`,`pageThumbnail` FROM `article_history_table`");
    db.execSQL("DROP TABLE `article_history_table`");
    db.execSQL("ALTER TABLE `_new_article_history_table` RENAME TO `article_history_table`");
  }
}
