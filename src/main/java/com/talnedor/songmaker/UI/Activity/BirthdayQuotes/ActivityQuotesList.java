/*
 * Lists quotes from a string-array resource chosen by the tab, rebuilding the adapter on each
 * switch, and passes a tapped quote as the "text" extra to the image picker. English is shown
 * first. callonback goes back, and calladd opens the editor with an empty "text" extra.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayQuotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;

import butterknife.ButterKnife;

/**
 * Birthday quotes in English or Hindi (the two tabs). A quote goes on to the image picker, to be
 * edited on an image; the add button opens the quotes editor for a quote of one's own.
 */
public class ActivityQuotesList extends AppCompatActivity {
    public ImageView Imgback;
    public TextView TvTitle;
    public TextView Tvenglish;
    public TextView Tvhindi;
    public TextView Tvline1;
    public TextView Tvline2;
    public RecyclerView Rvquotes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quoteslist);
        ButterKnife.bind(this);
        TvTitle.setText("Birthday Quotes");
        Rvquotes.setLayoutManager(new LinearLayoutManager(this));
        Tvenglish.setOnClickListener(v -> showQuotes(false));
        Tvhindi.setOnClickListener(v -> showQuotes(true));
        showQuotes(false);
    }

    public void showQuotes(boolean hindi) {
        // Only the underline under the active tab is shown; the other is INVISIBLE rather than
        // GONE, so the tabs keep their layout.
        Tvline1.setVisibility(hindi ? View.INVISIBLE : View.VISIBLE);
        Tvline2.setVisibility(hindi ? View.VISIBLE : View.INVISIBLE);
        // The adapter below captures this array, so switching tabs needs a new adapter rather than
        // new data.
        String[] quotes = getResources().getStringArray(hindi ? R.array.quotes_hindi : R.array.quotes_english);
        Rvquotes.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An anonymous ViewHolder is enough because each bind looks up its TextView by id.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_quote, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView text = holder.itemView.findViewById(R.id.Tvquote);
                text.setText(quotes[position]);
                text.setOnClickListener(v -> {
                    Intent intent = new Intent(ActivityQuotesList.this, ActivityQuotesSelectQuotesimage.class);
                    // getAdapterPosition is read at click time, so the quote matches the row's
                    // current place rather than the position it was bound at.
                    intent.putExtra("text", quotes[holder.getAdapterPosition()]);
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return quotes.length;
            }
        });
    }

    public void callonback() {
        onBackPressed();
    }

    public void calladd() {
        Intent intent = new Intent(this, ActivityQuotesEditor.class);
        intent.putExtra("text", "");
        startActivity(intent);
    }
}
