/*
 * Shows a list of users as tappable rows. Names come from the given list, while each row's photo
 * and email are read from User Data/<uid> in the Realtime Database every time the row is bound.
 * Binding first puts a placeholder in the row, then hands the holder to PhotoListener and
 * EmailListener, which fill it when their reads return. The photo cache strategy is fixed once at
 * construction.
 */
package app.comments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.database.FirebaseDatabase;
import com.obmenex.mahakumbh.Model.SearchModel;
import com.obmenex.mahakumbh.ProfileActivity;
import com.obmenex.mahakumbh.R;

import java.util.ArrayList;

public final class SearchAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<SearchModel> searchList;
    /**
     * PhotoListener reads this for every photo load; because it is set only in the constructor, a
     * changed CACHE preference applies only to adapters created afterwards.
     */
    public final DiskCacheStrategy cacheStrategy;

    public SearchAdapter(Context context, ArrayList<SearchModel> data) {
        this.context = context;
        this.searchList = data;
        boolean cacheEnabled;
        SharedPreferences sp;
        sp = context.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);
        // An absent CACHE key defaults to true, so caching stays on unless it was explicitly
        // turned off.
        cacheEnabled = sp.getBoolean("CACHE", true);
        // disk cache strategy depends on the user's cache setting
        DiskCacheStrategy strategy;
        if (cacheEnabled) {
            strategy = DiskCacheStrategy.AUTOMATIC;
        } else {
            strategy = DiskCacheStrategy.NONE;
        }

        this.cacheStrategy = strategy;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's size parameters resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.search_layout, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only creates SearchViewHolder instances.
        final SearchAdapter.SearchViewHolder holder = (SearchAdapter.SearchViewHolder) viewHolder;

        // Resetting on every bind keeps a recycled row from showing the previous user's email
        // until the new read returns.
        holder.emailText.setText("Email : Loading...");
        holder.nameText.setText(searchList.get(position).getName());
        // A tap opens this user's profile, with the extras the main screen gives one's own.
        final SearchModel user = searchList.get(position);
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, ProfileActivity.class)
                .putExtra("UID", user.getUid()).putExtra("NAME", user.getName())));

        // Each single-value read delivers one result and then stops listening; the photo and email
        // reads run independently and may finish in either order.
        FirebaseDatabase.getInstance()
                .getReference("User Data")
                .child(searchList.get(position).getUid())
                .child("Photo")
                .addListenerForSingleValueEvent(new PhotoListener(this, holder));

        FirebaseDatabase.getInstance()
                .getReference("User Data")
                .child(searchList.get(position).getUid())
                .child("Email")
                .addListenerForSingleValueEvent(new EmailListener(holder));
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter that created it.
     */
    public final class SearchViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        public final TextView emailText;
        public final ImageView profileImage;

        public SearchViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.search_name);
            emailText = itemView.findViewById(R.id.search_email);
            profileImage = itemView.findViewById(R.id.search_profile);
        }
    }
}
