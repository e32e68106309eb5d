/*
 * Sets up app-wide state when the process starts and exposes it through static helpers that open
 * links, share and copy text, and show toasts. onCreate stores the Application instance, default
 * preferences and, when the store's billing service is reachable, a BillingProcessor. Every static
 * helper reaches the system through getContext(), so none of them works before onCreate has run.
 * The billing callbacks all feed checkPlayStorePayments, which keeps the "is_premium" and
 * "payment_method" preferences in step with the verified one-time purchase.
 */
package com.jaltevio.mobile.application;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.preference.PreferenceManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.google.android.material.color.MaterialColors;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.ui.screens.contextmenu.ContextMenuActivity;

import timber.log.Timber;

public class App extends Application implements BillingProcessor.IBillingHandler {

    /**
     * Set only in onCreate; getContext() dereferences it, so calling any helper earlier throws a
     * NullPointerException.
     */
    private static App instance;
    private static SharedPreferences prefs;
    private static BillingProcessor billingProcessor;
    private static final String sBASE_URL = "uesp.net/";

    public static String getBaseURL() {
        String scheme = "https://";

        return scheme + getPrefs().getString("site_domain_prefix", "app") + "." + sBASE_URL;
    }

    @Override public void onCreate() {
        // Must come first, because getContext() below reads this field.
        instance = this;

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // billingProcessor is still null here, so this only checks that the billing service is
        // available, not that it is connected.
        if (canMakeStorePayments()) {
            billingProcessor = BillingProcessor.newBillingProcessor(getContext(), getString(R.string.store_license_key), this);
            billingProcessor.initialize();
        }

        super.onCreate();
    }

    public static Application getInstance() {
        return instance;
    }

    public static Context getContext(){
        return instance.getApplicationContext();
    }

