/*
 * Collects static helpers used across the app: clean-up of wiki HTML and text strings, status and
 * navigation bar measurements, dark-mode detection and theme switching, cache sizing and deletion,
 * byte formatting, and thumbnail icons picked from a page title's namespace. Device-related
 * helpers read resources or services from the Context, View or Activity passed in. getString and
 * isDarkModeOn go through the App class instead, for the application context and shared
 * preferences. generateThumbnailIconFromTitle relies on getNamespaceIconDrawable to choose its
 * icon, and deleteCache relies on deleteDir for the recursive removal.
 */
package com.jaltevio.mobile.application.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.google.android.material.color.MaterialColors;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;

import java.io.File;
import java.util.Objects;

public class Utils {
    /**
     * Resolves through the application context from App, so it works where no Activity is at hand,
     * but it needs App's context to be set before the first call.
     */
    public static String getString(int id) {
        return App.getContext().getString(id);
    }

    /**
     * Example: src=//host/a.png becomes host/a.png, because the attribute name goes along with the
     * two slashes.
     */
    public static String cleanHTML(String input) {
        // Strips backslash-escaped quotes, both \&quot; and \", and every "src=//".
        return input.replace("\\&quot;", "").replace("\\\"", "").replace("src=//", "");
    }

    /**
     * Same quote stripping as cleanHTML, but "src=//" is left in place, so image sources keep
     * their attribute.
     */
    public static String cleanHTMLImage(String input) {
        return input.replace("\\&quot;", "").replace("\\\"", "");
    }

    public static String shortenGameNames(String input) {
        // Order matters: the long title is first cut to the short one, and the second replace then
        // turns both forms into "ESO". Without the first step, "The Elder Scrolls Online" would
        // become "The ESO".
        return input.replace("The Elder Scrolls Online", "Elder Scrolls Online").replace("Elder Scrolls Online", "ESO");
    }

    public static String cleanText(String input) {
        // Removes the two-character sequence backslash plus n, not real newline characters; the
        // literal text a\nb becomes ab.
        return input.replace("\\n", "");
    }

    public static void setLightStatusBar(Activity activity){
        // Reads the current flags and ORs in one bit, so other system UI flags already set on the
        // decor view are kept.
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public static void clearLightStatusBar(Activity activity){
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Clears only the light-status-bar bit with AND-NOT and leaves every other flag unchanged.
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public static boolean isDarkModeOn(Activity activity) {
        SharedPreferences sharedPreferences = App.getPrefs();
        // The value 3 is used when nothing is stored yet.
        int theme = sharedPreferences.getInt("app_theme", 3);

        // On first use the missing value is stored as 0, the follow-system mode in setTheme, so
        // later reads never see 3.
        if (theme == 3) {
            sharedPreferences.edit().putInt("app_theme", 0).apply();
            theme = 0;
        }

        // Dark when the system night mode is on or the stored theme is 2. A stored 1 does not
        // force light here: with system night on, the result is still true.
        boolean result = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES || theme == 2;

        // The result is written under "isDarkMode" each time, so other readers of the preferences
        // see the latest check.
        if (result) {
            sharedPreferences.edit().putBoolean("isDarkMode", true).apply();
        } else {
            sharedPreferences.edit().putBoolean("isDarkMode", false).apply();
        }

        return result;

    }

    public static int getNavigationBarHeight(Context context, int orientation) {
        int result = 0;
        Resources resources = context.getResources();

        // Any orientation other than portrait picks the landscape dimension name.
        int resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ?
                "navigation_bar_height" :
                "navigation_bar_height_landscape", "dimen", "android");

        // getIdentifier returns 0 when the platform has no such resource, and the height then
        // stays 0.
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public static int getStatusBarHeight(View view) {
        int result = 0;

        // Same lookup pattern as the navigation bar height, returning 0 when the status bar
        // dimension is missing.
        int resourceId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = view.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public static Point getNavigationBarSize(Context context) {
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        // Width is checked first, so a bar at the side yields its width and the usable height.
        // Example: real 2340x1080 and usable 2214x1080 give (126, 1080).
        if (appUsableSize.x < realScreenSize.x) {
            return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);
        }

        if (appUsableSize.y < realScreenSize.y) {
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
        }

        // Returns (0, 0) when the usable and real sizes are equal.
        return new Point();
    }

    public static Point getAppUsableScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation") Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        // getSize leaves out system decorations such as the navigation bar, while getRealSize in
        // getRealScreenSize counts the whole display; getNavigationBarSize depends on that
        // difference.
        display.getSize(size);
        return size;
    }

    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation") Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        display.getRealSize(size);

        return size;
    }

