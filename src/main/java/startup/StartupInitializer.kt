/*
 * Copies the JVM's default time zone into Joda-Time once. It then keeps Joda following the zone
 * Android broadcasts on each time-zone change, through a receiver registered on the given context.
 */
package startup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import org.joda.time.DateTimeZone
import java.util.TimeZone

/** Makes Joda-Time follow the device's time zone, at start and whenever it changes. */
object StartupInitializer {

    @JvmStatic
    fun initialize(context: Context) {
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The new zone's ID arrives in the broadcast's "time-zone" extra; without it the
                // current Joda default stays as it is.
                val zone = intent.getStringExtra("time-zone") ?: return
                DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getTimeZone(zone)))
            }
        }, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
    }
}
