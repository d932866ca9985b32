/*
 * Shows a menu of social entries in a RecyclerView, each row an icon loaded through Glide and a
 * title. submitList passes the caller's list straight to an AsyncListDiffer, which compares it
 * with the previous list by id and content and updates the rows; binding reads from the differ's
 * current list. Taps on a row go to one optional listener with that row's entry.
 */
package com.albelor.ludorewards.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.databinding.ListItemSocialMenu2Binding;
import com.albelor.ludorewards.models.SocialMenu;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public class SocialMenu2Adapter extends RecyclerView.Adapter<SocialMenu2Adapter.ViewHolder> {
    private final Context context;

    DiffUtil.ItemCallback<SocialMenu> DIFF_CALLBACK = new DiffUtil.ItemCallback<SocialMenu>() {
        @Override
        public boolean areItemsTheSame(@NonNull SocialMenu oldItem, @NonNull SocialMenu newItem) {
            // Items are matched by id; a changed icon or title on an existing id is redrawn.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull SocialMenu oldItem, @NonNull SocialMenu newItem) {
            // The icon is compared with == as a plain value, and the title with equals, which also
            // treats two null titles as equal.
            return oldItem.getIcon() == newItem.getIcon() && Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }
    };

    AsyncListDiffer<SocialMenu> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    public SocialMenu2Adapter(Context context) {
        this.context = context;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(SocialMenu socialMenu);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull ListItemSocialMenu2Binding binding;

        public ViewHolder(@NotNull ListItemSocialMenu2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        void setData(final SocialMenu socialMenu) {

            // skipMemoryCache(false) keeps Glide's memory cache in use, so an icon already loaded
            // can be shown again without reloading it.
            Glide.with(context)
                    .load(socialMenu.getIcon())
                    .skipMemoryCache(false)
                    .into(binding.icon);
            binding.title.setText(socialMenu.getTitle());

            // The listener gets the entry captured at bind time; taps on a row that has no adapter
            // position are dropped.
            binding.getRoot().setOnClickListener(v -> {
                int position = getAdapterPosition();

                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(socialMenu);
                }

            });

        }
    }

    //Implement Recycler Methods
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemSocialMenu2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * The list is not copied: the differ ignores a resubmit of the same instance, so a changed
     * menu has to arrive as a new list, and a null list clears the menu.
     */
    public void submitList(List<SocialMenu> list) {
        differ.submitList(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
