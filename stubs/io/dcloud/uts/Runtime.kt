// Stand-in for the uni-app runtime: what Index.kt calls.
package io.dcloud.uts

import android.app.Activity
import org.robolectric.Robolectric

fun <T> utsArrayOf(vararg items: T) = items.toList()

@Suppress("UNCHECKED_CAST")
class Map<K, V>(entries: List<List<*>>) : HashMap<K, V>(entries.associate { it[0] as K to it[1] as V })

object console { fun log(vararg args: Any?) = println(args.joinToString(" ")) }

object UTSAndroid {
	fun getUniActivity(): Activity? = Robolectric.buildActivity(Activity::class.java).get()
}
