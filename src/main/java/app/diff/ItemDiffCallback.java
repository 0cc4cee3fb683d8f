/*
 * Gives DiffUtil its two tests for AppEntry rows. Identity rests entirely on AppEntry.equals;
 * content equality repeats that test and then compares title and iconUrl with Objects.equals, so
 * two null titles count as equal.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import models.AppEntry;

/** Two rows show the same app when their uris match, and the same content when title and icon do too. */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<AppEntry> {
    public ItemDiffCallback(int kind) {
    }

    @Override
    public boolean areItemsTheSame(AppEntry oldItem, AppEntry newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(AppEntry oldItem, AppEntry newItem) {
        return oldItem.equals(newItem) && Objects.equals(oldItem.title, newItem.title) && Objects.equals(oldItem.iconUrl, newItem.iconUrl);
    }
}
