/*
 * Maps a MediaWiki random-page query and turns the title of its first result into a URL through
 * LinkHandler.
 */
package com.jaltevio.mobile.data.local.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jaltevio.mobile.application.utils.LinkHandler;

import java.util.List;

public class RandomArticleObject {

    public Query getQuery() {
        return this.query;
    }

    /**
     * Uses only the first "random" entry; a missing "query" block or an empty list throws here
     * rather than returning null.
     */
    public String getRandomArticleURL() {
        return LinkHandler.getURLFromPageTitle(getQuery().getRandom().get(0).getTitle());
    }

    public class Query {

        public List<Random> getRandom() {
            return this.random;
        }

        /**
         * Stays null unless Gson fills it from "random".
         */
        @SerializedName("random")
        @Expose
        private final List<Random> random = null;

        public class Random {

            public String getTitle() {
                return this.title;
            }

            @SerializedName("title")
            @Expose
            private String title;

        }

    }

    @SerializedName("query")
    @Expose
    private Query query;

}
