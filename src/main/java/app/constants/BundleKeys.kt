/*
 * Intent extra keys for passing a type id, title, story or category between screens.
 */
package app.constants

object BundleKeys {
    const val typeKey = "type"
    const val titleKey = "title"
    const val storyKey = "story"
    const val categoryKey = "category"
}
