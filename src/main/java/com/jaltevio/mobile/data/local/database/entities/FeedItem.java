/*
 * Room row and Parcelable for one home feed section. Room builds rows through the public
 * constructor, while the @Ignore Parcel constructor lets an item travel in a Bundle. writeToParcel
 * and that constructor must keep the same field order. Only id and position have setters; title,
 * description, the two flags and the URL are final, so changing any of them means building a new
 * item.
 */
package com.jaltevio.mobile.data.local.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One section of the home feed. The item's identity (1 to 6, see Defaults) is the primary key, so
 * an update always targets the same row. The position is stored in the column named id, which is
 * what AppDao orders the feed by: changing an item's position through update() reorders the feed.
 */
@Entity(tableName = "feed_item_table")
public class FeedItem implements Parcelable {

    /**
     * The field id maps to the column feedItemId, while position maps to the column id. A query
     * written against the column id therefore reads the position, not this key.
     */
    @PrimaryKey
    @ColumnInfo(name = "feedItemId")
    private int id;

    @NonNull
    @ColumnInfo(name = "title")
    private final String title;

    @NonNull
    @ColumnInfo(name = "description")
    private final String description;

    /**
     * 1-based place in the feed. Stored in the column id, which getAllFeedItems sorts by.
     */
    @ColumnInfo(name = "id")
    private int position;

    @ColumnInfo(name = "isEnabled")
    private final boolean isEnabled;

    @ColumnInfo(name = "hasExternalHeader")
    private final boolean hasExternalHeader;

    /**
     * Null for sections without a fixed page, such as news and random article.
     */
    @ColumnInfo(name = "sectionURL")
    private final String sectionURL;

    /**
     * Room builds rows through this constructor. Each parameter name matches a field, so every
     * column can be filled through it.
     */
    public FeedItem(int id, @NonNull String title, @NonNull String description, int position, boolean isEnabled, boolean hasExternalHeader, String sectionURL) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.position = position;
        this.isEnabled = isEnabled;
        this.hasExternalHeader = hasExternalHeader;
        this.sectionURL = sectionURL;
    }

    @Ignore
    protected FeedItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        description = in.readString();
        position = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        isEnabled = in.readByte() != 0;
        hasExternalHeader = in.readByte() != 0;
        sectionURL = in.readString();
    }

    /**
     * Parcelable requires this, and Android finds it by this exact static field name.
     */
    public static final Creator<FeedItem> CREATOR = new Creator<FeedItem>() {
        @Override
        public FeedItem createFromParcel(Parcel in) {
            return new FeedItem(in);
        }

        @Override
        public FeedItem[] newArray(int size) {
            return new FeedItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: an item (3, title, description, 5, true, false, null) is read back field by
        // field in this same order. Moving a line here without moving the matching read would
        // shift every later value.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(position);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeByte((byte) (hasExternalHeader ? 1 : 0));
        dest.writeString(sectionURL);
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    /**
     * Sets only the place in the feed. The key id is unchanged, so an update writes the new
     * position into the existing row.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean hasExternalHeader() {
        return hasExternalHeader;
    }

    public String getSectionURL() {
        return sectionURL;
    }

    /**
     * Returns this same instance, not a copy.
     */
    public FeedItem getFeedItem() {
        return this;
    }
}
