/*
 * Holds a nullable string and, each time c sets it, sends every registered observer an event built
 * from the new value.
 */
package com.bugsnag.android

class x_2(private var a: String? = null) : i_2() {

    fun a() {
        if (this.observers.isNotEmpty()) {
            val notificationEvent = f2_2.k_2(this.a)

            this.observers.forEach {
                it.onStateChange(notificationEvent)
            }
        }
    }

    fun b(): String? {
        return a
    }

    fun c(value: String?) {
        a = value

        a()
    }
}
