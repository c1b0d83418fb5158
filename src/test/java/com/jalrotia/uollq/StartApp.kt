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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.time.Duration

/**
 * Starts the app under Robolectric as a user would: App, then the manifest's launcher activity,
 * printing what each screen shows (activity, dialog, visible texts). The system property
 * `app.actions` lists what the user does next, comma-separated:
 *  - a view id name (e.g. btn_dz_sure, nav_tools): tap that view in the top dialog or screen;
 *  - `wait:N`: let N seconds pass;
 *  - `back`: press back (a showing dialog closes first, as on a phone);
 *  - `type:<id name>=<text>`: type the text into that view and send its editor action;
 *  - `longpress:<id name or visible text>`: long-press that view;
 *  - `text:<visible text>`: tap the view (a list row, a label, a button) that shows that text;
 *  - `relaunch`: start the app again from its launcher (the stored settings stay);
 *  - `play` / `play:<url>`: play the result page's load (or a link to url followed on it) through
 *    the clients the page installed (PlayedPageShadow).
 * After each action it prints the latest toast, if a new one showed, and the screen.
 * Run it with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayedPageShadow::class])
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
    /** The started screens, newest last; a finished one gives way to the one below it, as on a phone. */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val current: Activity? get() = stack.lastOrNull()?.get()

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
                action.startsWith("wait:") -> idle(action.removePrefix("wait:").toLong())
                action.startsWith("type:") -> type(action.removePrefix("type:"))
                action.startsWith("longpress:") -> find(action.removePrefix("longpress:"))?.performLongClick()
                action.startsWith("text:") -> find(action.removePrefix("text:"))?.performClick()
                action == "play" || action.startsWith("play:") -> (current as? com.app.splash.ui.SearchResultActivity)
                    ?.binding?.webView?.let {
                        PlayedPageShadow.play(it, action.substringAfter("play:", "").ifEmpty { null })
                        println("[page] ${it.url} (${it.title}, ${it.progress}%)")
                    }
                    ?: println("(no result page on screen)")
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

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Runs what is due now, follows started activities, and prints the screen. */
    private fun settle() {
        do {
            // Work handed to background threads (a list's diff) posts back meanwhile.
            Thread.sleep(100)
            idle(0)
            var next = shadowOf(app).nextStartedActivity
            while (next != null) {
                if (next.component == null) println("[intent] " + (next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: next))
                else open(next)
                idle(0)
                next = shadowOf(app).nextStartedActivity
            }
            // Finished screens leave; the one then on top comes back.
            val top = stack.lastOrNull()
            for (gone in stack.filter { it.get().isFinishing }) {
                stack.remove(gone)
                if (gone === top) gone.pause().stop()
                gone.destroy()
            }
            val back = stack.lastOrNull()?.takeIf { it !== top }?.also { it.restart().resume() }
        } while (back != null)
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
        // A picture drawn from a bitmap bigger than an icon (a window's page preview).
        ((view as? android.widget.ImageView)?.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
            ?.takeIf { it.width > 64 }?.let { println("  [picture ${it.width}x${it.height}]") }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }
}
