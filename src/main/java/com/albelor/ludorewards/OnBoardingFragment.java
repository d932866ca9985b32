/*
 * Runs a three-page onboarding pager. The last page reveals a button that clears the first-use
 * flag and replaces this screen with the splash screen. Pages are IntroFragment instances built by
 * FragmentAdapter, and each picks its image and texts from a position argument. While the fragment
 * is resumed the window bars are purple, and they turn white again when it pauses.
 */
package com.albelor.ludorewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.databinding.FragmentIntroBinding;
import com.albelor.ludorewards.databinding.FragmentOnBoardingBinding;

public class OnBoardingFragment extends Fragment {
    FragmentOnBoardingBinding binding;
    AppViewModel appViewModel;
    NavController navController;
    FragmentAdapter adapter;

    public OnBoardingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(OnBoardingFragment.this);
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().getWindow().setNavigationBarColor(requireActivity().getColor(R.color.purple_500));
        requireActivity().getWindow().setStatusBarColor(requireActivity().getColor(R.color.purple_500));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOnBoardingBinding.inflate(inflater, container, false);

        FragmentManager manager = getChildFragmentManager();
        // The adapter uses the child fragment manager and this fragment's lifecycle, so the page
        // fragments are owned by this screen.
        adapter = new FragmentAdapter(manager, getLifecycle());
        binding.viewpager2.setAdapter(adapter);
        binding.viewpager2.beginFakeDrag();
        // fakeDragBy only takes effect between beginFakeDrag and endFakeDrag, so the three calls
        // must stay together and in this order.
        binding.viewpager2.fakeDragBy(1000);
        binding.viewpager2.endFakeDrag();
        // The dots indicator attaches after the adapter is set, so it can read the page count.
        binding.dotsIndicator.setViewPager2(binding.viewpager2);
        binding.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 2 is the last of the three pages from getItemCount; the button shows
                // only there and hides again if the user swipes back.
                if (position == 2) {
                    binding.floatingActionButton.show();
                } else {
                    binding.floatingActionButton.hide();
                }
            }
        });
        binding.floatingActionButton.setOnClickListener(view -> {
            openLoginUI();
        });

        return binding.getRoot();
    }

    private void openLoginUI() {
        // The first-use flag is cleared before leaving. Popping this screen first means Back from
        // the splash screen does not return to onboarding.
        appViewModel.setFirstUse(false);
        navController.popBackStack();
        navController.navigate(R.id.splashScreenFragment);
    }

    public static class IntroFragment extends Fragment {
        FragmentIntroBinding binding;
        int position;

        /** Used by the system to re-create the page; the position comes back in its arguments. */
        public IntroFragment() {
        }

        public IntroFragment(int position) {
            // The position goes into the arguments rather than just a field, so it survives when
            // the system re-creates the page with the no-argument constructor.
            Bundle args = new Bundle();
            args.putInt("position", position);
            setArguments(args);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentIntroBinding.inflate(inflater, container, false);
            position = requireArguments().getInt("position");

            // Position 0, and any value other than 1 or 2, falls to the default branch. For
            // example, page 0 shows the play image with the first title and subtitle.
            switch (position) {
                case 1:
                    setData(R.drawable.ic_win_money, requireActivity().getResources().getString(R.string.onboarding_title_2), requireActivity().getResources().getString(R.string.onboarding_subtitle_2));
                    break;
                case 2:
                    setData(R.drawable.ic_cashout, requireActivity().getResources().getString(R.string.onboarding_title_3), requireActivity().getResources().getString(R.string.onboarding_subtitle_3));
                    break;
                default:
                    setData(R.drawable.ic_play_ludo, requireActivity().getResources().getString(R.string.onboarding_title_1), requireActivity().getResources().getString(R.string.onboarding_subtitle_1));
                    break;
            }

            return binding.getRoot();
        }

        private void setData(int image, String title, String subtitle) {
            // Glide is bound to this fragment, so the load is tied to its lifecycle;
            // skipMemoryCache(false) keeps the default memory caching.
            Glide.with(IntroFragment.this)
                    .load(image)
                    .skipMemoryCache(false)
                    .into(binding.imageView);
            binding.title.setText(title);
            binding.subtitle.setText(subtitle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing resets both window bars to white, undoing the purple set in onResume.
        requireActivity().getWindow().setNavigationBarColor(requireActivity().getColor(R.color.white));
        requireActivity().getWindow().setStatusBarColor(requireActivity().getColor(R.color.white));
    }

    public static class FragmentAdapter extends FragmentStateAdapter {

        public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // A new page fragment is returned on each call, since the state adapter may destroy
            // pages and ask for them again.
            return new IntroFragment(position);
        }

        @Override
        public int getItemCount() {
            // Fixed at three pages; this count has to match the cases in IntroFragment and the
            // position 2 check for the button.
            return 3;
        }
    }
}
