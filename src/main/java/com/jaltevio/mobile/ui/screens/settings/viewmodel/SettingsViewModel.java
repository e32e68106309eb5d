/*
 * Holds the chosen upgrade method as observable data and passes wiki-code checks on to the
 * repository. The method is kept in the shared preferences under payment_method. The LiveData is
 * seeded from there when the object is built, refreshed on every getChosenUpgradeMethod call, and
 * updated by setUpgradeMethod after it writes the preference. Both updates use setValue, so they
 * must be called on the main thread.
 */
package com.jaltevio.mobile.ui.screens.settings.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.data.local.objects.WikiCodeObject;
import com.jaltevio.mobile.data.local.repository.DataRepository;

/**
 * Shared by the settings activity and its upgrade screens (obtained per activity), so a method
 * chosen in the sponsor code dialog reaches the UpgradeFragment observing it.
 */
public class SettingsViewModel extends AndroidViewModel {

    /**
     * Emitted while no upgrade method is stored. UpgradeFragment treats it like any unknown value.
     */
    private static final String NO_UPGRADE_METHOD = "none";

    private final DataRepository repository;

    private final MutableLiveData<String> chosenUpgradeMethod;

    public SettingsViewModel(Application application) {
        super(application);
        repository = new DataRepository(application);
        // Seeded with the stored method, so observers receive a value as soon as they start
        // observing.
        chosenUpgradeMethod = new MutableLiveData<>(getStoredUpgradeMethod());
    }

    /**
     * Re-reads the stored payment_method each time, so a method cleared from the developer options
     * shows when the upgrade screen opens again. Never emits null.
     */
    public LiveData<String> getChosenUpgradeMethod() {
        chosenUpgradeMethod.setValue(getStoredUpgradeMethod());
        return chosenUpgradeMethod;
    }

    /**
     * Stores the method ("sponsor_code" or "one_time_payment") and premium status, then emits it.
     */
    public void setUpgradeMethod(String method) {
        // apply writes to disk in the background, but the in-memory preferences already return the
        // new value, so a getChosenUpgradeMethod call right after this reads the new method.
        App.getPrefs()
                .edit()
                .putString("payment_method", method)
                .putBoolean("is_premium", true)
                .apply();
        chosenUpgradeMethod.setValue(method);
    }

    /**
     * Asks the server about the code. The returned LiveData holds null until the answer arrives,
     * and stays null if the request fails.
     */
    public LiveData<WikiCodeObject> verifyWikiCode(String code) {
        // The result arrives through the repository's LiveData, which is returned unchanged to the
        // caller.
        repository.verifyWikiCode(code);
        return repository.getWikiCode();
    }

    private String getStoredUpgradeMethod() {
        return App.getPrefs().getString("payment_method", NO_UPGRADE_METHOD);
    }
}
