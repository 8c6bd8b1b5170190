/*
 * Adapter that inflates user_layout into a UserHolder for each uid in the caller's list. On every
 * bind it builds the node dataPath/uid and starts three separate DataLoader reads, for Name, Photo
 * and Followers, each handed a binder that holds this row's holder. The constructor fixes the
 * prefs, the follow cache and the Glide cache strategy once, so preference changes made later only
 * affect new adapters.
 */
package app.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.DataLoader;
import app.prefs.FollowPrefs;
import app.prefs.UserPrefs;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.obmenex.mahakumbh.Class.CircleImageView;
import com.obmenex.mahakumbh.R;

import java.util.ArrayList;

/**
 * Rows of users by uid. Each bind reads the user's Name, Photo and Followers under dataPath, and
 * the follow button runs FollowClickListener.
 */
public final class UserAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Kept as passed, so uids the caller adds show after a notice.
     */
    public final ArrayList<String> userIds;
    public final UserPrefs prefs;
    public final String dataPath;
    public final DiskCacheStrategy cacheStrategy;
    public final FollowPrefs followCache;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserHolder holder = (UserHolder) viewHolder;
        String uid = this.userIds.get(position);
        // getInstance() returns the default database, and the path resolves to "User Data"/uid.
        DatabaseReference user = FirebaseDatabase.getInstance().getReference(this.dataPath).child(uid);
        new DataLoader(new NameBinder(holder)).load(user.child("Name"));
        new DataLoader(new PhotoLoader(this, holder)).load(user.child("Photo"));
        new DataLoader(new FollowStatusBinder(this, holder)).load(user.child("Followers"));
        // The listener captures the uid, the Followers reference and the position as they are at
        // bind time. It is replaced on every bind, so a recycled row acts on the user it currently
        // shows.
        holder.followButton.setOnClickListener(new FollowClickListener(this, holder, uid, user.child("Followers"), position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.user_layout, parent, false);
        return new UserHolder(view);
    }

    @Override
    public int getItemCount() {
        // The caller's list is read live, so its current length decides the row count.
        return this.userIds.size();
    }

    public UserAdapter(Context context, ArrayList<String> userIds) {
        this.context = context;
        this.userIds = userIds;
        this.prefs = new UserPrefs(context);
        // This is the same "User Data" root that SignupActivity and CommentActivity use.
        this.dataPath = "User Data";
        // CACHE unset means true, which keeps the disk cache.
        this.cacheStrategy = context.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("CACHE", true) ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE;
        this.followCache = new FollowPrefs(context);
    }

    public final class UserHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final CircleImageView profileView;
        public final Button followButton;
        public final TextView followerView;

        public UserHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name);
            this.profileView = itemView.findViewById(R.id.profile);
            this.followButton = itemView.findViewById(R.id.follow);
            this.followerView = itemView.findViewById(R.id.follower);
        }
    }
}
