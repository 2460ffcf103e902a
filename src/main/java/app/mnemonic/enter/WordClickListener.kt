/*
 * When a suggested word is tapped, it goes into the presenter's word slot being searched. The
 * whole mnemonic is rebuilt from all slots and shown with a computed cursor, and the suggestion
 * list is then cleared.
 */
package app.mnemonic.enter

import android.view.View
import android.widget.TextView

import app.analytics.trackEvent
import com.dordeza.android.presentation.screens.mnemonic.enter.EnterMnemonicActivity

class WordClickListener(
    private val activity: EnterMnemonicActivity,
    tag: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val word = (view as TextView).text ?: return
        activity.presenter.apply {
            suggestions[searchCount] = word.toString()
            // A blank slot is appended when the last slot was just filled, so the next search has
            // a place to write into.
            if (searchCount == suggestions.size - 1 && !suggestions[searchCount].isBlank()) {
                suggestions.add(" ")
            }
            // Blank slots hold a single space, so runs of spaces are collapsed to keep words
            // separated by exactly one.
            val mnemonic = suggestions.joinToString(" ").replace(Regex(" +"), " ")

            // The cursor goes to the end of the text when the chosen word is the last filled one,
            // otherwise right after the chosen word
            val lastFilledWordIndex = suggestions.indexOfLast { it.isNotBlank() }
            val cursor = if (lastFilledWordIndex == searchCount) {
                mnemonic.length
            } else {
                var length = 0
                for (i in 0..searchCount) {
                    length += suggestions[i].length
                }
                // The word lengths up to the chosen slot, plus one separator per earlier slot. For
                // example, ["a","bc","d"] with searchCount 1 gives 1+2+1 = 4, just after "bc".
                length + searchCount
            }
            this.view.showMnemonic(mnemonic, cursor)
            this.view.showSuggestions(listOf())
            analytics.trackEvent("mnemonic_tips")
        }
    }
}
