/*
 * A help sheet with no arguments, fields or listeners. onCreateView only inflates the layout and
 * returns its root, so everything it shows comes from the layout.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.databinding.BottomSheetHowItWorksBinding;

/**
 * Static help on how tournaments work.
 */
public class HowItWorksBottomSheet extends BottomSheetDialogFragment {

    public HowItWorksBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return BottomSheetHowItWorksBinding.inflate(inflater, container, false).getRoot();
    }
}
