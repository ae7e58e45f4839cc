/*
 * Shows book labels in a RecyclerView, each row green when its check flag is set and
 * accent-colored otherwise. addAll replaces the whole list. Tapping a row reports its book to the
 * SelectBooksInterface callback, flips that item's flag and redraws every row, so the color
 * follows the flag. The adapter owns the list, and the inner holder reads and changes it directly.
 */
package com.zenbeza.fg.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenbeza.fg.R;
import com.zenbeza.fg.bean.SelectedBookModel;
import com.zenbeza.fg.interfaces.SelectBooksInterface;

import java.util.ArrayList;

public class MounceAdapter extends RecyclerView.Adapter<MounceAdapter.ViewHolder> {

    private SelectBooksInterface itemClicked;
    private ArrayList<SelectedBookModel> booksList;
    private Context context;

    public MounceAdapter(SelectBooksInterface itemClicked, Context context) {
        this.context = context;
        this.itemClicked = itemClicked;
        booksList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_mounce, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // String.valueOf turns a null book into the text "null" instead of throwing.
        holder.books.setText(String.valueOf(booksList.get(position).getBooks()));
        if (booksList.get(position).isCheck()) {
            holder.books.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
        } else {
            holder.books.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public int getItemCount() {
        return booksList.size();
    }

    /**
     * Clearing first leaves only the new items; the models are shared with the caller, so flag
     * flips also show in the caller's objects.
     */
    public void addAll(ArrayList<SelectedBookModel> list) {
        booksList.clear();
        booksList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.books)
        AppCompatTextView books;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.books)
        void clicked() {
            // The callback runs before the flag flips, so a callback that reads the model still
            // sees the old check state.
            itemClicked.selection(booksList.get(getAdapterPosition()).getBooks());
            if (booksList.get(getAdapterPosition()).isCheck()) {
                booksList.get(getAdapterPosition()).setCheck(false);
            } else {
                booksList.get(getAdapterPosition()).setCheck(true);
            }
            // Redraws all rows so the tapped row's background matches its new flag.
            notifyDataSetChanged();
        }
    }
}
