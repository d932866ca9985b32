package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.databinding.BottomSheetMaintenanceBinding;

/**
 * Tells that the app is under maintenance. It has no button: the caller makes it non-cancelable.
 */
public class MaintenanceBottomSheet extends BottomSheetDialogFragment {

    public MaintenanceBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No click handlers are set, so nothing inside this view can close the sheet.
        return BottomSheetMaintenanceBinding.inflate(inflater, container, false).getRoot();
    }
}
