/*
 * Room entity for one past search string. The constructor takes the id, and passing 0 lets Room
 * generate it on insert; insertSearchHistoryItemTransaction keeps queries unique by text, and the
 * history queries list the highest id first.
 */
package com.jaltevio.mobile.data.local.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "search_history_table")
public class SearchHistoryItem {


    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "searchQuery")
    private final String searchQuery;
    public SearchHistoryItem(int id , @NonNull String searchQuery) {
        this.id = id;
        this.searchQuery = searchQuery;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getSearchQuery() {
        return searchQuery;
    }
}
