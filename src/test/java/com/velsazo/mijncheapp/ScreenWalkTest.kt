/*
 * Drives the app with tap events from launch through login, the walkthrough, every bottom-bar tab,
 * every More row and every Settings row, and runs check on each screen it reaches. check records
 * each layout fault as a line in problems instead of failing at once, so one run lists every fault
 * and the single assertion at the end reports them all. touch finds a view by its text, scrolls
 * its parents until the hit test lands on it, and sends a down and an up event at its centre.
 * opened then decides whether that tap started an activity, raised a dialog or swapped Main's
 * fragment.
 */
package com.velsazo.mijncheapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import java.io.File

/**
 * Walks the app by touch from its start on a phone of 360 by 740 dp: the status message and the
 * login form, the walkthrough, Main's prompts, each bottom-bar tab and each of More's rows, the first
 * row of each screen's list and each of the settings' rows. On each screen every control and text
 * that shows must have a size, lie inside the window (or a list or scroll view that scrolls to it),
 * take a touch at its centre, be drawn apart from its background, and lie over no other text.
 * With -Dwalk.pictures=DIR it saves a picture of each screen there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    /**
     * Runs at construction, so each test instance has its own backend, and stopBackend stops it
     * after the test.
     */
    private val backend = BackendStandIn().start()
    /**
     * Each entry names a screen and one fault found on it.
     */
    private val problems = mutableListOf<String>()
    /**
     * Numbers the saved pictures so their file names sort in the order the screens were visited.
     */
    private var shots = 0

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun everyScreenWithinReachOfTheStartShowsItsControlsWhereATouchReachesThem() {
        val login = AppStart.launch()
        // The launch screen is checked twice: once with its status message up, and again after OK,
        // with the login form.
        check("status message", login)
        touch(login, login.getString(R.string.dialog_ok))
        check("login", login)
        // The first two shown EditTexts, in tree order, take the user name and the password. With
        // fewer than two, the walk fails here.
        val fields = AppStart.shownViews(login.window.decorView).filterIsInstance<EditText>()
        fields[0].setText("student"); fields[1].setText("student")
        // touch returns AppStart.settle's result only when opens is true, and the !! fails the
        // walk if that is null. follow with zero hops gives the activity the walk continues in.
        val walkthrough = AppStart.follow(touch(login, login.getString(R.string.login_text_button), opens = true)!!, hops = 0)
        check("walkthrough", walkthrough)
        val main = AppStart.follow(touch(walkthrough, walkthrough.getString(R.string.skip_slide), opens = true)!!, hops = 0)
        AppStart.pause(1500)
        // A prompt that Main shows after the pause is checked with the screen under it and closed
        // before the tabs are walked.
        AppStart.overlay(main)?.let { check("start-up prompt", main); AppStart.closePrompts(main) }
        // Tabs are found by their text inside the bottom bar only, so a screen text with the same
        // word is never tapped instead. More gets no first-row visit here because its rows are
        // walked one by one below.
        for (tab in listOf("Dashboard", "Timetable", "Results", "News", "More")) {
            touch(main, tab, AppStart.topView(main).findViewById(R.id.bottom_navigation))
            opened(main, tab, null)
            if (tab != "More") firstRow(main, tab)
        }
        // More is the last tab tapped, so it is still the current screen here, and its list's
        // texts become the rows to visit.
        val rows = AppStart.texts(AppStart.find(AppStart.screen(main)!!.requireView(), RecyclerView::class.java)!!)
        for (row in rows) {
            // More is tapped again whenever the back press after the previous row left some other
            // screen showing.
            if (AppStart.screen(main)!!.javaClass.simpleName != "MoreMenuFragment") touch(main, "More", main.findViewById(R.id.bottom_navigation))
            val more = AppStart.screen(main)
            touch(main, row, AppStart.find(more!!.requireView(), RecyclerView::class.java)!!)
            // A row that opened an activity or a dialog was already checked and closed by opened,
            // so there is no back press to make.
            if (!opened(main, row, more)) continue
            // The Settings screen is read again before each of its rows, so each tap goes to the
            // list showing at that moment. A row that swaps the screen is left with one back
            // press.
            if (row == "Settings") tappable(AppStart.find(AppStart.screen(main)!!.requireView(), RecyclerView::class.java)!!).forEach { setting ->
                val settings = AppStart.screen(main)
                touch(main, setting, AppStart.find(settings!!.requireView(), RecyclerView::class.java)!!)
                if (opened(main, "Settings, $setting", settings)) { main.onBackPressed(); AppStart.pause(300) }
            } else firstRow(main, row)
            // One back press returns from the row's screen to More, followed by a 300 ms pause.
            main.onBackPressed(); AppStart.pause(300)
        }
        // The joined problems are the assertion message, so a failure lists every fault, and an
        // empty list passes.
        assertEquals(problems.joinToString("\n"), 0, problems.size)
    }

    /** Checks what the last touch opened: another activity of the app (then closed), a dialog (then closed) or a screen; tells whether Main shows another screen than [before]. */
    private fun opened(main: Activity, name: String, before: androidx.fragment.app.Fragment?): Boolean {
        // The pause comes first so that a started activity, a dialog or a fragment change has
        // appeared before the three cases are told apart.
        AppStart.pause(1500)
        // An activity start is handled first. One of this app is followed, checked and finished;
        // one of another package is not followed. Both return false, as Main shows no new screen.
        AppStart.started()?.let { started ->
            if (started.component?.packageName == main.packageName)
                AppStart.follow(started, hops = 0).also { AppStart.pause(1500); check(name, it); it.finish() }
            return false
        }
        // A dialog is checked with the screen under it, then dismissed, and it also counts as no
        // new screen.
        AppStart.overlay(main)?.let { check("$name dialog", main); it.dismiss(); AppStart.pause(300); return false }
        check(name, main)
        // Identity, not equality, tells the screens apart: the same fragment instance means the
        // tap changed nothing, so the caller must not press back.
        return AppStart.screen(main) !== before
    }

    /** Touches the first text of the screen's list that a tap reaches (a row, or a button on it), checks what it opens and goes back. */
    private fun firstRow(main: Activity, name: String) {
        // With no screen, no list or no text a tap reaches, this returns without touching
        // anything, so screens without a list are skipped.
        val screen = AppStart.screen(main) ?: return
        val list = AppStart.find(screen.requireView(), RecyclerView::class.java) ?: return
        val text = tappable(list).firstOrNull() ?: return
        touch(main, text, list)
        if (opened(main, "$name, $text", screen)) { main.onBackPressed(); AppStart.pause(300) }
    }

    /** The texts in the list that a tap reaches (each on a row, or a control in it, that takes taps), but for those on another page beside it. */
    private fun tappable(list: View) = AppStart.shownViews(list).filterIsInstance<TextView>().filter { t ->
        t.text.isNotEmpty() && t !is EditText && AppStart.left(t) in 0 until t.rootView.width && line(t).takeWhile { it !== list }.any { it.hasOnClickListeners() }
    }.map { it.text.toString() }

    /** Touches the centre of the view that shows this text (under [within], else in the top window), as a finger does. */
    private fun touch(activity: Activity, text: String, within: View = AppStart.topView(activity), opens: Boolean = false): android.content.Intent? {
        // The first shown TextView with exactly this text is used. When none matches, the error
        // carries the view tree of within.
        val v = AppStart.find(within) { it is TextView && it.isShown && it.text.toString() == text } ?: error("nothing shows \"$text\"\n" + AppStart.tree(within))
        val root = v.rootView
        val r = Rect()
        // the touch goes to the text or the row that holds it
        val reaches = { v.getGlobalVisibleRect(r); hit(root, r.centerX(), r.centerY())?.let { t -> line(v).any { it === t } } == true }
        // scrolled to, as a finger does, until a touch on it reaches it
        val down = if (AppStart.top(v) > root.height / 2) 1 else -1
        // At most 200 steps of 8 px (1600 px) are tried. Each step scrolls the nearest parent that
        // can still move that way. When none can, the loop ends and the check below fails.
        for (i in 1..200) {
            if (reaches()) break
            val scroller = line(v).drop(1).firstOrNull { scrolls(it, down) } ?: break
            scroller.scrollBy(0, down * 8); shadowOf(Looper.getMainLooper()).idle()
        }
        // r still holds the rect from the last reaches call, so the message names the view that
        // would take the touch instead.
        if (!reaches()) error("a touch on \"$text\" reaches ${hit(root, r.centerX(), r.centerY())?.let { describe(it) }}")
        // Down and up share one event time and the exact centre point, and each event is recycled
        // once the root has dispatched it.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0).also { root.dispatchTouchEvent(it); it.recycle() }
        // Idling the main looper runs the click and whatever it posts before touch returns.
        shadowOf(Looper.getMainLooper()).idle()
        return if (opens) AppStart.settle(activity) else null
    }

    /**
     * Draws the top window into picture first, before any alpha is changed, because later redraws
     * that leave one view out are compared against it. placed holds the padding-free rect of each
     * text checked so far, so each text is tested for overlap only against earlier ones in
     * shownViews order.
     */
    private fun check(screen: String, activity: Activity) {
        val root = AppStart.topView(activity)
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        System.getProperty("walk.pictures")?.let { dir ->
            File(dir).mkdirs()
            // Screen names become file names by turning each run of non-word characters into one
            // underscore; for example, "Settings, Language" becomes 01-Settings_Language.png.
            // shots rises once per screen, and the text file reuses that number.
            File(dir, "%02d-%s.png".format(++shots, screen.replace(Regex("\\W+"), "_"))).outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File(dir, "%02d-%s.txt".format(shots, screen.replace(Regex("\\W+"), "_"))).writeText("${activity.javaClass.simpleName} ${runCatching { AppStart.screen(activity)?.javaClass?.simpleName }.getOrNull()}\n" + bounds(root))
        }
        val window = Rect(0, 0, root.width, root.height)
        val placed = mutableListOf<Pair<View, Rect>>()
        for (v in AppStart.shownViews(root)) {
            // the end of a scroll view's content can be scrolled into the window, not kept below the part of it that shows
            val end = scrollContent(v)?.bottom
            // hidden is how far the view's bottom, less its bottom padding, lies below its visible
            // part. A scroll view with its top at 600, height 300 and no padding, shown down to
            // 740, hides 160 px.
            val hidden = AppStart.top(v) + v.height - v.paddingBottom - Rect().also { v.getGlobalVisibleRect(it) }.bottom
            // Only a scroll view whose content is taller than its inner height is reported, since
            // only then must its end be scrolled to and still cannot rise into the window.
            if (end != null && end > v.height - v.paddingTop - v.paddingBottom && hidden > 0)
                problems += "$screen: the end of ${describe(v)} stays $hidden px below what shows of it"
            val text = (v as? TextView)?.text?.toString().orEmpty()
            // A view is judged if it takes clicks, is a CompoundButton, is an input, or shows
            // text. Anything else is skipped.
            val control = v.hasOnClickListeners() || v is CompoundButton || v is EditText
            if (!control && text.isEmpty()) continue
            // code hides it (faded out, or moved off by an animation)
            if (line(v).any { it.alpha == 0f || it.translationX != 0f || it.translationY != 0f }) continue
            val name = "$screen: ${describe(v)}"
            // a backdrop that code gives a picture only at times, under an icon of the same size
            if (v is ImageView && v.drawable == null && (v.parent as ViewGroup).let { p -> (p.indexOfChild(v) + 1 until p.childCount).map { p.getChildAt(it) }
                    .any { it.isShown && (it as? ImageView)?.drawable != null && it.width == v.width && it.height == v.height && it.left == v.left && it.top == v.top } }) continue
            // A plain button with neither text nor an icon is reported, and the size and placement
            // checks still run on it.
            if (v is Button && v !is CompoundButton && text.isEmpty() && (v as? MaterialButton)?.icon == null) problems += "$name has no word"
            if (v.width == 0 || v.height == 0) { problems += "$name is ${v.width}x${v.height} px"; continue }
            val shown = Rect()
            val any = v.getGlobalVisibleRect(shown)
            // whole needs the visible part to be the full view and to lie inside the window. A
            // view clipped by a parent or by the window edge fails it.
            val whole = any && shown.width() == v.width && shown.height() == v.height && window.contains(shown)
            if (!whole) {
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                // A cut-off view still passes if some parent can scroll further toward it: down
                // when the view's bottom lies below that parent's visible bottom, up when its top
                // lies above it, and the same sideways.
                val reachable = line(v).drop(1).any { a ->
                    val s = Rect().also { a.getGlobalVisibleRect(it) }
                    (at[1] + v.height > s.bottom && scrolls(a, 1)) || (at[1] < s.top && scrolls(a, -1)) ||
                        (at[0] + v.width > s.right && a.canScrollHorizontally(1)) || (at[0] < s.left && a.canScrollHorizontally(-1))
                }
                if (!reachable) problems += "$name is off the screen or cut off (${v.width}x${v.height} at ${at.toList()}, shown ${if (any) shown else "nothing"})"
                // Cut-off views stop here, since the touch and drawing checks below need the whole
                // view in sight.
                continue
            }
            // Only controls must take a touch at their centre; plain text is not tested for it.
            if (control && !reached(v, shown.centerX(), shown.centerY()))
                problems += "$name: a touch at its centre reaches ${hit(root, shown.centerX(), shown.centerY())?.let { describe(it) }}"
            // drawn again without it, the screen must change where it stands (else it is covered, or in its background's colour)
            val before = v.alpha
            v.alpha = 0f
            val without = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            v.alpha = before
            val seen = (shown.left until shown.right).any { x -> (shown.top until shown.bottom).any { y -> picture.getPixel(x, y) != without.getPixel(x, y) } }
            if (!seen) problems += "$name is not seen (covered, or drawn in its background's colour)"
            // the text itself, without its padding, must not lie over another's
            val content = Rect(shown.left + v.paddingLeft, shown.top + v.paddingTop, shown.right - v.paddingRight, shown.bottom - v.paddingBottom)
            if (text.isEmpty()) continue
            // Rect(r) copies the stored rect because intersect overwrites its receiver. An overlap
            // counts only when it is more than 2 px each way, so a 3x3 overlap is reported and a
            // 2x40 one is not.
            for ((other, r) in placed) if (Rect(r).let { it.intersect(content) && it.width() > 2 && it.height() > 2 } &&
                line(other).drop(1).none { it === v }) problems += "$name lies over ${describe(other)}"
            placed += v to content
        }
    }

    /** The view scrolls up (-1) or down (1): a scroll view as far as its child and padding let it, whatever height it says it has. */
    private fun scrolls(v: View, direction: Int): Boolean {
        // For a NestedScrollView or ScrollView, its child's bottom is set against its inner
        // height. A child ending at 1200 in a 600 px view with no padding lets scrollY rise to
        // 600. Other views use canScrollVertically.
        val child = scrollContent(v) ?: return v.canScrollVertically(direction)
        return if (direction < 0) v.scrollY > 0 else v.scrollY < child.bottom - (v.height - v.paddingTop - v.paddingBottom)
    }

    /** What a scroll view scrolls, if v is one. */
    private fun scrollContent(v: View): View? = (v as? androidx.core.widget.NestedScrollView ?: v as? android.widget.ScrollView)?.getChildAt(0)

    /** The view and its parents, up to the window's root. */
    private fun line(v: View) = generateSequence(v) { it.parent as? View }

    /** A touch at this point of the window goes to v or a view inside it. */
    private fun reached(v: View, x: Int, y: Int) = hit(v.rootView, x, y)?.let { t -> line(t).any { it === v } } == true

    /** The view a touch at this point of the window goes to: the topmost clickable one, as ViewGroup hands touches on. */
    private fun hit(v: View, x: Int, y: Int): View? {
        // Views that are not VISIBLE, or that have no visible part, take no touch, and neither do
        // their children.
        if (v.visibility != View.VISIBLE) return null
        val r = Rect().also { if (!v.getGlobalVisibleRect(it)) return null }
        if (!r.contains(x, y)) return null
        // Children are tried from the top of the drawing order, higher z first and then the
        // later-added first, and the first hit found is returned. A group that none of its
        // children claim takes the touch only if it is clickable itself.
        if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) }.withIndex().sortedWith(compareBy({ -it.value.z }, { -it.index }))
            .forEach { hit(it.value, x, y)?.let { t -> return t } }
        return v.takeIf { it.isClickable || it.isLongClickable }
    }

    /** The visible views below v, one a line, with their place in the window. */
    private fun bounds(v: View, depth: Int = 0): String = if (v.visibility != View.VISIBLE) "" else
        "  ".repeat(depth) + describe(v) + " " + IntArray(2).also { v.getLocationInWindow(it) }.toList() + " ${v.width}x${v.height}\n" +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { bounds(g.getChildAt(it), depth + 1) } } ?: "")

    /**
     * Builds a short label: the class name, then the id's entry name, a String tag and the first
     * 30 characters of any text. runCatching drops the #name part for ids that have no entry name.
     */
    private fun describe(v: View): String {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val tag = v.tag as? String
        return v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (tag?.let { " [$it]" } ?: "") +
            ((v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"${it.toString().take(30)}\"" } ?: "")
    }
}
