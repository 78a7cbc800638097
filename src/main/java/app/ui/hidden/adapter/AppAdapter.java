/*
 * Positions index the hidden list first, then the visible list. toggle moves an app between the
 * two lists, rebinds every row, then asks the listener to save and to broadcast the change.
 */
package app.ui.hidden.adapter;

import app.model.AppInfo;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row per app, the hidden ones first and checked. A tap moves the app between the two lists,
 * which the caller shares, then saves and broadcasts the change.
 */
public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public interface AppAdapterListener
    {
        void saveHiddenApps();

        void sendVisibilityChange(boolean isVisibility, String packageName, String className);
    }

    public final ArrayList<AppInfo> hidden;
    public final ArrayList<AppInfo> visible;
    public final AppAdapterListener listener;

    public AppAdapter(ArrayList<AppInfo> hidden, ArrayList<AppInfo> visible, AppAdapterListener listener)
    {
        this.hidden = hidden;
        this.visible = visible;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        CheckBox row = new CheckBox(parent.getContext());
        row.setTextSize(16F);
        row.setPadding(24, 24, 24, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerView.ViewHolder(row)
        {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Example: with 2 hidden apps, position 3 maps to visible.get(1).
        AppInfo app = position < hidden.size() ? hidden.get(position) : visible.get(position - hidden.size());
        CheckBox row = (CheckBox) holder.itemView;
        row.setText(app.label);
        row.setChecked(position < hidden.size());
        // The CheckBox flips itself on click; the rebind that toggle triggers then sets it from
        // the lists.
        row.setOnClickListener(v -> toggle(app));
    }

    @Override
    public int getItemCount()
    {
        return hidden.size() + visible.size();
    }

    public void toggle(AppInfo app)
    {
        // remove matches by identity. True means the app was hidden and now becomes visible, and
        // isVisibility is then true.
        boolean show = hidden.remove(app);
        if (show)
        {
            visible.add(app);
        }
        else
        {
            visible.remove(app);
            // A moved app goes to the end of the other list. Example: hidden [A], visible [B, C];
            // tapping C gives hidden [A, C], visible [B].
            hidden.add(app);
        }
        // Positions shift on every move, so all rows are rebound.
        notifyDataSetChanged();
        listener.saveHiddenApps();
        listener.sendVisibilityChange(show, app.packageName, app.className);
    }
}
