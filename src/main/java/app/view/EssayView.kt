/*
 * Receives parsed Motivation data; implementers that ignore it need not override.
 */
package app.view

import com.lt.englishstories.model.Motivation

interface EssayView {
    fun showMotivation(motivation: Motivation) {}
}
