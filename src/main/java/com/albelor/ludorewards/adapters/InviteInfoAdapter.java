/*
 * Binds InviteInfo entries to rows through an AsyncListDiffer. submitList hands each new list to
 * the differ, and each row shows the question as its title, the answer as its subtitle and an icon
 * loaded by Glide.
 */
package com.albelor.ludorewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.databinding.ListItemInviteInfoBinding;
import com.albelor.ludorewards.models.InviteInfo;

import java.util.List;

/**
 * Invite questions, each with its answer and icon.
 */
public class InviteInfoAdapter extends RecyclerView.Adapter<InviteInfoAdapter.ViewHolder> {
    /**
     * Items match by their id. They count as the same when both question and answer are equal, so
     * a change of icon alone does not rebind a row.
     */
    DiffUtil.ItemCallback<InviteInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<InviteInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull InviteInfo oldItem, @NonNull InviteInfo newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull InviteInfo oldItem, @NonNull InviteInfo newItem) {
            // equals is called on the old item's strings, so both the question and the answer of a
            // compared item must be non-null.
            return oldItem.getQuestion().equals(newItem.getQuestion()) && oldItem.getAnswer().equals(newItem.getAnswer());
        }
    };
    AsyncListDiffer<InviteInfo> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public InviteInfoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemInviteInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<InviteInfo> list) {
        differ.submitList(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListItemInviteInfoBinding binding;

        public ViewHolder(ListItemInviteInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(InviteInfo model) {
            binding.title.setText(model.getQuestion());
            binding.subtitle.setText(model.getAnswer());
            // Glide loads the icon asynchronously. Each bind starts a new load into the same image
            // view, and that load replaces any earlier one, so a recycled row shows the icon of
            // its current item.
            Glide.with(context).load(model.getIcon()).into(binding.icon);
        }
    }
}
