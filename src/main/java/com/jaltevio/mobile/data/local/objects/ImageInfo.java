/*
 * Gson mapping of one MediaWiki file page: its page ID, file title, categories, the entries of its
 * "imageinfo" array and the pages listed under "fileusage". Each list getter returns the
 * deserialized list as it is, and that list stays null when its key is absent from the JSON.
 * Imageinfo carries the upload details of each entry, such as width, height, size, MIME type and
 * file URL. CommonMetadata maps a name together with a list of string values.
 */
package com.jaltevio.mobile.data.local.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageInfo {

    @SerializedName("pageid")
    @Expose
    private Integer pageid;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Kept null by the initializer unless Gson sets it from the "categories" key; each entry holds
     * only a category title.
     */
    @SerializedName("categories")
    @Expose
    private final List<Category> categories = null;

    @SerializedName("imageinfo")
    @Expose
    private final List<Imageinfo> imageInfo = null;

    @SerializedName("fileusage")
    @Expose
    private List<FileUsage> fileusage = null;

    public Integer getPageid() {
        return pageid;
    }

    /**
     * Returns the page's "title" value, which is the file's page title.
     */
    public String getFileName() {
        return title;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Imageinfo> getImageInfo() {
        return imageInfo;
    }

    public List<FileUsage> getFileUsages() {
        return fileusage;
    }

    public static class Category {

        @SerializedName("title")
        @Expose
        private String title;

        public String getCategoryName() {
            return title;
        }

    }

    public static class FileUsage {

        @SerializedName("title")
        @Expose
        private String title;

        public String getPageTitle() {
            return title;
        }
    }

    /**
     * Each field maps one key of an "imageinfo" entry; a key missing from the entry leaves its
     * field null, since every field is an object type.
     */
    public static class Imageinfo {

        @SerializedName("timestamp")
        @Expose
        private String timestamp;

        @SerializedName("user")
        @Expose
        private String user;

        @SerializedName("width")
        @Expose
        private Integer width;

        @SerializedName("height")
        @Expose
        private Integer height;

        @SerializedName("parsedcomment")
        @Expose
        private String parsedComment;

        @SerializedName("size")
        @Expose
        private Integer size;

        @SerializedName("mime")
        @Expose
        private String mime;

        @SerializedName("url")
        @Expose
        private String url;

        /**
         * The timestamp is returned as the raw string from the response, with no parsing.
         */
        public String getUploadTimestamp() {
            return timestamp;
        }

        public String getUploaderUser() {
            return user;
        }

        public Integer getFileSize() {
            return size;
        }

        public Integer getFileWidth() {
            return width;
        }

        public Integer getFileHeight() {
            return height;
        }

        /**
         * Returns "parsedcomment" exactly as received; no HTML handling happens here.
         */
        public String getParsedComment() {
            return parsedComment;
        }

        public String getImageURL() {
            return url;
        }

        public String getMimeType() {
            return mime;
        }

        public static class CommonMetadata {

            @SerializedName("name")
            @Expose
            private String name;

            @SerializedName("value")
            @Expose
            private final List<String> value = null;

            public String getName() {
                return name;
            }

            public List<String> getValues() {
                return value;
            }

            /**
             * Holds a name and a single string value, unlike CommonMetadata, whose "value" key is
             * read as a list of strings.
             */
            public static class Value {

                @SerializedName("name")
                @Expose
                private String name;

                @SerializedName("value")
                @Expose
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

            }
        }
    }

}
