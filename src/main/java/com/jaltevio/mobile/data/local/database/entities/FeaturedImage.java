package com.jaltevio.mobile.data.local.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "featured_image_table")
public class FeaturedImage {


    @PrimaryKey(autoGenerate = true)
    private int id ;
    /**
     * The column is spelled thumnailUrl; raw SQL or a migration touching it must use that exact
     * name, not the field name.
     */
    @ColumnInfo(name = "thumnailUrl")
    private String thumbnailURL;
    @ColumnInfo(name = "pageUrl")
    private String pageURL;
    @ColumnInfo(name = "description")
    private String description;



    public FeaturedImage(String thumbnailURL,String pageURL, String description) {
        this.thumbnailURL = thumbnailURL;
        this.pageURL = pageURL;
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public String getPageURL() {
        return pageURL;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }
}
