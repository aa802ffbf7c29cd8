/*
 * Shows each LanguageItem of a list as a row inflated from layout_language_single_row, with the
 * item's name and a tick shown only when it is selected. The list is kept by reference rather than
 * copied, so its size and contents at bind time decide what appears. Each bind attaches a fresh
 * LanguageItemClickListener, which later reads languageManager back from this adapter.
 */
package app.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvador.decibelmeter.R;

import app.dialog.LanguageItem;
import app.preferences.LanguageSelectionHost;

import java.util.ArrayList;

/**
 * adapter used for handling the language items in the language selection screen
 */
public class LanguageAdapter extends RecyclerView.d_2 {

    //reference to the list of languages
    public ArrayList<LanguageItem> languages;
    //reference to the context
    public Context context;
    //reference to the language selection host
    public LanguageSelectionHost languageManager;

    public LanguageAdapter(Context context, ArrayList<LanguageItem> languages, LanguageSelectionHost languageManager) {
        this.languages = languages;
        this.context = context;
        this.languageManager = languageManager;
    }

    @Override
    public int a() {
        // The count is the list size, so an empty list shows no rows.
        return languages.size();
    }

    @Override
    public void c(RecyclerView.z holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        viewHolder.languageName.setText(languages.get(position).name);
        // Both branches set visibility because recycled holders keep the previous row's state.
        // GONE, rather than INVISIBLE, leaves no space for the icon on unselected rows.
        if (languages.get(position).selected) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        // A new listener is made on every bind. It reads the holder's position when clicked, not
        // this position argument.
        viewHolder.a_3.setOnClickListener(new LanguageItemClickListener(this,viewHolder));
    }

    @Override
    public RecyclerView.z d(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_language_single_row, parent, false);
        return new LanguageViewHolder(view);
    }

    public class LanguageViewHolder extends RecyclerView.z {
        public TextView languageName;
        public ImageView checkIcon;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            languageName = itemView.findViewById(R.id.tvLanguage);
            checkIcon = itemView.findViewById(R.id.imgTick);
        }
    }
}
