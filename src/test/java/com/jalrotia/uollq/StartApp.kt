package com.jalrotia.uollq

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dream.baselib.network.NetworkClient
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.time.Duration

/**
 * Starts the app under Robolectric as a user would: App, then the manifest's launcher activity,
 * printing what each screen shows (activity, dialog, visible texts). The system property
 * `app.actions` lists what the user does next, comma-separated:
 *  - a view id name (e.g. btn_dz_sure, nav_tools): tap that view in the top dialog or screen;
 *  - `wait:N`: let N seconds pass;
 *  - `back`: press back;
 *  - `relaunch`: start the app again from its launcher (the stored settings stay).
 * Run it with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        /** The stand-in servers (stubs/server), started before App so that its clients point at them. */
        val server = StubServer()

        @JvmStatic
        @BeforeClass
        fun startServers() {
            val url = server.start(0)
            System.setProperty(NetworkClient.BASE_URL_PROPERTY + "api", url)
            System.setProperty(NetworkClient.BASE_URL_PROPERTY + "hotSearch", url)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private var current: Activity? = null

    @Test
    fun start() {
        launch()
        for (action in System.getProperty("app.actions", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("\n> $action")
            when {
                action == "relaunch" -> {
                    launch()
                    continue
                }
                action == "back" -> current?.onBackPressed()
                action.startsWith("wait:") -> idle(action.removePrefix("wait:").toLong())
                else -> tap(action)
            }
            settle()
        }
    }

    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(intent)
        settle()
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        current = Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs what is due now, follows started activities, and prints the screen. */
    private fun settle() {
        idle(0)
        var next = current?.let { shadowOf(it).nextStartedActivity }
        while (next != null) {
            open(next)
            idle(0)
            next = current?.let { shadowOf(it).nextStartedActivity }
        }
        printScreen()
    }

    private fun idle(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** The dialog showing over the current screen, if any. */
    private fun topDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === current }
    }

    private fun tap(idName: String) {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        val view = topDialog()?.findViewById<View>(id) ?: current?.findViewById<View>(id)
        if (view == null) {
            println("(no view $idName on screen)")
        } else {
            view.performClick()
        }
    }

    private fun printScreen() {
        val activity = current
        if (activity == null || activity.isFinishing) {
            println("[app closed]")
            return
        }
        println("[screen] ${activity.javaClass.name}")
        topDialog()?.let { dialog ->
            println("[dialog] ${dialog.javaClass.simpleName}")
            dialog.window?.decorView?.let { printTexts(it) }
        }
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            println("  " + view.text.toString().replace('\n', ' '))
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }
}
