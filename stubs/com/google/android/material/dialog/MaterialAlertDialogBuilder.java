package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for Material's MaterialAlertDialogBuilder: android.app.AlertDialog.Builder. */
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    /**
     * Creates android.app.AlertDialog, not Material's appcompat dialog.
     */
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
