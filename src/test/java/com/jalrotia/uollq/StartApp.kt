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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendStub
import server.HotSearchStub
import server.StubServer
import java.time.Duration

/**
 * Starts the app under Robolectric as a user would: App, then the manifest's launcher activity,
 * printing what each screen shows (activity, dialog, visible texts). The system property
 * `app.actions` lists what the user does next, comma-separated:
 *  - a view id name (e.g. btn_dz_sure, nav_tools): tap that view in the top dialog or screen;
 *  - `wait:N`: let N seconds pass;
 *  - `back`: press back (a showing dialog closes first, as on a phone; a screen that no back callback
 *    keeps closes through its own finish(), as on a phone, where Robolectric only marks it finished);
 *  - `type:<id name>=<text>`: type the text into that view and send its editor action;
 *  - `longpress:<id name or visible text>`: long-press that view;
 *  - `text:<visible text>`: tap the view (a list row, a label, a button) that shows that text;
 *  - `relaunch`: start the app again from its launcher (the stored settings stay);
 *  - `navigate:<destination id>`: open that destination of the screen's navigation graph, as a deep link would;
 *  - `link:<text>`: tap the link (a clickable span) that shows that text;
 *  - `requests:<path>`: print the requests that reached that path of the stand-in server;
 *  - `stopserver`: stop the stand-in server;
 *  - `background`: send the app to the background and bring it back;
 *  - `play` / `play:<url>`: play the result page's load (or a link to url followed on it) through
 *    the clients the page installed (PlayedPageShadow).
 * After each action it prints the latest toast, if a new one showed, the ads asked for, the requests
 * that reached the stand-in server, and the screen. `-Dstub.port=N` puts the server on port N (else a free one).
 * Run it with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayedPageShadow::class, PhoneBackShadow::class])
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
            BackendStub.register(server, url)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private var current: Activity? = null

    @Test
    fun start() {
        // The host's device id, as a phone has one.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f3c9a7e21b04d68")
        launch()
        for (action in System.getProperty("app.actions", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("\n> $action")
            when {
                action == "relaunch" -> {
                    launch()
                    continue
                }
                action == "back" -> topDialog()?.onBackPressed() ?: current?.onBackPressed()
                action.startsWith("requests:") -> server.requests(action.removePrefix("requests:")).forEach { println("[request] ${it.method} ${it.path} ${it.query} ${it.body}") }
                action == "stopserver" -> server.stop()
                action == "background" -> current?.let { screen ->
                    hide(screen)
                    idle(0)
                    println("(in the background)")
                    reveal(screen)
                }
                action.startsWith("link:") -> link(action.removePrefix("link:"))
                action.startsWith("navigate:") -> navigate(action.removePrefix("navigate:"))
                action.startsWith("wait:") -> repeat(action.removePrefix("wait:").toInt() * 10) {
                    // Each tenth of a second also passes for real, so that answers from the stand-in server arrive.
                    Thread.sleep(30)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                }
                action.startsWith("type:") -> type(action.removePrefix("type:"))
                action.startsWith("longpress:") -> find(action.removePrefix("longpress:"))?.performLongClick()
                action.startsWith("text:") -> find(action.removePrefix("text:"))?.performClick()
                action == "play" || action.startsWith("play:") -> (current as? com.app.splash.ui.SearchResultActivity)
                    ?.binding?.webView?.let {
                        PlayedPageShadow.play(it, action.substringAfter("play:", "").ifEmpty { null })
                        println("[page] ${it.url} (${it.title}, ${it.progress}%)")
                    }
                    ?: println("(no result page on screen)")
                else -> find(action)?.performClick()
            }
            idle(0)
            printToast()
            printAdRequests()
            settle()
        }
    }

    private fun launch() {
        // The new start's screen opens first, so the old screens' closing is no trip to the background.
        val old = controllers.keys.toList()
        shown.clear()
        current = null
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(intent)
        old.forEach { it.finish(); close(it) }
        settle()
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val previous = current
        // CLEAR_TOP with SINGLE_TOP, as on a phone: an open screen of that class takes the intent and
        // comes back, and the screens above it close.
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val stack = shown + listOfNotNull(previous)
        val existing = stack.lastOrNull { it.javaClass == type }
        if (intent.flags and flags == flags && existing != null) {
            current = existing
            shown.subList(shown.indexOf(existing), shown.size).clear()
            controllers[existing]?.newIntent(intent)
            reveal(existing)
            stack.drop(stack.indexOf(existing) + 1).forEach { it.finish(); close(it) }
            return
        }
        val controller = Robolectric.buildActivity(type, intent).setup()
        current = controller.get()
        controllers[controller.get()] = controller
        // As on a phone, the screen below stops once the new one shows (and a finished one goes).
        previous?.let { if (it.isFinishing) close(it) else { hide(it); shown += it } }
    }

    private val stopped = mutableSetOf<Activity>()

    private fun hide(activity: Activity) {
        if (stopped.add(activity)) controllers[activity]?.pause()?.stop()
    }

    private fun reveal(activity: Activity) {
        // A stopped screen comes back through onRestart, as on a phone.
        if (stopped.remove(activity)) controllers[activity]?.restart()?.resume()
    }

    private fun close(activity: Activity) {
        hide(activity)
        controllers.remove(activity)?.destroy()
        stopped.remove(activity)
    }

    /** The screens under the current one, as a phone keeps them: a finished screen shows the one below. */
    private val shown = mutableListOf<Activity>()
    private val controllers = mutableMapOf<Activity, org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Runs what is due now, follows started activities, and prints the screen. */
    private fun settle() {
        // Work handed to background threads (a list's diff) posts back meanwhile.
        Thread.sleep(100)
        idle(0)
        var next = current?.let { shadowOf(it).nextStartedActivity }
        while (next != null) {
            if (next.component == null) (next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: next)
                .let { println("[intent] ${it.action} ${it.getStringExtra(Intent.EXTRA_TEXT) ?: ""}") }
            else open(next)
            idle(0)
            next = current?.let { shadowOf(it).nextStartedActivity }
        }
        while (current?.isFinishing == true && shown.isNotEmpty()) {
            val finished = current!!
            current = shown.removeAt(shown.size - 1).also { reveal(it) }
            close(finished)
        }
        // The last screen to finish goes too, as on a phone.
        current?.takeIf { it.isFinishing }?.let { close(it) }
        // A phone draws its next frame before the user looks: a list that reloaded on its return lays out its rows.
        shadowOf(Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.getFrameDelay())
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

    private var requestsSeen = 0

    /** The requests that reached the stand-in server since the last action. */
    private fun printRequests() {
        val all = server.requests()
        all.drop(requestsSeen).forEach { println("[server] ${it.method} ${it.path} ${it.query}") }
        requestsSeen = all.size
    }

    private var lastToast: android.widget.Toast? = null
    private var logsSeen = 0

    /** The ads that the app asked AdManager for since the last action. */
    private fun printAdRequests() {
        val logs = org.robolectric.shadows.ShadowLog.getLogs()
        logs.drop(logsSeen).filter { it.tag.endsWith("AdManager") && it.msg.contains("广告") }
            .forEach { println("[ad] " + it.msg.trimStart('│', ' ')) }
        logsSeen = logs.size
    }

    private fun printToast() {
        val toast = ShadowToast.getLatestToast()
        if (toast != null && toast !== lastToast) {
            lastToast = toast
            println("[toast] " + ShadowToast.getTextOfLatestToast())
        }
    }

    /** The view with that id name, or else the clickable view (or list row) that shows that text. */
    private fun find(name: String): View? {
        val roots = roots()
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val view = roots.firstNotNullOfOrNull { root -> if (id != 0) root.findViewById<View>(id) else null }
            ?: roots.firstNotNullOfOrNull { root -> shownIn(root) { it is TextView && it.text.toString() == name } }?.let { shown ->
                generateSequence(shown) { it.parent as? View }.firstOrNull {
                    it.isClickable || it.isLongClickable || (it.parent is androidx.recyclerview.widget.RecyclerView)
                } ?: shown
            }
        if (view == null) println("(no view $name on screen)")
        return view
    }

    /** The top dialog's and the screen's views, the dialog first. */
    private fun roots(): List<View> = listOfNotNull(topDialog()?.window?.decorView, current?.window?.decorView)

    /** The first view on screen under [view] that [match] takes. */
    private fun shownIn(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) shownIn(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }

    private fun navigate(name: String) {
        val host = (current as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<androidx.navigation.fragment.NavHostFragment>()?.firstOrNull()
            ?: return println("(no navigation graph on screen)")
        host.navController.navigate(app.resources.getIdentifier(name, "id", app.packageName))
    }

    private fun link(text: String) {
        val view = roots().firstNotNullOfOrNull { root ->
            shownIn(root) { it is TextView && it.text is android.text.Spanned && it.text.contains(text) }
        } as TextView? ?: return println("(no link $text on screen)")
        val spanned = view.text as android.text.Spanned
        val at = spanned.indexOf(text)
        spanned.getSpans(at, at + text.length, android.text.style.ClickableSpan::class.java).first().onClick(view)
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
        if (view is android.webkit.WebView) println("  [web] " + shadowOf(view).lastLoadedUrl)
        // A picture drawn from a bitmap bigger than an icon (a window's page preview).
        ((view as? android.widget.ImageView)?.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
            ?.takeIf { it.width > 64 }?.let { println("  [picture ${it.width}x${it.height}]") }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }
}

/** Robolectric's Activity, whose default back goes through the activity's own finish(), as a phone's does. */
@org.robolectric.annotation.Implements(Activity::class)
class PhoneBackShadow : org.robolectric.shadows.ShadowActivity() {
    @org.robolectric.annotation.RealObject
    private lateinit var real: Activity

    @org.robolectric.annotation.Implementation
    override fun onBackPressed() = real.finish()
}
