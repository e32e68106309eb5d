/*
 * Room entity for one game shown in a carousel: its name, image address, release date, a
 * chronological date kept as text, and page address. Rows are inserted in bulk and read back by
 * getAllGameCarouselItems without ordering, so display order is whatever SQLite returns.
 */
package com.jaltevio.mobile.data.local.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "game_carousel_item_table")
public class GameCarouselItem {


    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @NonNull
    @ColumnInfo(name = "gameName")
    private final String gameName;

    /**
     * Field imageURL maps to column thumbnailURL, so hand-written SQL must use the column name.
     */
    @NonNull
    @ColumnInfo(name = "thumbnailURL")
    private final String imageURL;


    @ColumnInfo(name = "releaseDate")
    private final Date releaseDate;

    @NonNull
    @ColumnInfo(name = "chronologicalGameDate")
    private final String chronologicalGameDate;

    @NonNull
    @ColumnInfo(name = "pageURL")
    private final String pageURL;

    public GameCarouselItem(@NonNull String gameName, @NonNull String imageURL,@NonNull Date releaseDate,@NonNull  String chronologicalGameDate, @NonNull String pageURL) {
        this.gameName = gameName;
        this.imageURL = imageURL;
        this.releaseDate = releaseDate;
        this.chronologicalGameDate = chronologicalGameDate;
        this.pageURL = pageURL;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getPageURL() {
        return pageURL;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getGameName() {
        return gameName;
    }

    @NonNull
    public String getImageURL() {
        return imageURL;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    @NonNull
    public String getChronologicalGameDate() {
        return chronologicalGameDate;
    }

    /**
     * Returns this same instance, not a copy.
     */
    public GameCarouselItem getGameCarouselItem() {
        return this;
    }
}
