/*
 * Feeds a RecyclerView with a mixed list in which NativeAd entries become rendered ad rows and
 * every other entry is bound as a PostModel row. getItemViewType tags each position, and
 * onCreateViewHolder inflates a linear or card layout depending on the STYLE preference.
 * onBindViewHolder then fills the row, loads its picture through Glide and attaches like, comment
 * and open handlers that pass the adapter and the item to PostInterstitialListener. The adapter is
 * also the listener of its own InterstitialAd, so it can request another ad after each dismissal.
 * Style and cache preferences are read once at construction, while membership is read again on
 * every click.
 */
package app.comments

import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.CacheFlag
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdView
import com.obmenex.mahakumbh.Model.PostModel
import com.obmenex.mahakumbh.R
import java.util.EnumSet

/**
 * The list is stored by reference and indexed directly by position in the bind and view-type
 * methods, so every element that is not a NativeAd must be a PostModel.
 */
class PostAdapter internal constructor(internal val context: Context, internal val postItems: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), InterstitialAdListener {
    /**
     * Read only once, so a later change to STYLE takes effect only in a new adapter; true selects
     * the linear layouts and false the card layouts.
     */
    internal val isLinearStyle = context.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("STYLE", false)
    /**
     * Assigned once in the init block below and passed to every Glide request made in
     * onBindViewHolder.
     */
    internal val cacheStrategy: DiskCacheStrategy
    /**
     * Stays null for members, because the init block creates it only when MEMBERSHIP is false; the
     * safe calls on it rely on that.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * The single ad held in interstitialAd is reloaded with video caching after each dismissal, so
     * the same object can be shown again later.
     */
    override fun onInterstitialDismissed(ad: Ad?) {
        interstitialAd?.loadAd(EnumSet.of(CacheFlag.VIDEO))
    }

    /**
     * The remaining ad callbacks do nothing, so a failed load is not retried here and only a
     * dismissal triggers a new load.
     */
    override fun onError(ad: Ad?, adError: AdError?) {}

