/*
 * Maps a MediaWiki file query whose "pages" object is keyed by page ID. It turns the entry for the
 * first listed ID into an ImageInfo by trimming the key off the serialized JSON and parsing the
 * rest.
 */
package com.jaltevio.mobile.data.local.objects;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageInfoResponseObject {

    @SerializedName("query")
    private ImageInfoObject query;

    public ImageInfo getImageInfo() {
        return this.query.getImageInfo();
    }

    public static class ImageInfoObject {

        @Expose
        @SerializedName("pageids")
        private List<String> pageids;

        @Expose
        @SerializedName("pages")
        private JsonObject page;

        private String getPageId() {
            return this.pageids.get(0);
        }

        public ImageInfo getImageInfo() {
            String pageId = getPageId();
            // Strip the surrounding {"<pageId>": ... } wrapper to get the inner page object
            String imageInfo = page.toString().substring(2).substring(pageId.length()).substring(2);
            // Trace with pageids ["42"] and pages {"42":{...}}: the substrings above leave {...}},
            // and this step drops the last brace so that only the inner object remains.
            imageInfo = imageInfo.substring(0, imageInfo.length() - 1);
            // Each call parses the text again and replaces the cached field.
            this.imageInfo = new Gson().fromJson(imageInfo, ImageInfo.class);
            return this.imageInfo;
        }

        private ImageInfo imageInfo;
    }
}
