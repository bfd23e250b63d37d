/*
 * Sets up the app on creation: it loads the crash-reporting native libraries, starts Bugsnag and
 * Crashlytics, and prepares storage, services and dark mode. Last, it registers a lifecycle
 * tracker that calls back into this class. Those callbacks drive the passcode lock. Going to the
 * background or stopping the last activity locks the app and stores the time left. Resuming the
 * first activity opens the passcode screen when a lock is required.
 */
package com.velsazo.mijnstucommapp

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.ActivityNavigator
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.Event
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter.PassCodeStartupActivity
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import app.lifecycle.ActivityLifecycleTracker
import nativeloader.NativeLibraryLoader
import services.AppServices
import startup.StartupInitializer
import app.util.AnalyticsTracker
import app.util.DarkModeUtils
import app.util.PasscodeUtils

@SuppressLint("StaticFieldLeak")
class VelsaZoApplication
    : Application(), ActivityLifecycleTracker.ForegroundListener {

    companion object {
        /**
         * Assigned in onCreate, so reading it before onCreate runs throws, because it is lateinit.
         */
        lateinit var appContext: Context
    }

    /**
     * Initiate the Bugsnag library for crash reports
     */
    private fun initBugsnag() {
        val configuration = Configuration.load(this)
        configuration.addOnError {
            // The callback returns true, so every event is still reported, now tagged with the
            // build type.
            addBuildTypeMetadata(it)
        }
        Bugsnag.start(this, configuration)
        // Enable Crashlytics crash collection
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    /**
     * Add Build type on crash report to get more specific data
     */
    private fun addBuildTypeMetadata(metadata: Event) : Boolean {
        val buildType = "release"
        // Adds buildType under the app section, so crashes can be filtered by it.
        metadata.addMetadata("app", "buildType", buildType)
        return true
    }

    private fun resetAppState() {
        PasscodeUtils.lockApp()
        PasscodeUtils.storeLeftTime()
    }

    override fun onFirstActivityStarted() {
        val analyticsBundle = Bundle().apply {
            putString("build_type_name", "release")
        }
        // Logs the app_open event with the same release build type name as the crash metadata.
        AnalyticsTracker.logEvent("app_open", analyticsBundle)
    }

    override fun onAppBackgrounded() {
        resetAppState()
    }

    override fun onLastActivityStopped() {
        resetAppState()
    }

    override fun onFirstActivityResumed() {
        // Without a required lock, resuming does nothing.
        if (PasscodeUtils.isLockRequired()) {
            val lockScreenIntent = Intent(this, PassCodeStartupActivity::class.java).apply {
                // NEW_TASK is needed because the activity is started from an application context,
                // not from an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }

            val navigator = ActivityNavigator(this)
            // Passes no arguments, options or extras, so the lock screen gets only its intent
            // flags.
            navigator.navigate(navigator.createDestination().setIntent(lockScreenIntent), null, null, null)
        }
    }

    override fun onCreate() {
        super.onCreate()
        NativeLibraryLoader.loadLibrary(this, "bugsnag-ndk")
        NativeLibraryLoader.loadLibrary(this, "bugsnag-plugin-android-anr")
        appContext = applicationContext
        initBugsnag()
        StartupInitializer.initialize(this)
        // Storage singletons are set before AppServices starts, because ConfigHandler and the
        // config providers read them through getInstance.
        SharedPreferencesLocalStorage.setInstanceWithContext(this)
        FileLocalStorage
            .setInstanceWithContext(this)

        AppServices.initialize(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        DarkModeUtils.applyDarkMode()

        // Registered last, so lifecycle callbacks only reach this class after all setup above has
        // run.
        this.registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))
    }
}