    public static boolean isConnectedToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        // Returns true on the first WIFI or MOBILE entry that is connected; other network types
        // are ignored, and an empty array gives false.
        for (NetworkInfo anInfo : info)
            if (anInfo.getTypeName().equalsIgnoreCase("WIFI") && anInfo.isConnected()) {
                return true;
            } else if (anInfo.getTypeName().equalsIgnoreCase("MOBILE") && anInfo.isConnected()) {
                return true;
            }
        return false;
    }

    public static void openInBrowser(String url){
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed because the activity is started from the application context rather than from
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    public static void openInBrowser(String url, Activity activity){
        if (url != null) {
            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);

            // Toolbar and navigation bar colours come from the theme attributes, falling back to
            // the colour resources when an attribute is not set.
            CustomTabColorSchemeParams colorScheme = new CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(MaterialColors.getColor(getContext(), R.attr.colorPrimary, getContext().getColor(R.color.primary)))
                    .setNavigationBarColor(MaterialColors.getColor(getContext(), R.attr.colorSurface, getContext().getColor(R.color.surface)))
                    .build();

            builder.setDefaultColorSchemeParams(colorScheme);

            try {
                final CustomTabsIntent customTabsIntent = builder.build();
                // If no app can handle the tab, the exception below is swallowed and the link is
                // not opened.
                customTabsIntent.launchUrl(activity, Uri.parse(url));
            } catch (ActivityNotFoundException ex) {
                //no app to handle this intent exists
            }
        }
    }

    public static void openLink(String link) {
        openLink(link, null);
    }
    public static void openLink(String link, Activity activity) {
        // The first and last arguments are always passed as null; activity may be null when called
        // from the one-argument overload.
        LinkHandler.handleLinkClicked(null, link, activity, null);
    }
 
    public static SharedPreferences getPrefs() { return prefs; }

    public static void createContextMenu(String link) {
        // link must not be null. Any link containing "intent" anywhere is passed as the intent
        // extra; otherwise the resolved link is used only if it is a valid URL, else nothing
        // happens.
        if (link.contains("intent")) {
            createContextMenu(null, link);
        }
        else if (URLUtil.isValidUrl(LinkHandler.getLink(link))) {
            createContextMenu(LinkHandler.getLink(link), null);
        }
    }

    public static void createContextMenu(String link, String intent){
        // Both extras are always written, so the receiving activity sees null for whichever one
        // was not supplied.
        if (link != null || intent != null) {
            Intent contextMenu = new Intent(getContext(), ContextMenuActivity.class);
            contextMenu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            contextMenu.putExtra("intent_url", link);
            contextMenu.putExtra("provided_intent", intent);
            getContext().startActivity(contextMenu);
        }
    }

    public static void shareText(Activity activity, String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(shareIntent, getContext().getString(R.string.misc_share_text)));
    }

    public static void copyToClipboard(String text){
        copyToClipboard(text, null);
    }
    public static void copyToClipboard(String text, String toast){
        ClipboardManager clipboard = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        if (toast != null) {
            toast(toast);
        }
        else {
            // Used when no custom message is given.
            toast(getContext().getString(R.string.toast_copied_to_clipboard));
        }
    }
    public static void toast(String message) { toast(message, Toast.LENGTH_SHORT); }
    public static void toast(String message, int duration) { Toast.makeText(getContext(), message, duration).show(); }

    public static long getCacheSize(Context context) {
        long size = 0;
        size += Utils.getDirSize(context.getCacheDir());
        // The internal and external cache sizes are summed, so a 2 MB internal and a 3 MB external
        // cache give 5 MB.
        size += Utils.getDirSize(context.getExternalCacheDir());
        return size;
    }

    public static BillingProcessor getPaymentProcessor() { return billingProcessor; }

    public static boolean canMakeStorePayments() {
        // Once a processor exists, payments also need a live connection; before that, service
        // availability alone is enough.
        if (billingProcessor != null) {
            return BillingProcessor.isIabServiceAvailable(getContext()) && billingProcessor.isConnected();
        }
        return BillingProcessor.isIabServiceAvailable(getContext());
    }

    public static boolean hasMadeOneTimePayment() {
        String productId = Utils.getString(R.string.store_no_ads_upgrade_product_id);
        // All three checks must pass; the && chain stops at the first failure, so no purchase
        // lookup is made when payments are unavailable.
        return canMakeStorePayments() && billingProcessor.getPurchaseInfo(productId) != null && billingProcessor.isPurchased(productId);
    }

    // BillingProcessor callback overrides
    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        // A new purchase, a restored history and a finished initialisation all run the same
        // reconciliation.
        checkPlayStorePayments();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        checkPlayStorePayments();
    }

    @Override
    public void onBillingInitialized() {
        checkPlayStorePayments();
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        // Only the error code is logged; the throwable is not used.
        Timber.d("A billing error occurred: %s", i);
    }

    /**
     * Used to verify previous in-app payments and enable certain features if payments are valid. The
     * following checks are performed:
     *      1) If a one-time payment is verified, is_premium is set to true and the payment method
     *      is stored as a one-time payment.
     *      2) If one-time payments were previously the method used to keep the app ad-free and
     *      currently it is not able to be verified, payment method is cleared, as is is_premium,
     *      disabling the premium options and re-enabling ads.
     */
    private void checkPlayStorePayments(){
        // A verified purchase is checked first, so it always wins over any stored payment method.
        if (hasMadeOneTimePayment()) {
            // Sets the is_premium boolean value
            App.getPrefs().edit().putBoolean("is_premium", true).apply();
            App.getPrefs().edit().putString("payment_method", "one_time_payment").apply();
        }
        else if (App.getPrefs().getString("payment_method", null) != null) {
            // Only a previously stored one-time method is cleared; any other stored value keeps
            // its premium flag.
            if (App.getPrefs().getString("payment_method", null).equals("one_time_payment")) {
                App.getPrefs().edit().remove("payment_method").apply();
                App.getPrefs().edit().remove("is_premium").apply();
            }
        }
    }

    @Override
    public void onTerminate() {
        if (billingProcessor != null) {
            // Released only if onCreate created a processor.
            billingProcessor.release();
        }
        super.onTerminate();
    }
}
