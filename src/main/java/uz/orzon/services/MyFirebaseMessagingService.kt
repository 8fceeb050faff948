/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived converts the
 * message's string map into a PushReceiveModel. showPostNotification then makes sure the channel
 * exists and builds a tap intent that opens either the order detail screen or the news list before
 * posting. Exceptions in either step are printed and swallowed, so a malformed payload shows
 * nothing instead of crashing.
 */
package uz.orzon.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import java.util.Random

import org.json.JSONObject

import uz.orzon.R
import uz.orzon.models.PushReceiveModel
import uz.orzon.ui.news.list.NewsListActivity
import uz.orzon.ui.order.detail.OrderDetailActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            val data = remoteMessage.data
            // The data map goes through Gson and then JSONObject so Gson can map its keys onto
            // PushReceiveModel fields; every value arrives as a string.
            val jsonObject = JSONObject(Gson().toJson(data))
            println(jsonObject)
            val model = Gson().fromJson(jsonObject.toString(), PushReceiveModel::class.java)
            showPostNotification(model)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showPostNotification(pushReceiveModel: PushReceiveModel) {
        try {
            val channelId = getString(R.string.firebase_notification_channel_id)

            createNotificationChannel(channelId)

            // An order push carries its orderId as text, and a missing or non-numeric id becomes 0
            // in the extra: "42" gives 42, while "abc" or null gives 0.
            val intent = if (pushReceiveModel.isOrderPush) {
                Intent(this, OrderDetailActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra(
                        OrderDetailActivity.BUNDLE_KEY_ORDER_ID,
                        pushReceiveModel.orderId?.toIntOrNull() ?: 0
                    )
            } else {
                Intent(this, NewsListActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // A random request code keeps each pending intent distinct, so a new notification does
            // not overwrite the extras of an earlier one.
            val pendingIntent = PendingIntent.getActivity(
                this, Random().nextInt(), intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round))
                .setContentTitle("shop.example")
                .setContentText(pushReceiveModel.title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(pushReceiveModel.title))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            val notification: Notification = builder.build()
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The numeric orderId is also the notification id, so a later push for the same order
            // replaces the earlier one; pushes without a usable id get a random id and stack.
            manager.notify(pushReceiveModel.orderId?.toIntOrNull() ?: Random().nextInt(), notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createNotificationChannel(channelId: String) {
        // Notification channels exist only from Android O onward. Calling
        // createNotificationChannel again with the same id does not create a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.firebase_notification_channel_id)
            val description = getString(R.string.firebase_notification_channel_id)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = description
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
