/*
 * Builds the app's built-in seed data: the game carousel entries and the default feed items. Each
 * call creates new objects rather than returning a cached array. Every title and description is
 * resolved through Utils.getString from string resources, so it follows the current locale and
 * needs App's context to be set when called.
 */
package com.jaltevio.mobile.data.common;

import static com.jaltevio.mobile.application.utils.Utils.getString;

import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.data.local.database.entities.GameCarouselItem;

import java.util.Date;

/**
 * Silences the ConstantConditions inspection for the whole class; it has no effect at run time.
 */
@SuppressWarnings("ConstantConditions")
public final class Defaults {
    /**
     * Uses java.util.Date's deprecated (year, month, day) constructor, which counts years from
     * 1900 and months from 0. This is why each call writes year - 1900 and month - 1; dropping
     * either offset shifts the date by 1900 years or by one month. Each call returns thirteen new
     * items.
     */
    public static GameCarouselItem[] getDefaultGameCarouselItems() {
        return new GameCarouselItem[] {
                new GameCarouselItem(getString(R.string.blades), "https://images.uesp.net/d/d0/BL-cover-Blades_Box_Art.jpg", new Date(2019 - 1900, 3 - 1, 27), "4E 180","https://app.uesp.net/wiki/Blades:Blades"),
                new GameCarouselItem(getString(R.string.legends), "https://images.uesp.net/9/98/LG-cover-Legends.jpg", new Date(2016 - 1900, 8 - 1, 4), "4E 175", "https://app.uesp.net/wiki/Legends:Legends"),
                new GameCarouselItem(getString(R.string.eso), "https://images.uesp.net/9/9f/ON-cover-Online_Box_Art.jpg", new Date(2014 - 1900, 3 - 1, 4), "2E 582", "https://app.uesp.net/wiki/Online:Online"),
                new GameCarouselItem(getString(R.string.skyrim), "https://images.uesp.net/6/6a/SR-cover-Skyrim_Box_Art.jpg", new Date(2011 - 1900, 11 - 1, 11), "4E 201", "https://app.uesp.net/wiki/Skyrim:Skyrim"),
                new GameCarouselItem(getString(R.string.oblivion), "https://images.uesp.net/1/19/OB-cover-Oblivion_Box_Art.jpg", new Date(2006 - 1900, 3 - 1, 20), "3E 433", "https://app.uesp.net/wiki/Oblivion:Oblivion"),
                new GameCarouselItem(getString(R.string.stormhold), "https://images.uesp.net/2/28/Stormholdlogo.jpg", new Date(2003 - 1900, 8 - 1, 1), "3E 394", "https://app.uesp.net/wiki/Stormhold:Stormhold"),
                new GameCarouselItem(getString(R.string.dawnstar), "https://images.uesp.net/2/20/DS-logo-02.jpg", new Date(2004 - 1900, 8 - 1, 26), "2E 880", "https://app.uesp.net/wiki/Dawnstar:Dawnstar"),
                new GameCarouselItem(getString(R.string.shadowkey), "https://images.uesp.net/7/78/TES_Shadowkey_cover.jpg", new Date(2004 - 1900, 11 - 1, 11), "3E 397", "https://app.uesp.net/wiki/Shadowkey:Shadowkey"),
                new GameCarouselItem(getString(R.string.morrowind), "https://images.uesp.net/2/28/MW-cover-Morrowind_Box_Art.jpg", new Date(2002 - 1900, 5 - 1, 1), "3E 427", "https://app.uesp.net/wiki/Morrowind:Morrowind"),
                new GameCarouselItem(getString(R.string.redguard), "https://images.uesp.net/1/1e/RG-cover-Redguard_Box_Art.jpg", new Date(1998 - 1900, 10 - 1, 31), "2E 864", "https://app.uesp.net/wiki/Redguard:Redguard"),
                new GameCarouselItem(getString(R.string.battlespire), "https://images.uesp.net/4/49/BS-cover-Sketch.jpg", new Date(1997 - 1900, 11 - 1, 30), "3E 398", "https://app.uesp.net/wiki/Battlespire:Battlespire"),
                new GameCarouselItem(getString(R.string.daggerfall), "https://images.uesp.net/1/1d/DF-cover-Daggerfall.jpg", new Date(1996 - 1900, 8 - 1, 31), "3E 405", "https://app.uesp.net/wiki/Daggerfall:Daggerfall"),
                new GameCarouselItem(getString(R.string.arena), "https://images.uesp.net/1/18/AR-cover-Arena_CD-ROM.jpg", new Date(1994 - 1900, 3 - 1, 25), "3E 389", "https://app.uesp.net/wiki/Arena:Arena")
        };
    }

    /**
     * The first and fourth arguments run together from 1 to 6. The last argument is null only for
     * the news and random-article entries, and only the first entry has its sixth argument true.
     */
    public static FeedItem[] getDefaultFeedItems() {
        return new FeedItem[]{
            new FeedItem(1, getString(R.string.browse), getString(R.string.desc_browse), 1, true, true, "https://app.uesp.net/wiki/All_Content"),
            new FeedItem(2, getString(R.string.news), getString(R.string.desc_news), 2, true, false, null),
            new FeedItem(3, getString(R.string.featured_article), getString(R.string.desc_featured_article), 3, true, false, "https://app.uesp.net/wiki/UESPWiki:Featured_Articles"),
            new FeedItem(4, getString(R.string.random_article), getString(R.string.desc_random_article), 4, true, false, null),
            new FeedItem(5, getString(R.string.featured_image), getString(R.string.desc_featured_image), 5, true, false, "https://app.uesp.net/wiki/UESPWiki:Featured_Images"),
            new FeedItem(6, getString(R.string.did_you_know), getString(R.string.desc_did_you_know), 6, true, false, "https://app.uesp.net/wiki/Main_Page/Did_You_Know")
        };
    }

    // Class should not be instantiated
    private Defaults() {
        // As in Constants, throwing also blocks creation through reflection.
        throw new IllegalStateException("Defaults class is not meant to be instantiated!");
    }
}
