/*
 * Builds its rows by hand instead of with a list adapter. For each Offers entry in the list given
 * to the constructor, it inflates one row straight into the container, fills the icon, title and
 * subtitle from that entry, and ties the row's click to it. Only the title comes from the
 * arguments.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.databinding.BottomSheetOffersBinding;
import com.albelor.ludorewards.databinding.ListItemOffersBinding;
import com.albelor.ludorewards.models.Offers;

import java.util.List;

/**
 * Lists the offer walls given to the constructor, in that order; a tapped row is reported to the
 * listener, which dismisses the sheet.
 */
public class OffersBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetOffersBinding binding;

    String title;
    /**
     * Kept as the reference passed in; the rows reflect its contents at the moment onCreateView
     * runs.
     */
    final List<Offers> offersList;
    OnClickListener listener;

    public interface OnClickListener {
        void onClick(Offers offers);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public OffersBottomSheet(List<Offers> offersList) {
        this.offersList = offersList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetOffersBinding.inflate(inflater, container, false);
        binding.title.setText(title);
        for (Offers offers : offersList) {
            // Passing true adds each row to the container as it is inflated, so rows appear in
            // list order. An empty list leaves the container empty.
            ListItemOffersBinding item = ListItemOffersBinding.inflate(inflater, binding.container, true);
            item.icon.setImageResource(offers.getIcon());
            item.title.setText(offers.getTitle());
            item.subtitle.setText(offers.getSubtitle());
            // The lambda captures this iteration's entry, so each row reports its own Offers
            // object, and nothing happens if no listener is set.
            item.getRoot().setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick(offers);
                }
            });
        }
        return binding.getRoot();
    }
}
