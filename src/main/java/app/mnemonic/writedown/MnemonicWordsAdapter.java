/*
 * RecyclerView adapter that shows a list of mnemonic words, one string per row, each bound into
 * the text_word view of an inflated item_mnemonic_word layout. The ListAdapter base diffs each new
 * list against the old one with WordDiffCallback and serves rows through getItem.
 */
package app.mnemonic.writedown;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.android.R;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import r0.s.c.j;

public final class MnemonicWordsAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Both checks return the same comparison, so a word is never treated as the same item with
     * changed content; a row either matches or is replaced.
     */
    public static final class WordDiffCallback extends DiffUtil.ItemCallback<String> {
        @Override
        public boolean areItemsTheSame(String obj, String obj2) {
            String str = (String) obj;
            String str2 = (String) obj2;
            j.e(str, "oldItem");
            j.e(str2, "newItem");
            return j.a(str, str2);
        }

        @Override
        public boolean areContentsTheSame(String obj, String obj2) {
            String str = (String) obj;
            String str2 = (String) obj2;
            j.e(str, "oldItem");
            j.e(str2, "newItem");
            return j.a(str, str2);
        }
    }

    public static final class WordViewHolder extends RecyclerView.ViewHolder {
        public WordViewHolder(View itemView) {
            super(itemView);
            j.e(itemView, "view");
        }
    }

    public MnemonicWordsAdapter() {
        super(new WordDiffCallback());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only WordViewHolder instances.
        WordViewHolder holder2 = (WordViewHolder) holder;
        j.e(holder2, "holder");
        // getItem reads the list last given to the ListAdapter, so positions follow the order of
        // that submitted list.
        Object item = getItem(position);
        j.d(item, "getItem(position)");
        String str = (String) item;
        j.e(str, "word");
        View itemView = holder2.itemView;
        j.d(itemView, "itemView");
        // The holder caches no views, so text_word is looked up again on each bind.
        TextView textView = (TextView) itemView.findViewById(R.id.text_word);
        j.d(textView, "itemView.text_word");
        textView.setText(str);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.e(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so its layout params apply to the inflated row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mnemonic_word, parent, false);
        j.d(view, "LayoutInflater.from(pare\u2026onic_word, parent, false)");
        return new WordViewHolder(view);
    }
}
