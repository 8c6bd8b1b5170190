/*
 * Handles clicks on a post row from ProfilePostAdapter and, depending on kind, toggles the current
 * user's like in Firebase, opens CommentActivity, or opens DetailsActivity. The like path writes
 * under the post owner's node in "User Data". It flips postModel.liked locally so the next click
 * takes the other branch. The details path checks admin settings in ADMIN_DATA and a per-user
 * click counter in USER_DATA to decide whether to show the adapter's interstitial, then launches
 * DetailsActivity with the post fields as extras.
 */
package app.comments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import com.google.firebase.database.FirebaseDatabase
import com.obmenex.mahakumbh.CommentActivity
import com.obmenex.mahakumbh.DetailsActivity
import com.obmenex.mahakumbh.Model.PostModel
import com.obmenex.mahakumbh.R

// kind: 0 = toggle like, 1 = open comments, 2 = open post details
class PostActionListener(@JvmField val kind: Int, @JvmField val holder: Any, @JvmField val postModel: Any) : View.OnClickListener {
    /**
     * Any kind other than 0 or 1 takes the details branch. The casts throw ClassCastException
     * unless holder is a ProfilePostAdapter and postModel a PostModel.
     */
    override fun onClick(v: View) {
        val postModel = postModel as PostModel
        val profilePostAdapter = holder as ProfilePostAdapter
        if (kind == 0) {
            val liked = postModel.liked
            // Each liker is a child key, named by their uid, under the post's Likes node, so one
            // user holds at most one like entry per post.
            val reference = FirebaseDatabase.getInstance().getReference("User Data").child(postModel.uid).child("Post").child(postModel.pos).child("Likes")
            // Any liked value other than 1 counts as not liked, so a like is written.
            if (liked != 1) {
                val sharedPref: SharedPreferences = profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                val uid = sharedPref.getString("UID", "")!!
                reference.child(uid).setValue(1)
                // Updating the model locally lets the next click on this same listener unlike
                // without reading Firebase back.
                postModel.liked = 1;
            } else {
                val sharedPref: SharedPreferences = profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                val uid = sharedPref.getString("UID", "")!!
                reference.child(uid).removeValue()
                postModel.liked = 0;
            }
        } else if (kind == 1) {
            val reference = FirebaseDatabase.getInstance().getReference("User Data").child(postModel.uid).child("Post").child(postModel.pos)
            val intent = Intent(profilePostAdapter.context, CommentActivity::class.java)
            // CommentActivity receives the post's comment field under LINK, plus the owner uid and
            // the post position.
            intent.putExtra("LINK", postModel.comment)
            intent.putExtra("UID", postModel.uid)
            intent.putExtra("POS", postModel.pos)
            profilePostAdapter.context.startActivity(intent)
        } else {
            // The interstitial is shown once the user's click count reaches the admin interval
            if (profilePostAdapter.context.getSharedPreferences("ADMIN_DATA", Context.MODE_PRIVATE).getBoolean("INTERSTITIAL_AD_ENABLED", false)) {
                if (profilePostAdapter.interstitialAd.isLoaded) {
                    // A missing USER_DATA INTERVAL reads as 0 and ADMIN_DATA defaults to 1, so a
                    // first click only counts. Example with admin interval 3: clicks move the
                    // counter 0→1→2→3, and from then on each click with a loaded ad shows it. This
                    // class only ever writes counter+1 and never resets it.
                    if (profilePostAdapter.context.getSharedPreferences("ADMIN_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 1) <= profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 0)) {
                        profilePostAdapter.interstitialAd.show()
                    } else {
                        // Increments only while below the admin interval, so the stored counter
                        // stops at that value. The same step repeats in the two branches below,
                        // for when no ad is loaded or ads are disabled.
                        if (profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 0) < profilePostAdapter.context.getSharedPreferences("ADMIN_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 1)) {
                            val intervalCount = profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 0) + 1
                            val userPref = profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                            val userPrefEditor = userPref.edit()
                            userPrefEditor.putInt("INTERVAL", intervalCount)
                            userPrefEditor.apply()
                        }
                    }
                } else {
                    if (profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 0) < profilePostAdapter.context.getSharedPreferences("ADMIN_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 1)) {
                        val intervalCount = profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 0) + 1
                        val userPref = profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                        val userPrefEditor = userPref.edit()
                        userPrefEditor.putInt("INTERVAL", intervalCount)
                        userPrefEditor.apply()
                    }
                }
            } else {
                if (profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 0) < profilePostAdapter.context.getSharedPreferences("ADMIN_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 1)) {
                    val intervalCount = profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 0) + 1
                    val userPref = profilePostAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                    val userPrefEditor = userPref.edit()
                    userPrefEditor.putInt("INTERVAL", intervalCount)
                    userPrefEditor.apply()
                }
            }

            // Reached after every ad decision, so details opens on each such click, even right
            // after the interstitial was shown.
            val intent: Intent
            intent = Intent(profilePostAdapter.context, DetailsActivity::class.java)
            intent.putExtra("UID", postModel.uid)
            intent.putExtra("POS", postModel.pos)
            intent.putExtra("NAME", postModel.name)
            intent.putExtra("DATE", postModel.date)
            intent.putExtra("IMAGE", postModel.link)
            intent.putExtra("LIKED", postModel.liked)
            intent.putExtra("CONTENT", postModel.content)
            intent.putExtra("TITLE", postModel.title)
            intent.putExtra("LINK", postModel.comment)
            intent.putExtra("PHOTO", postModel.profile)
            // The counts are sent as strings, while LIKED stays the model's int.
            intent.putExtra("LIKES", postModel.like.toString())
            intent.putExtra("DESCRIPTION", postModel.description)
            intent.putExtra("COMMENTS", postModel.comments.toString())
            // The whole model is also attached, which requires PostModel to be Parcelable or
            // Serializable for this putExtra overload.
            intent.putExtra("postDataModel", postModel)

            // Casting before startActivity means a non-Activity context throws here and nothing
            // launches.
            val activity = profilePostAdapter.context as Activity
            profilePostAdapter.context.startActivity(intent)
            // Must follow startActivity so that the slide animation applies to that transition.
            activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
    }
}
