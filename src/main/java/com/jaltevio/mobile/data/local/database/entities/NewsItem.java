/*
 * Room entity for one news story in rss_article_feed_table: headline, short snippet, full HTML
 * body, optional date and image address, and a read flag. Every field except id is final and set
 * by the constructor; id starts at 0, so Room assigns it when insertNewsItem runs.
 * updateNewsItemsTransaction deletes and reinserts every row, so an id kept from before a refresh
 * may point at a different story afterwards.
 */
package com.jaltevio.mobile.data.local.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "rss_article_feed_table")
public class NewsItem {


    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @NonNull
    @ColumnInfo(name = "headline")
    private final String headline;

    @NonNull
    @ColumnInfo(name = "newsTextSnippet")
    private final String newsTextSnippet;

    @NonNull
    @ColumnInfo(name = "newsHTML")
    private final String newsHTML;

    /**
     * This and imageURL are the nullable columns. Null dates sort last in getAllNewsItems.
     */
    @ColumnInfo(name = "date")
    private final Date date;

    /**
     * Null for a story without an image; readers show no thumbnail then.
     */
    @ColumnInfo(name = "imageURL")
    private final String imageURL;

    @NonNull
    @ColumnInfo(name = "isRead")
    private final Boolean isRead;

    public NewsItem(@NonNull String headline, @NonNull String newsTextSnippet, @NonNull String newsHTML, Date date, String imageURL, Boolean isRead) {
        this.headline = headline;
        this.newsTextSnippet = newsTextSnippet;
        this.newsHTML = newsHTML;
        this.date = date;
        this.imageURL = imageURL;
        this.isRead = isRead;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getRead() {
        return isRead;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getHeadline() {
        return headline;
    }

    @NonNull
    public String getNewsHTML() {
        return newsHTML;
    }

    @NonNull
    public String getNewsTextSnippet() {
        return newsTextSnippet;
    }

    public Date getDate() {
        return date;
    }

    public String getImageURL() {
        return imageURL;
    }

    public NewsItem getNewsItem() {
        return this;
    }
}
