/*
 * Maps a MediaWiki "parse" response whose "text" arrives as a JSON object, and recovers the HTML
 * by trimming the serialized form of that object.
 */
package com.jaltevio.mobile.data.local.objects;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ParseResponseObject {

    @SerializedName("parse")
    private ParseObject parse;

    public ParseObject getParseObject() {
        return parse;
    }

    public static class ParseObject {

        @SerializedName("text")
        private JsonObject parseText;

        public int getPageID() {
            return this.pageID;
        }

        /**
         * A primitive int, so a missing "pageid" reads as 0.
         */
        @SerializedName("pageid")
        private int pageID;

        public String getTitle() {
            return this.pageTitle;
        }

        @SerializedName("title")
        private String pageTitle;

        public String getText() {
            // Strip the surrounding {"*":" ... "} wrapper from the JSON text object
            String text = parseText.toString().substring(6);
            // With text {"*":"<p>Hi</p>"}, the first substring leaves <p>Hi</p>"} and this step
            // drops the closing quote and brace.
            text = text.substring(0, text.length() - 2);
            return text;
        }
    }
}
