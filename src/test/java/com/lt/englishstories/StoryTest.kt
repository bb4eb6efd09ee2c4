/*
 * Robolectric tests of the story screens: the list for one category, the detail screen's title and
 * text, its share, translate, font-size and dark-mode buttons, and favourites from the detail
 * screen through to the main screen's favourites list. Each test reads the bundled database
 * through StoryDao or the activities, and the database is opened before each test. The detail
 * screen is opened with a Story passed under BundleKeys.storyKey, as the list would pass it.
 * Several checks reopen a screen to show that a setting or a favourite was stored, not only shown.
 */
package com.lt.englishstories

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.text.Selection
import android.text.Spannable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.BundleKeys
import app.database.AssetDatabaseOpener
import app.database.StoryDao
import app.ui.util.AppPreferences
import com.google.android.material.navigation.NavigationView
import com.lt.englishstories.function.englishstory.DetailEnStoryActivity
import com.lt.englishstories.function.englishstory.ListEnStoryActivity
import com.lt.englishstories.function.main.MainActivity
import com.lt.englishstories.model.Story
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoryTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs AssetDatabaseOpener.openDatabase before every test so that the DAO and the screens find
     * the bundled stories.
     */
    @Before
    fun copyDatabase() = AssetDatabaseOpener(app).openDatabase()

    private fun openStory(story: Story) = Robolectric.buildActivity(
        DetailEnStoryActivity::class.java, Intent(app, DetailEnStoryActivity::class.java).putExtra(BundleKeys.storyKey, story)
    ).setup().get()

    /**
     * The non-null assertion fails the test if that position has not been laid out.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun listShowsTheCategorysStoriesNumberedAndOpensTheTappedOne() {
        val intent = Intent(app, ListEnStoryActivity::class.java)
            .putExtra(BundleKeys.typeKey, 2).putExtra(BundleKeys.titleKey, "bedtime stories")
        val list = Robolectric.buildActivity(ListEnStoryActivity::class.java, intent).setup().get()
        assertEquals("bedtime stories", list.title)
        // The subtitle counts the category's stories: three for type 2.
        assertEquals("Number: 3", list.supportActionBar!!.subtitle)
        val row = list.findViewById<RecyclerView>(R.id.rcv_category).row(1)
        assertEquals("2", row.findViewById<TextView>(R.id.tv_alpha).text)
        assertEquals("Benny the Sleepy Bear", row.findViewById<TextView>(R.id.tv_word).text)
        row.performClick()
        // The tapped second row carries story id 5, so ids are database ids, not list positions.
        assertEquals(5, (shadowOf(list).nextStartedActivity.getSerializableExtra(BundleKeys.storyKey) as Story).id)
    }

    @Test
    fun detailShowsTheTitleAboveTheTextWithTheTitleTakenOutOnce() {
        val detail = openStory(Story(1, 1, 1, "Fox", "Fox\nThe fox ran.", 1))
        assertEquals("Fox", detail.findViewById<TextView>(R.id.tvTitle).text)
        // Worked case: taking the title Fox out once from Fox\nThe fox ran. leaves \nThe fox ran.,
        // and four line breaks follow it.
        assertEquals("\nThe fox ran.\n\n\n\n", detail.findViewById<TextView>(R.id.tv_story).text.toString())
    }

    @Test
    fun menuTranslatesSharesResizesAndDarkens() {
        val detail = openStory(StoryDao(app).loadStoriesByType(1)[0])
        val text = detail.findViewById<TextView>(R.id.tv_story)

        detail.findViewById<View>(R.id.btnShare).performClick()
        val share = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("A crow found a shiny spoon"))
        detail.findViewById<View>(R.id.btnTranslate).performClick()
        // With no selection, the whole text goes to the translator in the text query parameter.
        assertTrue(Uri.parse(shadowOf(detail).nextStartedActivity.dataString).getQueryParameter("text")!!.contains("A crow found a shiny spoon"))
        // The text starts with the line break left by the title, so characters 1 to 13, end
        // excluded, are the twelve characters of A crow found.
        Selection.setSelection(text.text as Spannable, 1, 13)
        detail.findViewById<View>(R.id.btnTranslate).performClick()
        assertEquals("A crow found", Uri.parse(shadowOf(detail).nextStartedActivity.dataString).getQueryParameter("text"))

        detail.findViewById<View>(R.id.btnUpSize).performClick()
        // The first press sets 20 sp, which the view holds in pixels as 20 times scaledDensity,
        // and turns the stored font flag on.
        assertEquals(20 * app.resources.displayMetrics.scaledDensity, text.textSize)
        assertTrue(AppPreferences(app).isFontEnabled())
        detail.findViewById<View>(R.id.btnUpSize).performClick()
        // A second press toggles back to the text_story dimension and clears the flag.
        assertEquals(app.resources.getDimension(R.dimen.text_story), text.textSize)
        assertFalse(AppPreferences(app).isFontEnabled())

        detail.findViewById<View>(R.id.btnDartMode).performClick()
        assertEquals(Color.WHITE, text.currentTextColor)
        assertEquals(Color.BLACK, (detail.findViewById<View>(R.id.background).background as ColorDrawable).color)
        // A fresh detail screen opens with white text, so dark mode is stored and not just
        // applied.
        val reopened = openStory(StoryDao(app).loadStoriesByType(1)[0])
        assertEquals(Color.WHITE, reopened.findViewById<TextView>(R.id.tv_story).currentTextColor)
    }

    @Test
    fun favouriteFromTheStoryShowsInFavouritesAndTheHeartTakesItOff() {
        // Favourites the second story of type 3 straight from its detail screen.
        openStory(StoryDao(app).loadStoriesByType(3)[1]).findViewById<View>(R.id.btnFavorite).performClick()
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val favourites = main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_favourite)
        main.onNavigationItemSelected(favourites)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Favourite Stories", main.title)
        val list = main.findViewById<RecyclerView>(R.id.rcv_category)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("The Girl Who Shared Her Umbrella", list.row(0).findViewById<TextView>(R.id.tv_word).text)
        list.row(0).performClick()
        // That row opens story id 8.
        assertEquals(8, (shadowOf(main).nextStartedActivity.getSerializableExtra(BundleKeys.storyKey) as Story).id)

        // The heart in the row removes the story from the adapter at once; the reload below shows
        // that it was removed from storage as well.
        list.row(0).findViewById<View>(R.id.btnFavorite).performClick()
        assertEquals(0, list.adapter!!.itemCount)
        main.onNavigationItemSelected(favourites)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, main.findViewById<RecyclerView>(R.id.rcv_category).adapter!!.itemCount)
    }
}
