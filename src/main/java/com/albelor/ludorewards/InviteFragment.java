/*
 * Shows the user's referral link, copies it on tap, and shares an invite message through a chosen
 * app. Two recycler views show the share menu and the invite info list. Both are filled from the
 * activity-scoped AppViewModel in onViewCreated, after onCreateView has created the adapters. Each
 * share menu id maps to a fixed app package. Unknown ids, or a target app that cannot be found,
 * fall back to any app that accepts plain text.
 */
package com.albelor.ludorewards;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.albelor.ludorewards.adapters.InviteInfoAdapter;
import com.albelor.ludorewards.adapters.SocialMenu2Adapter;
import com.albelor.ludorewards.databinding.FragmentInviteBinding;

public class InviteFragment extends Fragment {

    NavController navController;
    AppViewModel appViewModel;
    FragmentInviteBinding binding;
    SocialMenu2Adapter adapter;
    InviteInfoAdapter inviteInfoAdapter;

    /**
     * url is the referral link with the user id appended; the copy action and the share message
     * both use it.
     */
    String url, shareText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);

        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInviteBinding.inflate(inflater, container, false);

        binding.referralFaq.setOnClickListener(view -> {
            // Opens the FAQ screen filtered by the "referral" type.
            navController.navigate(ReferEarnFragmentDirections.actionReferEarnFragmentToFAQFragment().setType("referral"));
        });

        url = "https://invite.example/?uid=" + appViewModel.getUserID();
        shareText = "Complete tasks and take survey to win exciting gift cards and coupons.\n\nLudo Rewards App- " + url;

        binding.referUrlText.setText(url);

        binding.referralUrlLayout.setOnClickListener(view -> {
            if (url != null) {
                // Puts the link on the clipboard as plain text and switches the copy icon to the
                // done image as feedback.
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", url);
                clipboard.setPrimaryClip(clip);

                binding.referCopyIcon.setImageResource(R.drawable.ic_done);
                Toast.makeText(requireContext(), "Copied!!!", Toast.LENGTH_SHORT).show();
            }
        });

        adapter = new SocialMenu2Adapter(requireContext());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);


        inviteInfoAdapter = new InviteInfoAdapter(requireContext());
        binding.recyclerViewInfo.setHasFixedSize(false);
        binding.recyclerViewInfo.setLayoutManager(
                new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewInfo.setAdapter(inviteInfoAdapter);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists and the click listener are set up here because the adapters already exist from
        // onCreateView.
        adapter.submitList(appViewModel.getReferSocial());
        inviteInfoAdapter.submitList(appViewModel.getInviteInfo());

        adapter.setOnItemClickListener(socialMenu -> {
            // Matches the menu id string exactly. Any other id passes null, which leaves the
            // target app open.
            switch (socialMenu.getId()) {
                case "whatsapp":
                    openShare("com.whatsapp");
                    break;
                case "facebook":
                    openShare("com.facebook.katana");
                    break;
                case "messenger":
                    openShare("com.facebook.orca");
                    break;
                case "telegram":
                    openShare("org.telegram.messenger");
                    break;
                default:
                    openShare(null);
                    break;
            }
        });

    }


    /**
     * Builds the message from a string resource with url filled in. A null package lets the system
     * offer every text-sharing app. A named package that is not installed throws
     * ActivityNotFoundException, which triggers the fallback.
     */
    private void openShare(String packageName) {
        String shareMessage = getString(R.string.getInviteString, url);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        shareIntent.setType("text/plain");
        shareIntent.setPackage(packageName);

        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            // fall back to any app that can share text, but only once
            if (packageName != null) {
                openShare(null);
            }
        }
    }
}
