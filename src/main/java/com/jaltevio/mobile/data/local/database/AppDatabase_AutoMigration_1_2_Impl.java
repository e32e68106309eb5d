/*
 * Moves a database from schema version 1 to 2 by rebuilding the article history table with the
 * version 2 column layout.
 */
package com.jaltevio.mobile.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_article_history_table` (`id` INTEGER NOT NULL, `pageThumbnail` TEXT, `pageTitle` TEXT, `date` INTEGER, PRIMARY KEY(`id`))");
    // Columns are copied by name, so their order in the list does not matter; the new table must
    // exist before this copy, and the old one is dropped only after it.
    db.execSQL("INSERT INTO `_new_article_history_table` (`date`,`pageTitle`,`id`,`pageThumbnail`) SELECT `date`,`pageTitle`,`id`,`pageThumbnail` FROM `article_history_table`");
    db.execSQL("DROP TABLE `article_history_table`");
    db.execSQL("ALTER TABLE `_new_article_history_table` RENAME TO `article_history_table`");
  }
}
