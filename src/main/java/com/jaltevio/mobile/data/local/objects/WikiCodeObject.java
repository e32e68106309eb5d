/*
 * Maps a single "validcode" key, kept as a string.
 */
package com.jaltevio.mobile.data.local.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WikiCodeObject {

    /**
     * The comparison is case-sensitive, so only the exact text "true" gives true; a missing key
     * throws here.
     */
    public boolean isValid() {
        return this.validcode.equals("true");
    }

    @SerializedName("validcode")
    @Expose
    private String validcode;

}
