/*
 * Shows three switches for exchange, buy and transactions notifications and passes each change to
 * NotificationsPresenter, which can also push stored values back through the set…Enabled methods.
 * Each switch listener saves the new value and reports an analytics event. When a switch is turned
 * on while areNotificationsEnabledUseCase is false, the listener also opens a dialog that leads to
 * the system notification settings. The transactions switch also creates or deletes a notification
 * channel on API 26 and later. Setting isChecked to a new value fires the same listeners, so
 * values pushed by the presenter or reset by the dialog run the whole listener path again.
 */
package com.dordeza.android.presentation.screens.settings.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.analytics.setImmersiveSystemUi
import app.base.BaseActivity
import app.settings.notifications.NotificationsPresenter
import app.settings.notifications.NotificationsView
import com.dordeza.android.App
import com.dordeza.android.R

class NotificationsActivity : BaseActivity(), NotificationsView {

    /**
     * Must be assigned before any switch changes, since every listener reads it; reading it
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: NotificationsPresenter

    override fun getLayoutResource(): Int = R.layout.activity_notifications

    override fun onSetupContent(savedInstanceState: Bundle?) {
        setImmersiveSystemUi(layout_notifications_root)
        toolbar.attach(lifecycle, getMvpDelegate())
        toolbar.setTitle(getString(R.string.activity_settings_notifications))

        // The value is saved before the check, so turning the switch on while notifications are
        // blocked still stores true. The on event is tracked only in that blocked case; every
        // other change, including turning on with notifications allowed, tracks the off event.
        switch_notifications_exchange.setOnCheckedChangeListener { _, isChecked ->
            Bundle().putString("source", "exchange")
            presenter.setExchangeNotificationsEnabledUseCase(isChecked)
            if (isChecked && !presenter.areNotificationsEnabledUseCase()) {
                presenter.view.showMessageEnableNotifications()
                trackEvent(presenter.analytics, "general_notifications_on")
            } else {
                trackEvent(presenter.analytics, "general_notifications_off")
            }
        }
        // Same flow as the exchange switch, for buy notifications.
        switch_notifications_buy.setOnCheckedChangeListener { _, isChecked ->
            Bundle().putString("source", "buy")
            presenter.setBuyNotificationsEnabledUseCase(isChecked)
            if (isChecked && !presenter.areNotificationsEnabledUseCase()) {
                presenter.view.showMessageEnableNotifications()
                trackEvent(presenter.analytics, "general_notifications_on")
            } else {
                trackEvent(presenter.analytics, "general_notifications_off")
            }
        }
        // Unlike the other two switches, this one creates or removes the channel before the
        // preference is saved, so the system channel follows the switch even when the dialog then
        // opens.
        switch_notifications_transactions.setOnCheckedChangeListener { _, isChecked ->
            setupTransactionsChannel(isChecked)
            Bundle().putString("source", "transactions")
            presenter.setTransactionsNotificationsEnabledUseCase(isChecked)
            if (isChecked && !presenter.areNotificationsEnabledUseCase()) {
                presenter.view.showMessageEnableNotifications()
                trackEvent(presenter.analytics, "general_notifications_on")
            } else {
                trackEvent(presenter.analytics, "general_notifications_off")
            }
        }
    }

    /**
     * Runs only on API 26 and later, where channels exist; on older versions the switch changes
     * only the stored preference.
     */
    private fun setupTransactionsChannel(enable: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (enable) {
                (application as App).createTransactionsChannel()
            } else {
                val notificationsManager = getSystemService(NotificationManager::class.java)
                notificationsManager.deleteNotificationChannel(getString(R.string.tx_notifications_channel_id))
            }
        }
    }

    /**
     * Setting isChecked to a different value fires the switch listener, so a value pushed here is
     * saved again and tracked; setting the same value fires nothing.
     */
    override fun setExchangeNotificationsEnabled(enabled: Boolean) {
        switch_notifications_exchange.isChecked = enabled
    }

    override fun setBuyNotificationsEnabled(enabled: Boolean) {
        switch_notifications_buy.isChecked = enabled
    }

    override fun setTransactionsNotificationsEnabled(enabled: Boolean) {
        switch_notifications_transactions.isChecked = enabled
    }

    /**
     * The layout is inflated with a null parent, and the window gets a transparent background, so
     * only the layout's own background shows.
     */
    override fun showMessageEnableNotifications() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_enable_notifications, null)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Closing unchecks the exchange and buy switches, which runs their listeners and stores
        // false for both.
        dialogView.button_close.setOnClickListener {
            switch_notifications_exchange.isChecked = false
            switch_notifications_buy.isChecked = false
            alertDialog.dismiss()
        }
        dialogView.button_settings.setOnClickListener {
            // Opens the app's notification settings. On API 26 and later the package goes in
            // EXTRA_APP_PACKAGE; otherwise it goes in the app_package and app_uid extras.
            startActivity(Intent().also { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                } else {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                }
            })
            alertDialog.dismiss()
        }
        alertDialog.show()

        //Listener for the dialog being canceled
        alertDialog.setOnCancelListener {
            // Cancelling with back or an outside tap resets the same two switches as the close
            // button.
            switch_notifications_exchange.isChecked = false
            switch_notifications_buy.isChecked = false
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }

}

/** The screen's views, looked up by the ids of its layouts. */
private val NotificationsActivity.layout_notifications_root: android.view.View get() = findViewById(R.id.layout_notifications_root)
/**
 * Each access calls findViewById again, so these getters keep no view references and return
 * whatever the current content has under each id.
 */
private val NotificationsActivity.toolbar: com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar get() = findViewById(R.id.toolbar)
private val NotificationsActivity.switch_notifications_exchange: android.widget.CompoundButton get() = findViewById(R.id.switch_notifications_exchange)
private val NotificationsActivity.switch_notifications_buy: android.widget.CompoundButton get() = findViewById(R.id.switch_notifications_buy)
private val NotificationsActivity.switch_notifications_transactions: android.widget.CompoundButton get() = findViewById(R.id.switch_notifications_transactions)
/**
 * Searched within the inflated dialog view, since these buttons exist only in the dialog layout.
 */
private val android.view.View.button_close: android.view.View get() = findViewById(R.id.button_close)
private val android.view.View.button_settings: android.view.View get() = findViewById(R.id.button_settings)

/** Reports an event without data. */
private fun trackEvent(analytics: app.analytics.AnalyticsTracker, event: String) = analytics.trackEvent(event)
