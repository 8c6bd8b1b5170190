/*
 * Turns the posts in PostStore into RecyclerView rows. The constructor reads two APP_DATA flags
 * once: STYLE picks one of two row layouts and CACHE picks the Glide disk cache strategy.
 * onCreateViewHolder inflates the chosen layout into a PostViewHolder. onBindViewHolder fills in
 * the text, the like icon, the profile picture and the content image for the post at that
 * position. It then attaches three PostActionListener instances, each built with an action code,
 * this adapter and the post.
 */
package app.comments;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.state.PostStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.InterstitialAd;
import com.obmenex.mahakumbh.Class.CircleImageView;
import com.obmenex.mahakumbh.Model.PostModel;
import com.obmenex.mahakumbh.R;

import java.util.ArrayList;

/**
 * Binds posts from the shared PostStore list. The layout style and the cache preference are read
 * once here, so changing either preference only affects adapters created afterwards.
 */
public final class ProfilePostAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, to start every Glide request and to load the like drawables.
     */
    public final Context context;
    /**
     * true inflates post_view_linear and false inflates post_view_card.
     */
    public final boolean linearLayout;
    public final ArrayList<PostModel> posts;
    public final InterstitialAd interstitialAd;
    /**
     * Either AUTOMATIC or NONE, and every Glide request in this adapter uses it.
     */
    public final DiskCacheStrategy cacheStrategy;

    public ProfilePostAdapter(Context context, InterstitialAd interstitial) {
        this.context = context;
        this.interstitialAd = interstitial;
        SharedPreferences sp;
        // The same private APP_DATA file is opened again below to read CACHE.
        sp = context.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);
        // When STYLE is unset, this defaults to false, which selects the card layout.
        this.linearLayout = sp.getBoolean("STYLE", false);
        // This is the same list object as PostStore.posts, not a copy. Changes to the store show
        // up here, and RecyclerView must be notified after they are made.
        this.posts = PostStore.posts;
        boolean cacheEnabled;
        sp = context.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);
        // When CACHE is unset, this defaults to true.
        cacheEnabled = sp.getBoolean("CACHE", true);
        // disk cache strategy depends on the user's cache setting
        DiskCacheStrategy strategy;
        // Example: CACHE saved as false gives NONE, so Glide writes none of these row images to
        // disk and fetches them again on a later bind unless they are still in memory.
        if (cacheEnabled) {
            strategy = DiskCacheStrategy.AUTOMATIC;
        } else {
            strategy = DiskCacheStrategy.NONE;
        }

        this.cacheStrategy = strategy;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostViewHolder viewHolder;
        View view;
        // viewType is ignored, so every row uses one layout for this adapter's lifetime.
        if (this.linearLayout) {
            view = LayoutInflater.from(context).inflate(R.layout.post_view_linear, parent, false);
            viewHolder = new PostViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.post_view_card, parent, false);
            viewHolder = new PostViewHolder(view);
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final ProfilePostAdapter.PostViewHolder holder = (ProfilePostAdapter.PostViewHolder) viewHolder;

        // The position comes from RecyclerView and indexes the live shared list, so it only
        // matches a post while the list and the adapter notifications agree.
        final PostModel post = (PostModel) this.posts.get(position);

        // Holders are recycled, so visibility is reset on every bind. The image stays hidden and
        // the spinner shown until the content step below completes without throwing.
        holder.image.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.categoryTitle.setVisibility(View.VISIBLE);
        // Steps run in order, so if one of them throws, the text fields already set keep their new
        // values until the catch below overwrites them.
        try {
            holder.nameText.setText(post.getName());
            holder.dateText.setText(post.getDate());
            holder.titleText.setText(post.getTitle());
            holder.descText.setText(post.getDescription());
            // Counts go through String.valueOf because setText(int) would treat the number as a
            // resource id.
            holder.likesText.setText(String.valueOf(post.getLike()));
            holder.viewsText.setText(String.valueOf(post.getViews()));
            holder.commentsText.setText(String.valueOf(post.getComments()));
            holder.categoryTitle.setText(post.getCategory());
            // Glide replaces an earlier request on the same ImageView when into() is called again,
            // so the content step further down decides which picture finally shows in image.
            Glide.with(this.context).load(post.getProfile())
                    .g()
                    .diskCacheStrategy(this.cacheStrategy)
                    .centerCrop()
                    .into(holder.profileImage);
            Glide.with(this.context)
                    .load(post.getLink())
                    .g()
                    .diskCacheStrategy(this.cacheStrategy)
                    .centerCrop()
                    .into(holder.image);

        } catch (Exception exception) {
            // Only these six fields are overwritten; the views count and the category keep
            // whatever they held, which on a recycled holder may belong to an earlier post.
            holder.nameText.setText("Loading...");
            holder.dateText.setText("Loading...");
            holder.likesText.setText("Loading...");
            holder.titleText.setText("Loading...");
            holder.commentsText.setText("Loading...");
            holder.descText.setText("Loading...");
        }

        // Only the value 1 draws the liked icon; any other value shows the unliked one. This runs
        // outside the try, so it applies even when text binding failed.
        if (post.getLiked() == 1) {
            holder.thumb.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_liked));
        } else {
            holder.thumb.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_like));
        }


        // This has its own try so that a failure is logged without skipping the content image
        // step. Level 7 is Log.ASSERT.
        try {
            Glide.with(this.context).load(post.getProfile())
                    .g()
                    .diskCacheStrategy(this.cacheStrategy)
                    .centerCrop()
                    .into(holder.profileImage);
        } catch (Exception exception2) {
            int level = Log.ASSERT;
            Log.println(level, "Exception Recycler", exception2.toString());

        }


        // When content is neither "Image" nor "Youtube", neither branch runs, so no new image
        // request starts here and playIcon keeps the visibility left by the holder's previous
        // post.
        try {
            // For "Youtube", the link is used as the video id. It is placed between the fixed
            // thumbnail prefix and "/0.jpg", and the play icon is shown.
            if ("Image".equals(post.getContent())) {

                // For "Image" the link is the picture's own URL.
                Glide.with(this.context)
                        .load(post.getLink())
                        .g()
                        .diskCacheStrategy(this.cacheStrategy)
                        .centerCrop()
                        .into(holder.image);
                holder.playIcon.setVisibility(View.GONE);
            } else if ("Youtube".equals(post.getContent())) {

                // Example: a link of abc produces the fixed prefix followed by abc/0.jpg.
                Glide.with(this.context)
                        .load("https://img.youtube.com/vi/" + post.getLink() + "/0.jpg")
                        .g()
                        .diskCacheStrategy(this.cacheStrategy)
                        .centerCrop()
                        .into(holder.image);
                holder.playIcon.setVisibility(View.VISIBLE);

            }
            // This runs for every content value, including ones matched by neither branch. If a
            // branch throws, the image stays GONE and the spinner stays visible.
            holder.image.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
        } catch (Exception exception3) {
            int level = Log.ASSERT;
            Log.println(level, "Exception Recycler", exception3.toString());

        }

        // The codes 0, 1 and 2 tell PostActionListener which action fired. Listeners are replaced
        // on each bind so that a recycled row acts on its current post.
        holder.likeButton.setOnClickListener(new PostActionListener(0, this, post));
        // Code 1 is the comment button and code 2 is a tap anywhere on the row.
        holder.commentButton.setOnClickListener(new PostActionListener(1, this, post));
        holder.itemView.setOnClickListener(new PostActionListener(2, this, post));

    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on each call, so it always reflects
        // PostStore.posts at that moment.
        return this.posts.size();
    }

    /**
     * Both post_view_linear and post_view_card must define every id looked up here. A missing id
     * leaves the field null, and onBindViewHolder uses image, progressBar and categoryTitle
     * outside any try.
     */
    public final class PostViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        public final ImageView playIcon;
        public final TextView dateText;
        public final TextView descText;
        public final TextView viewsText;
        public final TextView likesText;
        public final TextView titleText;
        public final ImageView image;
        public final ImageView thumb;
        public final LinearLayout likeButton;
        public final TextView commentsText;
        public final LinearLayout commentButton;
        public final CircleImageView profileImage;
        public final ProgressBar progressBar;
        public final TextView categoryTitle;

        /**
         * Each view is looked up once per inflated row, so later binds reuse these references
         * instead of searching the view tree again.
         */
        public PostViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            playIcon = itemView.findViewById(R.id.play);
            dateText = itemView.findViewById(R.id.date);
            descText = itemView.findViewById(R.id.desc);
            viewsText = itemView.findViewById(R.id.views);
            likesText = itemView.findViewById(R.id.likes);
            titleText = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            thumb = itemView.findViewById(R.id.thumb);
            likeButton = itemView.findViewById(R.id.like);
            commentsText = itemView.findViewById(R.id.comments);
            commentButton = itemView.findViewById(R.id.comment);
            profileImage = itemView.findViewById(R.id.profile);
            progressBar = itemView.findViewById(R.id.image_loading);
            categoryTitle = itemView.findViewById(R.id.category_title);
        }
    }
}
