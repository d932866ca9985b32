/*
 * Lists profile menu entries, each with a title and an icon loaded by Glide, drawn as one grouped
 * card whose first, middle and last rows get different backgrounds. New lists go through
 * submitList to an AsyncListDiffer, whose current list backs both binding and the item count.
 * Entries match by id and count as unchanged when ProfileMenu.equals holds. Clicking a row's
 * layout reports that row's model to the listener, when one is set.
 */
package com.albelor.ludorewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.ListItemProfileMenuBinding;
import com.albelor.ludorewards.models.ProfileMenu;

import java.util.List;
import java.util.Objects;

public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.ViewHolder> {

    DiffUtil.ItemCallback<ProfileMenu> DIFF_CALLBACK = new DiffUtil.ItemCallback<ProfileMenu>() {
        @Override
        public boolean areItemsTheSame(ProfileMenu oldItem, ProfileMenu newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(ProfileMenu oldItem, ProfileMenu newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };
    /**
     * The differ dispatches its computed changes straight to this adapter, which keeps no list of
     * its own.
     */
    AsyncListDiffer<ProfileMenu> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    private final Context context;

    public ProfileMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemProfileMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<ProfileMenu> list) {
        differ.submitList(list);
    }


    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ProfileMenu model);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemProfileMenuBinding binding;

        public ViewHolder(ListItemProfileMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(ProfileMenu model) {
            // The row's shape comes from its place in the differ's list. Index 0 gets the top
            // background, the last index gets the bottom one, and any other index gets the middle
            // one. With five entries, index 0 is top, 1 to 3 are mid and 4 is bottom. A one-entry
            // list takes the top branch, because index 0 is tested first.
            int size = differ.getCurrentList().size();
            int index = getAbsoluteAdapterPosition();
            if (index == 0) {
                binding.layout.setBackgroundResource(R.drawable.li_profile_list1_top);
                binding.divider5.setVisibility(View.VISIBLE);
            } else if (index == size - 1) {
                binding.layout.setBackgroundResource(R.drawable.li_profile_list1_bottom);
                // The divider shows under every row except the bottom one, so the card ends
                // without a line.
                binding.divider5.setVisibility(View.GONE);
            } else {
                binding.layout.setBackgroundResource(R.drawable.li_profile_list1_mid);
                binding.divider5.setVisibility(View.VISIBLE);
            }
            binding.title.setText(model.getTitle());

            // skipMemoryCache(false) leaves Glide's in-memory cache on for the icon, which is
            // Glide's default.
            Glide.with(context)
                    .load(model.getIcon())
                    .skipMemoryCache(false)
                    .into(binding.dp);

            binding.layout.setOnClickListener(view -> {
                // Clicks on a row that reports NO_POSITION, such as one being removed, are
                // ignored.
                int pos = getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(model);
                }
            });
        }
    }

}
