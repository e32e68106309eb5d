package com.jaltevio.mobile.data.local.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "article_history_table")
public class ArticleHistoryItem {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "pageThumbnail")
    private final String pageThumbnail;

    @ColumnInfo(name = "pageTitle")
    private final String pageTitle;

    @ColumnInfo(name = "date")
    private final Date date;

    /**
     * Passing 0 for id lets Room assign the key on insert; a non-zero id is stored as given.
     * Storing Date needs a Room type converter.
     */
    public ArticleHistoryItem(int id, @NonNull String pageTitle, @NonNull String pageThumbnail, Date date){
        this.id = id;
        this.pageThumbnail = pageThumbnail;
        this.pageTitle = pageTitle;
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getPageThumbnail() {
        return pageThumbnail;
    }

    @NonNull
    public String getPageTitle() {
        return pageTitle;
    }

    public Date getDate() {
        return date;
    }
}
