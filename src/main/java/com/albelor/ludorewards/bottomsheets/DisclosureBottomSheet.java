/*
 * A consent sheet with three actions and no arguments. One is a privacy-policy link that opens the
 * address in R.string.privacy_policy_url through an ACTION_VIEW intent. Another is a cancel button
 * that finishes the hosting activity. The last is an agree button that dismisses the sheet and
 * notifies the listener.
 */
package com.albelor.ludorewards.bottomsheets;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.BottomSheetDisclosureBinding;

/**
 * The data-use disclosure shown before sign-in. Agreeing dismisses and notifies the listener;
 * declining closes the app, since nothing works without it.
 */
public class DisclosureBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetDisclosureBinding binding;

    OnAcceptClickListener listener;

    public interface OnAcceptClickListener {
        void onAcceptClick(View view);
    }

    public void setOnAcceptClickListener(OnAcceptClickListener listener) {
        this.listener = listener;
    }

    public DisclosureBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetDisclosureBinding.inflate(inflater, container, false);
        // The sheet is not dismissed here, so it is still showing when the user comes back from
        // the page and can still choose.
        binding.disclosurePrivacyPolicy.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)))));
        // Finishing the activity instead of dismissing means the listener is never called on
        // decline.
        binding.disclosureCancelBtn.setOnClickListener(view -> requireActivity().finish());
        binding.disclosureAgreeBtn.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onAcceptClick(view);
            }
        });
        return binding.getRoot();
    }
}
