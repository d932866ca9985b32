/*
 * Shows the signed-in user's name, id, initial and photo from the live user in the activity-scoped
 * AppViewModel, plus a fixed six-item menu. Each menu item carries one of the id constants, and
 * menuClickAction switches on that id. Depending on the id, it navigates, asks the activity for
 * the rating UI, or opens a warning sheet whose confirm button runs logout, or account deletion
 * followed by logout. logout clears local data, ends the Parse session and restarts MainActivity.
 */
package com.albelor.ludorewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.adapters.ProfileMenuAdapter;
import com.albelor.ludorewards.bottomsheets.WarningBottomSheet;
import com.albelor.ludorewards.databinding.FragmentProfileBinding;
import com.albelor.ludorewards.models.ProfileMenu;
import com.parse.ParseUser;

import java.util.Arrays;

/**
 * The profile tab: the user's name and id, and the menu of histories, help, rating, logout and
 * account deletion.
 */
public class ProfileFragment extends Fragment {

    /**
     * Menu ids. Each id used in the list built in onCreateView must match a case in
     * menuClickAction, or clicking that item does nothing.
     */
    static final int ACCOUNT_HISTORY = 1, WITHDRAWAL_HISTORY = 2, FAQ = 3, RATE_US = 4, LOGOUT = 5, DELETE_ACCOUNT = 6;

    FragmentProfileBinding binding;
    NavController navController;
    AppViewModel appViewModel;
    ProfileMenuAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);

        // Re-runs on every user update, so the header always reflects the latest user object.
        appViewModel.getLiveUser().observe(getViewLifecycleOwner(), user -> {
            String name = user.getString("full_name");
            binding.fullNameTV.setText(name);
            binding.userIdTV.setText(user.getObjectId());
            // A null or empty name leaves the initials view as it is; otherwise, for example,
            // "zed" shows "Z".
            if (name != null && name.length() > 0) {
                binding.initials.setText(name.substring(0, 1).toUpperCase());
            }
            Glide.with(requireContext()).load(user.getString("photo_url")).into(binding.pic);
        });

        adapter = new ProfileMenuAdapter(requireContext());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Arrays.asList gives a fixed-size list, and the order here is the order on screen.
        adapter.submitList(Arrays.asList(
                new ProfileMenu(ACCOUNT_HISTORY, getString(R.string.screens_account_history), R.drawable.ic_stickynotes),
                new ProfileMenu(WITHDRAWAL_HISTORY, getString(R.string.screens_redeem_history), R.drawable.ic_cashout),
                new ProfileMenu(FAQ, getString(R.string.help_faq), R.drawable.ic_question),
                new ProfileMenu(RATE_US, getString(R.string.rate_us), R.drawable.ic_rate_us_star),
                new ProfileMenu(LOGOUT, getString(R.string.logout_title), R.drawable.ic_logout),
                new ProfileMenu(DELETE_ACCOUNT, getString(R.string.delete_account), R.drawable.delete_account)));
        // Clicks arrive as the ProfileMenu item, and its id picks the action.
        adapter.setOnItemClickListener(this::menuClickAction);

        return binding.getRoot();
    }

    private void menuClickAction(ProfileMenu menu) {
        switch (menu.getId()) {
            case ACCOUNT_HISTORY:
                navController.navigate(R.id.action_navigation_profile_to_accountHistoryFragment);
                break;
            case WITHDRAWAL_HISTORY:
                navController.navigate(R.id.action_navigation_profile_to_withdrawalHistoryFragment);
                break;
            case FAQ:
                navController.navigate(R.id.action_navigation_profile_to_FAQFragment);
                break;
            // The cast requires this fragment to be hosted in MainActivity; any other host throws
            // ClassCastException.
            case RATE_US:
                ((MainActivity) requireActivity()).showRateUsUI();
                break;
            case LOGOUT:
                // Logout only runs after the user confirms in the warning sheet.
                showWarning(R.string.logout_title, R.string.logout_desc, R.string.logout_button, view -> logout());
                break;
            case DELETE_ACCOUNT:
                // Deletion is requested only after confirmation, and logout runs from the callback
                // that requestDeleteAccount invokes.
                showWarning(R.string.delete_account, R.string.delete_desc, R.string.delete,
                        view -> appViewModel.requestDeleteAccount(progressing -> logout()));
                break;
        }
    }

    /**
     * Passes the three resolved strings to the sheet as arguments under "title", "subtitle" and
     * "button". The child fragment manager ties the sheet to this fragment.
     */
    private void showWarning(int title, int subtitle, int button, WarningBottomSheet.OnPositiveButtonClickListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(title));
        bundle.putString("subtitle", getString(subtitle));
        bundle.putString("button", getString(button));
        WarningBottomSheet bottomSheet = new WarningBottomSheet();
        bottomSheet.setArguments(bundle);
        bottomSheet.show(getChildFragmentManager(), WarningBottomSheet.TAG);
        // show only schedules the transaction, so setting the listener right after it still
        // happens before any tap on the sheet.
        bottomSheet.setOnPositiveButtonClickListener(listener);
    }

    /**
     * Clears the local data and the session, then restarts the host so that a fresh view model
     * starts again at splash, which leads to sign-in.
     */
    private void logout() {
        appViewModel.clearUserData();
        appViewModel.clearAllSharedPreferences();
        ParseUser.logOut();
        // The intent is built from this fragment's context. Finishing the current activity drops
        // it from the task, so Back cannot return to the signed-in screens.
        Intent intent = new Intent(requireContext(), MainActivity.class);
        requireActivity().finish();
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
