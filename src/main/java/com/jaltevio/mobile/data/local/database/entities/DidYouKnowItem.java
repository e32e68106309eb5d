/*
 * Room entity holding one fact string per row in did_you_know_table; the constructor leaves id at
 * 0, so Room assigns it on insert, and getAllDidYouKnowFacts returns facts in no specified order.
 */
package com.jaltevio.mobile.data.local.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "did_you_know_table")
public class DidYouKnowItem {


    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "factText")
    private final String factText;

    public DidYouKnowItem(@NonNull String factText) {
        this.factText = factText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getFactText() {
        return factText;
    }
}
