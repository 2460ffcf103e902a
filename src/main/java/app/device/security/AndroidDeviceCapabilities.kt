/*
 * Reports device state to a SettingsStore from Android system services, querying each service
 * afresh through the held Context and keeping no state between calls. Biometric support comes from
 * a status check that depends on the platform version, followed by hardware feature flags. The two
 * boolean checks read notification permission and internet capability. updateWidgets sends an
 * update broadcast to the instances of one widget provider.
 */
package app.device.security

import android.app.KeyguardManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import app.wallet.auth.BiometricType


import androidx.core.app.NotificationManagerCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

class AndroidDeviceCapabilities(
    val context: Context
) : SettingsStore {

    /**
     * Gets a single availability status first, then lists modalities from declared hardware
     * features, so the set shows what the device has rather than what is enrolled, and it can be
     * empty even when the status is success.
     */
    override fun getAvailableBiometrics(): Set<BiometricType> {
            val biometricManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getSystemService(BiometricManager::class.java)
            } else null

            // Before Q the status comes from the fingerprint hardware and its enrollment
            val fingerprintManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) null
            else FingerprintManagerCompat.from(context)

            // On Q and later the platform status is used as is; before Q, a missing sensor or no
            // enrolled fingerprint is mapped onto the same BiometricManager codes, so the check
            // below treats both paths alike.
            val canAuthenticate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) biometricManager!!.canAuthenticate()
            else if(!fingerprintManager!!.isHardwareDetected()) BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
            else if(!fingerprintManager.hasEnrolledFingerprints()) BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
            else BiometricManager.BIOMETRIC_SUCCESS

            if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) return emptySet()

            return mutableSetOf<BiometricType>().apply {
                if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT))
                    add(BiometricType.FINGERPRINT)

                if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FACE))
                    add(BiometricType.FACE)

                if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS))
                    add(BiometricType.IRIS)
            }
        }

    /**
     * True when the app may post notifications, per NotificationManagerCompat.
     */
    override fun isLocked(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * True only with an active network whose capabilities include internet; no active network,
     * missing capabilities or any exception from the lookup give false.
     */
    override fun isEnabled(): Boolean {
            return try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val activeNetwork = connectivityManager.getNetworkCapabilities(network)

                    return (activeNetwork != null) && activeNetwork.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET
                    )
                }
                false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    override fun getTimestamp(): Long = System.currentTimeMillis()

    override fun isDevicePinEnabled(): Boolean {
            val keyguardManager =
                context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            // A null KeyguardManager yields true, because only an explicit false from
            // isDeviceSecure makes this false.
            return keyguardManager?.isDeviceSecure != false
        }

    override fun updateWidgets() {
        val appWidgetManager = AppWidgetManager.getInstance(context)

        // ids holds every placed instance of the named provider and may be empty; the broadcast is
        // sent either way.
        val ids = appWidgetManager
            .getAppWidgetIds(
                ComponentName(
                    context,
                    "com.dordeza.android.presentation.widgets.wallets.WalletsWidget"
                )
            )
        // The explicit class name routes the broadcast only to that receiver, which reads the ids
        // from EXTRA_APPWIDGET_IDS.
        val intent = Intent().setClassName(context, "com.dordeza.android.presentation.widgets.wallets.WalletsWidget")
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent)
    }

    override fun getCount(): Int = 62012
}