    public static boolean areFullScreenGesturesEnabled(Context context) {
        Resources resources = context.getResources();
        int resID = resources.getIdentifier("config_navBarInteractionMode", "integer",
                "android");

        if (resID > 0) {
            // True only when the platform integer equals 2; a missing resource gives false.
            return resources.getInteger(resID) == 2;
        } else {
            return false;
        }
    }

    public static long getDirSize(File dir) {
        long size = 0;
        // Expects a directory: it recurses into subdirectories and adds file lengths, and any
        // entry that is neither a directory nor a file adds nothing.
        for(File file : dir.listFiles()){
            if(file != null && file.isDirectory()){
                size += getDirSize(file);
            }
            else if(file != null && file.isFile()){
                size += file.length();
            }
        }
        return size;
    }

    public static void deleteCache(Context context) {
        WebView webView = new WebView(context);
        // Passing true also removes the WebView's disk cache files, not only its memory cache.
        webView.clearCache(true);

        try{
            // Glide rejects clearDiskCache on the main thread by throwing; in that case only the
            // memory cache is cleared.
            Glide.get(context).clearDiskCache();
        }catch (RuntimeException e) {
            Glide.get(context).clearMemory();
        }
        try {
            File dir = context.getCacheDir();
            // This delete only succeeds on an empty directory; deleteDir then removes the contents
            // and the directory itself. Any exception is printed and swallowed.
            dir.delete();
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteDir(File dir) {
        // Works depth first and stops at the first child that fails to delete, returning false and
        // leaving the rest. Null or missing paths return false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // requireNonNull throws NullPointerException if the directory cannot be listed.
            for (int i = 0; i < Objects.requireNonNull(children).length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public static void setTheme(int theme) {
        // Only 0, 1 and 2 change the mode; any other value, including 3, leaves the current
        // default night mode as it is.
        switch (theme) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
    }

    public static boolean isFeaturedImage(String html) {
        // Detection rests on one fixed phrase in the page HTML, so a change to that wording on the
        // page stops the match.
        return html.contains("one of the finest images on UESPWiki");
    }

    public static String convertBytesToString(int bytes) {
        // Example: 2,097,152 bytes gives kb 2048, which is over 1024, so the result is "2.0MB";
        // 512,000 bytes gives "500.0KB".
        float kb = bytes / 1024;
        String result;
        if (kb > 1024) {
            result = (float) (bytes / 1024 / 1024) + "MB";
        } else {
            result = kb + "KB";
        }
        return result;
    }

    public static int getNamespaceIconDrawable(String pageTitle) {
        int resId = 0;

        // Titles without a colon have no namespace and get the shuffle icon.
        if(!pageTitle.contains(":")) return R.drawable.ic_shuffle;
        // The namespace is the text before the first colon; "Skyrim:Dragon" gives "Skyrim".
        String pageNamespace = pageTitle.split(":")[0];

        // Checks use contains and the first match wins, so order decides. Names that contain an
        // earlier entry, such as "SkyrimVSE" containing "Skyrim", are caught by that earlier
        // branch.
        if(pageNamespace.contains("General")) {
            resId = R.drawable.ic_info_outlined;
        } else if(pageNamespace.contains("File")) {
            resId = R.drawable.ic_outline_file;
        } else if(pageNamespace.contains("Mod") && pageNamespace.startsWith("Mod")) {
            resId = R.drawable.ic_construction;
        } else if(pageNamespace.contains("Books")) {
            resId = R.drawable.ic_book_outlined;
        } else if(pageNamespace.contains("Help")) {
            resId = R.drawable.ic_help_outline;
        } else if(pageNamespace.contains("User")) {
            resId = R.drawable.ic_account_circle;
        } else if(pageNamespace.contains("UESPWiki")) {
            resId = R.drawable.ic_uesp;
        } else if(pageNamespace.contains("Lore")) {
            resId = R.drawable.ic_elder_scroll;
        } else if(pageNamespace.contains("Merchandise")) {
            resId = R.drawable.ic_outline_shopping_bag;
        } else if(pageNamespace.contains("Category")) {
            resId = R.drawable.ic_list;
        } else if(pageNamespace.contains("Arena")) {
            resId = R.drawable.ic_arena;
        } else if(pageNamespace.contains("Daggerfall")) {
            resId = R.drawable.ic_daggerfall;
        } else if(pageNamespace.contains("Morrowind")) {
            resId = R.drawable.ic_morrowind;
        } else if(pageNamespace.contains("Project Tamriel")) {
            resId = R.drawable.ic_project_tamriel;
        } else if(pageNamespace.contains("Tribunal")) {
            resId = R.drawable.ic_tribunal;
        } else if(pageNamespace.contains("Bloodmoon")) {
            resId = R.drawable.ic_bloodmoon;
        } else if(pageNamespace.contains("Tamriel Rebuilt") || pageNamespace.contains("Tamriel Data")) {
            resId = R.drawable.ic_tamriel_rebuilt;
        } else if(pageNamespace.contains("Stormhold")) {
            resId = R.drawable.ic_stormhold;
        } else if(pageNamespace.contains("Dawnstar")) {
            resId = R.drawable.ic_dawnstar;
        } else if(pageNamespace.contains("Battlespire")) {
            resId = R.drawable.ic_battlespire;
        } else if(pageNamespace.contains("Shadowkey")) {
            resId = R.drawable.ic_shadowkey;
        } else if(pageNamespace.contains("Redguard")) {
            resId = R.drawable.ic_redguard;
        } else if(pageNamespace.contains("Oblivion")) {
            resId = R.drawable.ic_oblivion;
        } else if(pageNamespace.contains("OBMobile")) {
            resId = R.drawable.ic_oblivion;
        } else if(pageNamespace.contains("Better Cities")) {
            resId = R.drawable.ic_better_cities;
        } else if(pageNamespace.contains("Shivering")) {
            resId = R.drawable.ic_shivering_isles;
        } else if(pageNamespace.contains("Beyond Skyrim")) {
            resId = R.drawable.ic_beyond_skyrim;
        } else if(pageNamespace.contains("Skyrim")) {
            resId = R.drawable.ic_skyrim;
        } else if(pageNamespace.contains("Dragonborn")) {
            resId = R.drawable.ic_skyrim;
        } else if(pageNamespace.contains("SkyrimVSE")) {
            resId = R.drawable.ic_skyrim;
        } else if(pageNamespace.contains("Call to Arms")) {
            resId = R.drawable.ic_skyrim;
        } else if(pageNamespace.contains("Pinball")) {
            resId = R.drawable.ic_skyrim;
        } else if(pageNamespace.contains("Blades")) {
            resId = R.drawable.ic_blades;
        } else if(pageNamespace.contains("Legends")) {
            resId = R.drawable.ic_legends;
        } else if(pageNamespace.contains("Online")) {
            resId = R.drawable.ic_eso;
        }
        // Returns 0 when no branch matches.
        return resId;
    }

    public static Drawable generateThumbnailIconFromTitle(String pageTitle, Context context) {
        Drawable background = context.getDrawable(R.drawable.drawable_placeholder_bg);

        int resId = getNamespaceIconDrawable(pageTitle);
        // A resId of 0 from an unmatched namespace makes getDrawable throw
        // Resources.NotFoundException.
        Drawable icon = context.getDrawable(resId);
        // Takes the colour from the theme attribute, falling back to the colour resource when the
        // theme does not define it.
        int colourFilter = MaterialColors.getColor(context, R.attr.colorOnPrimaryLowEmphasis, context.getColor(R.color.on_primary_low_emphasis));
        icon.setTint(colourFilter);

        Drawable[] layers = new Drawable[2];
        layers[0] = background;
        layers[1] = icon;
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int padding = 15;
        // setLayerInset takes pixels, so the icon is inset 15 px on each side regardless of
        // density, then centred over the background.
        layerDrawable.setLayerInset(1, padding, padding, padding, padding);
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
        return layerDrawable;
    }

    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // DENSITY_DEFAULT is 160 dpi. At 480 dpi the factor is 3, so 16 dp gives 48 px.
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The inverse of convertDpToPixel: at 480 dpi, 48 px gives 16 dp.
        return px / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }
}
