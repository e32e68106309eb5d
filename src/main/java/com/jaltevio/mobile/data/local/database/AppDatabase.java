/*
 * Holds the app's Room database singleton, its write executor, the migrations and the first-run
 * seeding. getDatabaseInstance builds the database once, using double-checked locking on the
 * class, and registers the migrations and the populateOnCreate callback. That callback queues the
 * default feed and carousel rows onto databaseWriteExecutor, the same single thread every write
 * uses. All reads and writes reach the tables through appDao().
 */
package com.jaltevio.mobile.data.local.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jaltevio.mobile.application.utils.ConverterUtil;
import com.jaltevio.mobile.data.common.Defaults;
import com.jaltevio.mobile.data.local.database.dao.AppDao;
import com.jaltevio.mobile.data.local.database.entities.ArticleHistoryItem;
import com.jaltevio.mobile.data.local.database.entities.DidYouKnowItem;
import com.jaltevio.mobile.data.local.database.entities.FeaturedArticle;
import com.jaltevio.mobile.data.local.database.entities.FeaturedImage;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.data.local.database.entities.GameCarouselItem;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.data.local.database.entities.SearchHistoryItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's single Room database. Older versions are brought up to date by the kept
 * AppDatabase_AutoMigration_*_Impl migrations, registered by hand rather than declared as
 * autoMigrations (which would generate the same classes again).
 */
@Database(entities = {
        FeedItem.class,
        GameCarouselItem.class,
        NewsItem.class,
        DidYouKnowItem.class,
        FeaturedArticle.class,
        FeaturedImage.class,
        SearchHistoryItem.class,
        ArticleHistoryItem.class
}, version = 4, exportSchema = false)
@TypeConverters(ConverterUtil.class)
public abstract class AppDatabase extends RoomDatabase {

    // File name on disk. Changing it opens a new, empty database and leaves the old file behind,
    // so the seeding callback would run again.
    private static final String DATABASE_NAME = "app_database";

    // Volatile, so a thread that reads a non-null value outside the lock also sees the fully built
    // database.
    private static volatile AppDatabase INSTANCE;

    /**
     * Every write goes through this executor, off the main thread. It runs one task at a time, so
     * writes land in the order they were queued (a reorder is never overtaken by an older one).
     */
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    // Room supplies the implementation. This is the only DAO the database exposes.
    public abstract AppDao appDao();

    /**
     * Returns the one instance, building it on first use from the application context.
     */
    public static AppDatabase getDatabaseInstance(final Context context) {
        // The first check runs without the lock and keeps later calls cheap. The second check,
        // inside the lock, stops two threads that both saw null from building two instances.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Uses the application context so the singleton holds no reference to an
                    // Activity. Both step-by-step migrations and direct jumps to version 4 are
                    // registered, so a database at version 1, 2 or 3 has a path to version 4.
                    // Without such a path Room fails when it opens the database.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .addMigrations(
                                    new AppDatabase_AutoMigration_1_2_Impl(),
                                    new AppDatabase_AutoMigration_2_3_Impl(),
                                    new AppDatabase_AutoMigration_3_4_Impl(),
                                    new AppDatabase_AutoMigration_1_4_Impl(),
                                    new AppDatabase_AutoMigration_2_4_Impl())
                            .addCallback(populateOnCreate)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Fills a freshly created database with the default home feed sections and game carousel
     * entries. Until this runs, the home feed and the EditHome screen keep showing their spinners.
     */
    private static final RoomDatabase.Callback populateOnCreate = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // Seeds through the DAO on the write executor instead of writing to db directly. The
            // default rows are therefore ordered with every other queued write and never run on
            // the thread that opened the database.
            databaseWriteExecutor.execute(() -> {
                AppDao dao = INSTANCE.appDao();
                // Feed items go in before carousel items, and both inserts run in one task. Any
                // write queued after this task finds both sets already present.
                dao.insertAllFeedItems(Defaults.getDefaultFeedItems());
                dao.insertAllGameCarouselItems(Defaults.getDefaultGameCarouselItems());
            });
        }
    };
}
