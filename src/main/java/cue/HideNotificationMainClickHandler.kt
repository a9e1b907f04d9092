package cue

import android.view.View
import app.db.entity.NotificationEntity
import listeners.OnItemClickListener

/** A tap on a row of the hidden-notifications list hands on that row's notification group. */
fun interface HideNotificationMainClickHandler : OnItemClickListener<NotificationEntity> {
    fun onClick(item: NotificationEntity)

    override fun onItemClick(view: View?, t: NotificationEntity, position: Int) = onClick(t)
}
