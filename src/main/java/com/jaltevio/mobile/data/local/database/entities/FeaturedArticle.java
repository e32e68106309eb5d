/*
 * Room entity for the featured article card: image address and caption, page address and title,
 * and a description, all non-null and fixed at construction. The id starts at 0, so Room generates
 * it on insert, and getFeaturedArticle reads the highest id, which is the latest insert when keys
 * are generated.
 */
package com.jaltevio.mobile.data.local.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "featured_article_table")
public class FeaturedArticle {


    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Stored under column imageUrl while the Java field is imageURL; hand-written queries and
     * migrations must use the column name.
     */
    @NonNull
    @ColumnInfo(name = "imageUrl")
    private final String imageURL;

    @NonNull
    @ColumnInfo(name = "imageText")
    private final String imageText;

    @NonNull
    @ColumnInfo(name = "pageUrl")
    private final String pageURL;

    @NonNull
    @ColumnInfo(name = "pageTitle")
    private final String pageTitle;

    @NonNull
    @ColumnInfo(name = "description")
    private final String description;



    public FeaturedArticle(@NonNull String imageURL, @NonNull String imageText, @NonNull String pageURL, @NonNull String pageTitle, @NonNull String description) {
        this.imageURL = imageURL;
        this.imageText = imageText;
        this.pageURL = pageURL;
        this.pageTitle = pageTitle;
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getImageURL() {
        return imageURL;
    }

    @NonNull
    public String getImageText() {
        return imageText;
    }

    @NonNull
    public String getPageURL() {
        return pageURL;
    }

    @NonNull
    public String getPageTitle() {
        return pageTitle;
    }

    @NonNull
    public String getDescription() {
        return description;
    }
}
