/*
 * Shows one post in full: the PostModel from the intent extras fills the title, category, date and
 * description views, and its content field picks either a YouTube player or a Glide-loaded image.
 * Settings are read in onCreate from two SharedPreferences files: APP_DATA for theme, disk caching
 * and the scrollbar, and ADMIN_DATA for an optional banner ad. One ClickListener class serves both
 * the toolbar's back button and taps on the image, choosing its action by an integer kind. The
 * image tap passes post.link to ImageActivity. The comment list is a vertical RecyclerView backed
 * by a CommentAdapter over the comments list.
 */
package com.obmenex.mahakumbh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.PlayerInitListener
import app.comments.CommentAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubePlayerView
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.obmenex.mahakumbh.Model.CommentModel
import com.obmenex.mahakumbh.Model.PostModel

/**
 * The YouTube Player API needs a YouTubePlayerView to sit inside a YouTubeBaseActivity, so this
 * activity extends that class and not AppCompatActivity.
 */
class DetailsActivity : YouTubeBaseActivity() {

    private lateinit var myRef: DatabaseReference

    init {
        // The thread is created but never started; myRef is never assigned
        Thread(Runnable {
            myRef
        })
    }

    /**
     * A map from view id to view, created on first use. Only the banner block in onCreate fills
     * it, and it uses a single key, R.id.banner_layout.
     */
    var viewCache: HashMap<Int, View>? = null
    var lastIndex = -1

    lateinit var cacheStrategy: DiskCacheStrategy

    /**
     * Starts as an empty PostModel and is replaced in onCreate when extras are present.
     * ClickListener reads post.link from here when it is clicked.
     */
    var post = PostModel()
    var comments = ArrayList<CommentModel>()
    lateinit var recyclerView: RecyclerView
    lateinit var layoutManager: RecyclerView.LayoutManager
    lateinit var commentAdapter: CommentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView, because views that are
        // already inflated do not take up a theme set later.
        if (getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("THEME", false)) {
            setTheme(R.style.AppThemeDark)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)

        val toolbar = findViewById(R.id.toolbar) as Toolbar
        // CACHE defaults to true, which gives AUTOMATIC. Only an explicit false gives NONE, so
        // Glide neither reads from nor writes to its disk cache.
        cacheStrategy = if (getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("CACHE", true))
            DiskCacheStrategy.AUTOMATIC
        else
            DiskCacheStrategy.NONE

        var bundle: Bundle? = Bundle()
        bundle = this.intent.extras
        if (bundle != null) {
            // Any extras that are present must hold a PostModel under "postDataModel", or the !!
            // throws. With no extras at all, the empty default post stays.
            post = bundle.getParcelable<PostModel>("postDataModel")!!
        }
        toolbar.setNavigationOnClickListener(ClickListener(0, this))
        // getItem(0) needs the toolbar to already hold at least one menu item; on an empty menu it
        // throws.
        toolbar.menu.getItem(0).isVisible = false

        val playerView: YouTubePlayerView
        playerView = findViewById(R.id.player)
        FirebaseDatabase.getInstance()
        // Only the exact string "Youtube" shows the player and hides the image. Any other value
        // hides the player and loads post.link as the image.
        if (post.content == "Youtube") {
            val imageView = findViewById(R.id.image) as ImageView
            imageView.visibility = View.GONE
            playerView.initialize("YOUR API KEY", PlayerInitListener(this))
        } else {
            playerView.visibility = View.GONE
            Glide.with(this)
                    .load(post.link)
                    .g()
                    .diskCacheStrategy(cacheStrategy)
                    .centerCrop()
                    .into(findViewById(R.id.image) as ImageView)
        }
        val comment = findViewById(R.id.comment_edit) as EditText
        val liked = intent.getIntExtra("LIKED", 0)
        val likes = findViewById(R.id.likes) as TextView
        val thumb = findViewById(R.id.thumb) as ImageView

        (findViewById(R.id.category_title) as TextView).text = post.category

        (findViewById(R.id.date) as TextView).text = post.date

        (findViewById(R.id.title) as TextView).text = post.title
        (findViewById(R.id.desc) as TextView).text = post.description

        (findViewById(R.id.comment) as LinearLayout).setOnClickListener {
            // The field takes focus first so that showSoftInput targets it. SHOW_FORCED keeps the
            // keyboard open until it is closed explicitly.
            comment.requestFocus()
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(comment, InputMethodManager.SHOW_FORCED)

        }
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView = findViewById(R.id.comment_recycler) as RecyclerView
        // This stops layout passes and scrolling on the list until suppressLayout(false) is
        // called, and nothing in this file calls it.
        recyclerView.suppressLayout(true)
        recyclerView.layoutManager = layoutManager
        commentAdapter = CommentAdapter(this, comments)
        recyclerView.adapter = commentAdapter


        //Scrollbar

        (findViewById(R.id.scroll_view) as NestedScrollView).isVerticalScrollBarEnabled = getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("SCROLL_BAR", true)

        (findViewById(R.id.image) as ImageView).setOnClickListener(ClickListener(1, this))

        // The match is exact and case-sensitive: "True" shows the verified badge, while "true" or
        // any other value leaves the badge's visibility as the layout sets it.
        if (post.ver == "True") {
            (findViewById(R.id.verified_logo) as ImageView).visibility = View.VISIBLE

        }

        if (getSharedPreferences("ADMIN_DATA", Context.MODE_PRIVATE).getBoolean("BANNER_AD_ENABLED", false)) {
            val bannerAdViews = AdView(this@DetailsActivity)
            // Both the size and the unit id must be set on the AdView before loadAd. The id comes
            // from ADMIN_DATA, the same file as the enable flag.
            bannerAdViews.adSize = AdSize.BANNER
            bannerAdViews.adUnitId = getSharedPreferences("ADMIN_DATA", Context.MODE_PRIVATE).getString("BANNER_AD_ID", "")!!
            val viewToLoad = R.id.banner_layout

            // Views looked up once are kept in viewCache
            if (viewCache == null) {
                viewCache = HashMap<Int, View>()
            }

            var view = viewCache!![viewToLoad]
            if (view == null) {
                view = findViewById<View>(viewToLoad)
                viewCache!![viewToLoad] = view
            }
            (view as RelativeLayout).addView(bannerAdViews)

            val adBuilder = AdRequest.Builder()
            bannerAdViews.loadAd(adBuilder.build())
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super.onBackPressed so the slide-out pair replaces the default exit
        // animation, the same pair that ClickListener kind 0 uses.
        overridePendingTransition(R.anim.slide_in_exit, R.anim.slide_out_exit)
    }


    /**
     * kind picks the action: 0 finishes the activity with the exit animation, and 1 opens
     * ImageActivity. Any other value does nothing. The listener holds the activity, so it reads
     * post when it is clicked, not when it is created.
     */
    internal class ClickListener(private val kind: Int, private val activity: DetailsActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    activity.finish()
                    activity.overridePendingTransition(R.anim.slide_in_exit, R.anim.slide_out_exit)
                }

                1 -> {
                    val i = Intent(activity, ImageActivity::class.java)
                    // post.link is passed as the image URL, the same value loaded into the image
                    // view.
                    i.putExtra("IMAGE", activity.post.link)
                    activity.startActivity(i)
                }
            }

        }
    }


}
