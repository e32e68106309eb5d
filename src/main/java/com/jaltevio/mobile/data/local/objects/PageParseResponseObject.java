/*
 * Gson mapping of a MediaWiki "parse" response in which "text" arrives as a plain HTML string.
 * ParsedPage exposes the title, the page and revision IDs, the page HTML, the category HTML, the
 * links and the image names. It also exposes a properties block that carries only the bread crumb
 * trail.
 */
package com.jaltevio.mobile.data.local.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageParseResponseObject {

    public ParsedPage getParseObject() {
        return parsedPage;
    }

    @SerializedName("parse")
    @Expose
    private ParsedPage parsedPage;

    public static class ParsedPage {

        public String getPageTitle() {
            return this.pageTitle;
        }

        public Integer getPageID() {
            return this.pageID;
        }

        public Integer getCurrentRevisionID() {
            return this.revisionID;
        }

        public String getPageHTML() {
            return this.pageHTML;
        }

        /**
         * Returns the same string as getPageHTML.
         */
        public String getText() {
            return getPageHTML();
        }

        public String getPageCategories() {
            return this.pageCategories;
        }

        public List<Link> getAllPageLinks() {
            return this.pageLinks;
        }

        public List<String> getAllPageImages() {
            return this.pageImages;
        }

        public Properties getPageProperties() {
            return this.pageProperties;
        }

        @SerializedName("title")
        @Expose
        private String pageTitle;

        @SerializedName("pageid")
        @Expose
        private Integer pageID;

        @SerializedName("revid")
        @Expose
        private Integer revisionID;

        /**
         * Read directly as a string here, so no wrapper needs to be stripped, unlike
         * ParseResponseObject, where "text" is an object.
         */
        @SerializedName("text")
        @Expose
        private String pageHTML;

        @SerializedName("categorieshtml")
        @Expose
        private String pageCategories;

        /**
         * Stays null unless the response includes "links"; each entry pairs a title with an exists
         * flag.
         */
        @SerializedName("links")
        @Expose
        private final List<Link> pageLinks = null;

        @SerializedName("images")
        @Expose
        private final List<String> pageImages = null;
        
        @SerializedName("properties")
        @Expose
        private Properties pageProperties;

        public static class Link {

            public String getLinkTitle() {
                return this.linkTitle;
            }

            /**
             * Returns a Boolean that is null when the link entry lacks "exists", so unboxing it
             * directly would throw.
             */
            public Boolean doesPageExist() {
                return this.exists;
            }

            @SerializedName("title")
            @Expose
            private String linkTitle;

            @SerializedName("exists")
            @Expose
            private Boolean exists;
        }
        
        /**
         * Maps only the "breadCrumbTrail" key of the "properties" object; any other properties are
         * ignored.
         */
        public static class Properties {
            
            public String getPageBreadCrumbTrail() {
                return this.breadCrumbTrail;
            }

            @SerializedName("breadCrumbTrail")
            @Expose
            private String breadCrumbTrail;
        }
    }
}
