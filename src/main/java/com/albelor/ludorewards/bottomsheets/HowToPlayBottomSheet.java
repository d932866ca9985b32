/*
 * Inflates its layout and returns the root, keeping no binding reference, arguments or listener.
 * Any change to what the sheet shows is made in the layout alone, and no code here reacts to its
 * views.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.databinding.BottomSheetHowToPlayBinding;

/**
 * Static help on how a Ludo match is played.
 */
public class HowToPlayBottomSheet extends BottomSheetDialogFragment {

    public HowToPlayBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return BottomSheetHowToPlayBinding.inflate(inflater, container, false).getRoot();
    }
}
