package com.jaltevio.mobile.ui.common.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base for the app's dialogs. Subclasses build their whole dialog, content view included, with a
 * MaterialAlertDialogBuilder in onCreateDialog, so no separate fragment view is inflated.
 */
public abstract class MaterialDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public abstract Dialog onCreateDialog(@Nullable Bundle savedInstanceState);
}
