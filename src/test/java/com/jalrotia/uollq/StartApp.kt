package com.jalrotia.uollq

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dream.baselib.network.NetworkClient
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.HotSearchStub
import server.StubServer
import java.time.Duration

/**
 * Starts the app under Robolectric as a user would: App, then the manifest's launcher activity,
 * printing what each screen shows (activity, dialog, visible texts). The system property
 * `app.actions` lists what the user does next, comma-separated:
 *  - a view id name (e.g. btn_dz_sure, nav_tools): tap that view in the top dialog or screen;
 *  - `wait:N`: let N seconds pass;
 *  - `back`: press back (a showing dialog closes first, as on a phone); a screen that closes gives
 *    way to the one it was opened from;
 *  - `type:<id name>=<text>`: type the text into that view and send its editor action;
 *  - `longpress:<id name or visible text>`: long-press that view;
 *  - `text:<visible text>`: tap the view (a list row, a label, a button) that shows that text;
 *  - `relaunch`: start the app again from its launcher (the stored settings stay).
 * After each action it prints the latest toast, if a new one showed, the requests that reached the
 * stand-in server, and the screen. `-Dstub.port=N` puts the server on port N (else a free one).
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
            val url = server.start(Integer.getInteger("stub.port", 0))
            HotSearchStub.register(server)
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
                action == "back" -> topDialog()?.onBackPressed() ?: current?.onBackPressed()
                action.startsWith("wait:") -> {
                    idle(action.removePrefix("wait:").toLong())
                    Thread.sleep(500) // lets background work (requests, downloads) finish in real time
                }
                action.startsWith("type:") -> type(action.removePrefix("type:"))
                action.startsWith("longpress:") -> find(action.removePrefix("longpress:"))?.performLongClick()
                action.startsWith("text:") -> find(action.removePrefix("text:"))?.performClick()
                else -> tap(action)
            }
            idle(0)
            printToast()
            settle()
        }
    }

    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(intent)
        settle()
    }

    /** The screens opened so far, the current one last. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        opened.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()?.stop()
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened += controller
        current = controller.get()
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
        // A finished screen gives way to the one below it, as on a phone.
        while (current?.isFinishing == true && opened.size > 1) {
            opened.removeAt(opened.lastIndex)
            val below = opened.last()
            current = below.get()
            if (!below.get().isFinishing) below.restart().resume()
            idle(0)
        }
        printRequests()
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

    private var requestsSeen = 0

    /** The requests that reached the stand-in server since the last action. */
    private fun printRequests() {
        val all = server.requests()
        all.drop(requestsSeen).forEach { println("[server] ${it.method} ${it.path} ${it.query}") }
        requestsSeen = all.size
    }

    private var lastToast: android.widget.Toast? = null

    private fun printToast() {
        val toast = ShadowToast.getLatestToast()
        if (toast != null && toast !== lastToast) {
            lastToast = toast
            println("[toast] " + ShadowToast.getTextOfLatestToast())
        }
    }

    /** The view with that id name, or else the clickable view (or list row) that shows that text. */
    private fun find(name: String): View? {
        val roots = listOfNotNull(topDialog()?.window?.decorView, current?.window?.decorView)
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val view = roots.firstNotNullOfOrNull { root -> if (id != 0) root.findViewById<View>(id) else null }
            ?: roots.firstNotNullOfOrNull { withText(it, name) }?.let { shown ->
                generateSequence(shown) { it.parent as? View }.firstOrNull {
                    it.isClickable || it.isLongClickable || (it.parent is androidx.recyclerview.widget.RecyclerView)
                } ?: shown
            }
        if (view == null) println("(no view $name on screen)")
        return view
    }

    private fun withText(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) withText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    private fun type(spec: String) {
        val (name, text) = spec.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val view = find(name) as? TextView ?: return
        view.requestFocus()
        view.text = text
        val action = view.imeOptions and EditorInfo.IME_MASK_ACTION
        view.onEditorAction(if (action != 0) action else EditorInfo.IME_ACTION_DONE)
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
