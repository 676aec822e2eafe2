/*
 * Robolectric tests that drive MainActivity's Compose UI by its visible text, with the rule
 * launching a fresh activity for each test. Helpers bundle common steps: accepting consent,
 * recreating the activity so stored state is read again, and opening a title to report what the
 * VideoView plays. Several tests seed ImportManager directly and then restart, so the library is
 * built from storage at launch. Consent, imports and the push switch are all expected to persist
 * across recreation.
 */
package com.alnerel.fqab

import android.app.Activity
import android.content.*
import android.net.Uri
import android.widget.VideoView
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.Espresso.pressBack
import androidx.test.espresso.matcher.ViewMatchers.isAssignableFrom
import org.junit.Assert.assertEquals
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(s: String) = rule.onNodeWithText(s)
    private fun agree() = text("同意").performClick()
    /**
     * Recreation rebuilds the activity, so anything still present afterwards must come from stored
     * state.
     */
    private fun restart() = rule.activityRule.scenario.recreate()
    /**
     * Settings is only clicked after the consent button, so consent must be dismissed first.
     */
    private fun openSettings() = agree().also { text("设置").performClick() }

    private fun played(title: String): String? {
        text(title).performClick()
        rule.waitForIdle()
        var uri: String? = null
        // The URI is kept only while the view reports playing, so a stopped video yields null and
        // fails the caller's assertion.
        onView(isAssignableFrom(VideoView::class.java)).check { v, _ ->
            uri = shadowOf(v as VideoView).videoURIString.takeIf { v.isPlaying }
        }
        // Backing out returns to the list so callers can check it afterwards.
        pressBack()
        return uri
    }

    @Test
    fun consentShowsUntilAgreed() {
        restart()
        // Back must not dismiss consent, since agree() still needs the button to click.
        pressBack()
        agree().assertDoesNotExist()
        restart()
        // Consent stays gone after recreation, so the agreement is persisted.
        text("同意").assertDoesNotExist()
    }

    @Test
    fun privacyPolicyOpensBrowser() {
        text("隐私政策").performClick()
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(PRIVACY_POLICY_URL, intent.dataString)
    }

    @Test
    fun libraryShowsBundledThenImported() {
        ImportManager.add(rule.activity, listOf("content://m/clip5.mp4"))
        restart()
        // Exactly four bundled labels are expected, and none for the imported clip.
        rule.onAllNodesWithText("内置").assertCountEquals(4)
        listOf("视频1", "视频4", "clip5.mp4", "本地").forEach { text(it).assertExists() }
    }

    @Test
    fun pickPlaysVideoAndBackReturns() {
        agree()
        assertEquals("android.resource://com.alnerel.fqab/raw/video2", played("视频2"))
        text("视频1").assertExists()
    }

    @Test
    fun importAddsPickedVideos() {
        agree()
        text("导入").performClick()
        val activity = shadowOf(rule.activity)
        val request = activity.nextStartedActivityForResult.intent
        // The picker request must carry exactly one MIME filter.
        assertEquals("video/*", request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.single())
        val picked = ClipData.newRawUri(null, Uri.parse("content://m/a.mp4"))
        // Two items in one ClipData simulate a multi-select.
        picked.addItem(ClipData.Item(Uri.parse("content://m/b.mp4")))
        activity.receiveResult(request, Activity.RESULT_OK, Intent().apply { clipData = picked })
        // Each picked URI gets its own persisted permission.
        assertEquals(2, rule.activity.contentResolver.persistedUriPermissions.size)
        assertEquals("content://m/b.mp4", played("b.mp4"))
        text("导入").performClick()
        // A cancelled result with null data must add nothing, so two local entries remain after
        // restart.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        restart()
        rule.onAllNodesWithText("本地").assertCountEquals(2)
    }

    @Test
    fun settingsClearsImportsAndGoesBack() {
        ImportManager.add(rule.activity, listOf("content://m/a.mp4"))
        restart()
        openSettings()
        text("清空导入").performClick()
        text("返回").performClick()
        text("a.mp4").assertDoesNotExist()
        text("视频4").assertExists()
    }

    @Test
    fun pushSwitchSurvivesRestart() {
        openSettings()
        // onNode needs a single match, so the screen holds only one toggleable node.
        rule.onNode(isToggleable()).performClick()
        restart()
        text("设置").performClick()
        rule.onNode(isToggleable()).assertIsOn()
    }

    @Test
    fun permissionNoticeOpensAndCloses() {
        openSettings()
        text("权限说明").performClick()
        text("知道了").performClick().assertDoesNotExist()
    }

    @Test
    fun importManagerKeepsFirstOrderWithoutDuplicates() {
        val c = rule.activity
        ImportManager.add(c, listOf("a", "b"))
        // The repeated a and b are dropped and c is appended, so first-seen order a, b, c is kept.
        ImportManager.add(c, listOf("b", "c", "a"))
        assertEquals(listOf("a", "b", "c"), ImportManager.load(c))
        ImportManager.clear(c)
        assertEquals(emptyList<String>(), ImportManager.load(c))
    }
}