    override fun onAdLoaded(ad: Ad?) {}

    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}

    override fun onInterstitialDisplayed(ad: Ad?) {}

    /**
     * Looks up each child view once when a row is inflated, so later binds reuse the references;
     * the same ids are read from whichever post layout was inflated.
     */
    class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var dateView = view.findViewById<TextView>(R.id.date)
        var descView = view.findViewById<TextView>(R.id.desc)
        var likesView = view.findViewById<TextView>(R.id.likes)
        var titleView = view.findViewById<TextView>(R.id.title)
        var thumbView = view.findViewById<ImageView>(R.id.thumb)
        var likeButton = view.findViewById<LinearLayout>(R.id.like)
        var commentsView = view.findViewById<TextView>(R.id.comments)
        var progressBar = view.findViewById<ProgressBar>(R.id.image_loading)
        var commentButton = view.findViewById<LinearLayout>(R.id.comment)
        var categoryTitleView = view.findViewById<TextView>(R.id.category_title)
        var viewsView = view.findViewById<TextView>(R.id.views)
        val playView = view.findViewById<ImageView>(R.id.play)
        val imageView = view.findViewById<ImageView>(R.id.image)
    }

    /**
     * Wraps the container that a rendered native ad view is placed in; the same container id is
     * read from either ad layout.
     */
    internal class AdViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
        var adContainer: LinearLayout

        init {
            adContainer = rootView.findViewById(R.id.nativeAdContainer)
        }
    }

    init {
        // Interstitial ads are only loaded for users without a membership
        if (!context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getBoolean("MEMBERSHIP", false)) {
            interstitialAd = InterstitialAd(context, "YOUR_PLACEMENT_ID")
            interstitialAd?.setAdListener(this)
            // The first ad is requested at construction rather than on the first click.
            interstitialAd?.loadAd(EnumSet.of(CacheFlag.VIDEO))
        }
        // CACHE defaults to true and is read once. The strategy picked here is passed to diskCacheStrategy() on
        // every image load.
        val data_saver_mode = context.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("CACHE", true)
        // True maps to AUTOMATIC, which lets Glide decide what to keep on disk; false maps to
        // NONE, so no image is written to or read from the disk cache.
        cacheStrategy = if (data_saver_mode) {
            DiskCacheStrategy.AUTOMATIC
        } else {
            DiskCacheStrategy.NONE
        }
    }

    /**
     * Rows of type 1 get a freshly rendered native ad; any other type is treated as a post and
     * expects a PostModel at position i.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder.itemViewType == 1) {
            // Any failure while casting or rendering the ad is ignored, and the row is then left
            // without a new ad.
            try {
                val viewHolder = holder as AdViewHolder
                val nativeAd = postItems[i] as NativeAd
                val adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300)
                // A recycled holder may still contain the ad from its previous position, so the
                // container is emptied before the new ad view is added.
                viewHolder.adContainer.removeAllViews()
                viewHolder.adContainer.addView(adView)
            } catch (e2: Exception) {
            }
        } else {
            val postViewHolder = holder as PostViewHolder
            // This cast sits outside the try below, so the PostModel requirement on non-ad
            // elements is not softened by it.
            var item = postItems[i] as PostModel
            // If any of these bindings throws, the method returns before the like, comment and row
            // click handlers further down are set.
            try {
                postViewHolder.progressBar.visibility = View.GONE
                postViewHolder.dateView.text=item.date
                // The raw count is shown at bind time; the Thousand, Million and Billion forms
                // appear only after a like click in this row.
                postViewHolder.likesView.text=item.like.toString()
                postViewHolder.titleView.text=item.title
                postViewHolder.commentsView.text=item.comments.toString()
                postViewHolder.categoryTitleView.text=item.category
                postViewHolder.categoryTitleView.visibility= View.VISIBLE
                postViewHolder.viewsView.text=item.totalViews

                try{
                    // The description is parsed as HTML; if parsing throws, the unparsed text is
                    // shown instead.
                    postViewHolder.descView.setText(Html.fromHtml(item.description), TextView.BufferType.SPANNABLE)
                }catch (e2:Exception){
                    postViewHolder.descView.text=item.description
                }

                try {
                    if (item.content == "Image") {
                        Glide.with(context).load(item.link).g().diskCacheStrategy(cacheStrategy).centerCrop().into(postViewHolder.imageView)
                        postViewHolder.imageView.visibility = View.VISIBLE
                        postViewHolder.playView.visibility = View.GONE
                    }else if(item.content == "Youtube") {
                        Glide.with(context).load("https://img.youtube.com/vi/"+item.link+"/0.jpg").g().diskCacheStrategy(cacheStrategy).centerCrop().into(postViewHolder.imageView)
                        postViewHolder.imageView.visibility = View.VISIBLE
                        postViewHolder.playView.visibility = View.VISIBLE
                    } else {
                        postViewHolder.imageView.visibility = View.GONE
                        postViewHolder.progressBar.visibility = View.GONE
                    }
                    postViewHolder.progressBar.visibility = View.GONE
                }catch (e:Exception){
                    // Image errors are only logged, at ASSERT priority, so the text fields set
                    // above stay in place.
                    Log.println(Log.ASSERT,"Exception Recycler",e.toString())
                }
            } catch (e2: Exception) {
                return
            }

            try {
                // liked is reset from iLikedPost on every bind, so the click handler below keeps
                // iLikedPost in step with liked.
                if(item.iLikedPost)
                {
                    postViewHolder.thumbView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_liked))
                    item.liked=1
                }else{
                    postViewHolder.thumbView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like))
                    item.liked=0
                }

                // Membership is read at click time, not at bind time. PostInterstitialListener
                // writes the like under "Posts"; the in-memory item and the visible row change here.
                postViewHolder.likeButton.setOnClickListener({
                    if (context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getBoolean("MEMBERSHIP", false)) {
                        PostInterstitialListener(0, this, item).onClick(it)
                        // liked decides the direction: 1 means this tap removes the like and 0
                        // means it adds one.
                        if (item.liked == 1) {
                            item.liked=0
                            item.iLikedPost=false
                            var likes=item.like
                            // The count never goes below zero, so unliking a post at 0 leaves it
                            // at 0.
                            if (likes > 0) {
                                likes--
                            }
                            item.like=likes
                            // Integer division truncates each compact form: 1500 shows as 1
                            // Thousand and 2,345,678 as 2 Million, and values from 1,000,000,000
                            // up use Billion.
                            if (likes < 1000)
                            {
                                postViewHolder.likesView.text = likes.toString()
                            } else if (likes > 999 && likes < 1000000)
                            {
                                postViewHolder.likesView.text=(likes / 1000).toString() +" Thousand"
                            } else if (likes > 999999 && likes < 1000000000)
                            {
                                postViewHolder.likesView.text=(likes / 1000000).toString() +" Million"
                            } else if (likes > 999999999)
                            {
                                postViewHolder.likesView.text=(likes / 1000000000).toString() +" Billion"
                            }
                            postViewHolder.thumbView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like))
                        } else {
                            item.liked=1
                            item.iLikedPost=true
                            var likes=item.like
                            // No upper bound is applied, and the same four-band formatting as in
                            // the unlike branch follows.
                            likes++
                            item.like=likes
                            if (likes < 1000)
                            {
                                postViewHolder.likesView.text = likes.toString()
                            } else if (likes > 999 && likes < 1000000)
                            {
                                postViewHolder.likesView.text=(likes / 1000).toString() +" Thousand"
                            } else if (likes > 999999 && likes < 1000000000)
                            {
                                postViewHolder.likesView.text=(likes / 1000000).toString() +" Million"
                            } else if (likes > 999999999)
                            {
                                postViewHolder.likesView.text=(likes / 1000000000).toString() +" Billion"
                            }
                            postViewHolder.thumbView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_liked))
                        }
                    } else {
                        // Non-members only see a message; the item and the row stay unchanged.
                        Toast.makeText(context, context.resources.getString(R.string.the_like_feature_is_available), Toast.LENGTH_SHORT).show()
                    }
                })

                postViewHolder.commentButton.setOnClickListener({
                    // Comment clicks use code 1 of PostInterstitialListener, while like clicks use
                    // 0 and row clicks use 2.
                    if (context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getBoolean("MEMBERSHIP", false)) {
                        PostInterstitialListener(1, this, item).onClick(it)
                    } else {
                        Toast.makeText(context, context.resources.getString(R.string.the_comment_feature_is_available), Toast.LENGTH_SHORT).show()
                    }
                })

                // Details open through the interstitial pacing of PostInterstitialListener.
                postViewHolder.itemView.setOnClickListener(PostInterstitialListener(2, this, item))

            } catch (e3: Exception) {
            }
        }
    }

    /**
     * The layout depends on both the view type and isLinearStyle, giving four layouts; ad rows use
     * native_ad_unit or native_ad_unit_card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == 1) {
            if (isLinearStyle) {
                AdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.native_ad_unit, parent, false))
            } else {
                AdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.native_ad_unit_card, parent, false))
            }
        } else if (isLinearStyle) {
            PostViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.post_view_linear, parent, false))
        } else {
            PostViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.post_view_card, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // Ads and posts both live in postItems, so the count includes the ad rows.
        return this.postItems.size
    }

    // Native ads use view type 1, posts use 0
    override fun getItemViewType(index: Int): Int {
        return if (this.postItems[index] is NativeAd) 1 else 0
    }
}
