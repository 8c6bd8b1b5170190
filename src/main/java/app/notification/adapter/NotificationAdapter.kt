/*
 * Shows a list that mixes NativeAd entries with NotificationsNewData entries. getItemViewType
 * marks ads as type 1, onCreateViewHolder inflates an ad card or a notification card for that
 * type, and onBindViewHolder renders the ad or copies the notification's body, title and date into
 * the row. It has no style preference and no click handling, and every row uses a card layout.
 */
package app.notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdView
import com.obmenex.mahakumbh.Model.NotificationsNewData
import com.obmenex.mahakumbh.R

/**
 * The list is stored by reference and indexed directly by position, so every element that is not a
 * NativeAd must be a NotificationsNewData.
 */
class NotificationAdapter internal constructor(internal val context: Context, internal val notificationItems: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var descView: TextView = view.findViewById(R.id.desc)
        var titleView: TextView = view.findViewById(R.id.title)
        var dateView: TextView = view.findViewById(R.id.date)
    }

    internal class AdViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
         var adContainer: LinearLayout = rootView.findViewById(R.id.nativeAdContainer)
    }

    /**
     * Rows of type 1 render the ad at position i; otherwise the element is cast to
     * NotificationsNewData and its three text fields are copied.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder.getItemViewType() == 1) {
            val viewHolder = holder as AdViewHolder
            val nativeAd = this.notificationItems.get(i) as NativeAd
            val adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300)
            // The container is emptied first because a recycled holder may still hold a previously
            // rendered ad view.
            viewHolder.adContainer.removeAllViews()
            viewHolder.adContainer.addView(adView)
        } else {
            val notificationViewHolder = holder as NotificationViewHolder
            val newsModel =this.notificationItems.get(i) as NotificationsNewData
            notificationViewHolder.descView.text = newsModel.notification_body
            notificationViewHolder.titleView.text = newsModel.notification_title
            notificationViewHolder.dateView.text = newsModel.notification_date
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == 1) {
            // Ads always use the card ad layout here; there is no linear variant.
            AdViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.native_ad_unit_card,
                    parent,
                    false
                )
            )
        } else {
            NotificationViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.notification_view_card,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // Ads count as rows, so the size includes them.
        return this.notificationItems.size
    }

    // Native ads use view type 1, notifications use 0
    override fun getItemViewType(index: Int): Int {
        return if (this.notificationItems.get(index) is NativeAd) 1 else 0
    }
}
