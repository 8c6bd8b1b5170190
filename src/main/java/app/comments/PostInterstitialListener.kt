/*
 * Handles clicks on a post row from PostAdapter for posts stored under the top-level "Posts" node,
 * keyed by the post's comment field. Kind 0 records the user's like, kind 1 opens CommentActivity,
 * and other kinds open DetailsActivity, passing the whole PostModel as the postDataModel extra.
 * For non-members, the details path counts clicks in USER_DATA INTERVAL against the admin interval
 * in ADMIN_DATA. When the count is reached, it resets the counter and tries the adapter's
 * interstitial.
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

// kind: 0 = like, 1 = open comments, 2 = open post details
class PostInterstitialListener(@JvmField val kind: Int, @JvmField val holder: Any, @JvmField val postModel: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        val postModel = postModel as PostModel
        val postAdapter = holder as PostAdapter
        if (kind == 0) {
            // This path only adds a like. When iLikedPost is already true the click does nothing,
            // and the flag is not changed here, so repeated clicks rewrite the same uid key to 1.
            val liked = postModel.iLikedPost
            val reference = FirebaseDatabase.getInstance().getReference("Posts").child(postModel.comment)
            if (!liked) {
                val reference2 = reference.child("Likes")
                val sharedPref: SharedPreferences = postAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                val uid = sharedPref.getString("UID", "")!!
                reference2.child(uid).setValue(1)
            }
        } else if (kind == 1) {
            val reference = FirebaseDatabase.getInstance().getReference("Posts").child(postModel.comment)
            val intent = Intent(postAdapter.context, CommentActivity::class.java)
            intent.putExtra("postDataModel", postModel)
            postAdapter.context.startActivity(intent)
        } else {
            // Members skip the counter and the ad entirely and go straight to details.
            if (postAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getBoolean("MEMBERSHIP", false)) {
                val intent = Intent(postAdapter.context, DetailsActivity::class.java)
                intent.putExtra("postDataModel", postModel)
                val activity = postAdapter.context as Activity
                postAdapter.context.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
            } else {
                // The incremented count is stored before the check. apply() updates the in-memory
                // preferences at once, so the read below sees the new value.
                var interstitialCounter = postAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)!!.getInt("INTERVAL", 0)
                interstitialCounter += 1
                val userPref = postAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                val userPrefEditor = userPref.edit()
                userPrefEditor.putInt("INTERVAL", interstitialCounter)
                userPrefEditor.apply()

                // The counter restarts once it reaches the admin interval, or has passed a lowered one
                val isInterstitialReady =
                    postAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getInt("INTERVAL", 0) >= postAdapter.context.getSharedPreferences(
                        "ADMIN_DATA",
                        Context.MODE_PRIVATE
                    ).getInt("INTERVAL", 1)
                // Example with admin interval 3 and a stored counter of 2: this click stores 3, 3
                // >= 3 is true, and the counter goes back to 0, so an ad is attempted on every
                // third non-member click.
                if (isInterstitialReady) {
                    val userPrefx = postAdapter.context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
                    val userPrefEditorx = userPrefx.edit()
                    userPrefEditorx.putInt("INTERVAL", 0)
                    userPrefEditorx.apply()
                }
                if (isInterstitialReady) {
                    // Any exception inside, including a failed cast of the context to Activity, is
                    // swallowed, and the click then opens nothing.
                    try {
                        // With no ad, or none loaded, details opens. When the ad does show,
                        // details is not launched here.
                        if (postAdapter.interstitialAd?.isAdLoaded == true) {
                            postAdapter.interstitialAd?.show()
                        } else {
                            val intent = Intent(postAdapter.context, DetailsActivity::class.java)
                            intent.putExtra("postDataModel", postModel)
                            val activity = postAdapter.context as Activity
                            postAdapter.context.startActivity(intent)
                            activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
                        }
                    } catch (ignored: Exception) {
                    }
                } else {
                    // Below the threshold, details opens directly, with no try around it.
                    val intent = Intent(postAdapter.context, DetailsActivity::class.java)
                    intent.putExtra("postDataModel", postModel)
                    val activity = postAdapter.context as Activity
                    postAdapter.context.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
                }
            }
        }
    }
}
