/*
 * Turns a talent Profile into up to three summary rows (study, work, language) published through
 * items for the preferences step. applyProfile walks the profile's answer groups, routes each
 * group by the category of its first answer, and appends the answer titles, or a formatted city
 * and radius for map answers, to the matching row's subTitle; rows that stay empty are dropped.
 * The refresh and submit calls go to the wizard view model given to setWizardViewModel and do
 * nothing until one is set.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences

import androidx.lifecycle.MutableLiveData
import app.util.ResourcesUtils
import app.bindingadapters.DetailItem
import app.bindingadapters.NavigationViewModel
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel
import com.velsazo.mijnstucommapp.models.talent.Answer
import com.velsazo.mijnstucommapp.models.talent.Profile

class TalentWizardStepPreferencesViewModel
    : NavigationViewModel() {

    private var wizardViewModel: TalentWizardViewModel? = null
    // Rows shown by the step; starts as an empty list and is replaced as a whole by each completed
    // applyProfile call.
    val items = MutableLiveData<List<DetailItem>>()


    init {
        // starting with an empty list:
        items.setValue(ArrayList(0))
    }

    fun refreshWizard() {
        // Passes submission on to the shared wizard view model; does nothing while no wizard is
        // set.
        wizardViewModel?.submitAnswers()
    }

    override fun onRefresh() {
        wizardViewModel?.onRefresh()
    }

    fun setWizardViewModel(viewModel: TalentWizardViewModel?) {
        wizardViewModel = viewModel
    }

    fun applyProfile(profile: Profile) {
        var studyItem = DetailItem(R.string.talent_wizard_preferences_study)
        var workItem = DetailItem(R.string.talent_wizard_preferences_work)
        var languageItem = DetailItem(R.string.talent_wizard_preferences_language)
        val answers = profile.answers
        val size = answers.size()

        // answers is read by index: keyAt gives each key and the lookup returns that key's answer
        // list, which is skipped when null or empty.
        for (i in 0 until size) {
            val key = answers.keyAt(i)

            // get the object by the key.
            val answerList = answers[key]

            if (hasAnswers(answerList)) {

                val firstAnswer = answerList!![0]

                // A first answer without a category ends the whole call: later groups are not read
                // and items keeps the value it had before.
                if (hasNoCategory(firstAnswer)) {
                    logger.logError(
                        screenClassName +
                            "_onSetProfile firstAnswer or getCategory() == null",
                        NullPointerException()
                    )
                    return
                }

                firstAnswer.category?.let {
                    // Only the first answer's category is checked, so every answer in the group
                    // lands in the same row; other categories are ignored, and two groups with the
                    // same category both add to one row.
                    when (firstAnswer.category) {
                        "education" -> {
                            studyItem = appendAnswerTitles(
                                studyItem,
                                answerList
                            )
                        }
                        "job" -> {
                            workItem = appendAnswerTitles(
                                workItem,
                                answerList
                            )
                        }
                        "language" -> {
                            languageItem = appendAnswerTitles(
                                languageItem,
                                answerList
                            )
                        }
                    } // else do nothing
                }
            }
        }

        // Rows are added in the fixed order study, work, language, and only when some text was
        // appended to them.
        val newList = ArrayList<DetailItem>()

        if (!studyItem.subTitle.isNullOrEmpty()) {
            newList.add(studyItem)
        }
        if (!workItem.subTitle.isNullOrEmpty()) {
            newList.add(workItem)
        }
        if (!languageItem.subTitle.isNullOrEmpty()) {
            newList.add(languageItem)
        }

        items.setValue(newList)
    }

    private fun appendAnswerTitles(item: DetailItem, answers: List<Answer>): DetailItem {

        // The type of the first answer decides the format for the whole group.
        if (answers[0].answerType == "map") {
            return appendMapAnswer(item, answers)
        }

        // loop over the answers:
        for (i in 0..(answers.size - 1)) {
            // Example: titles "Math" and "Art" on an empty row give "Math,\nArt"; on a row already
            // holding "Law" they give "Law,\nMath,\nArt".
            if (item.subTitle.isNullOrEmpty()) {
                // first time, don't need the leading comma
                item.subTitle = answers[i].title
            } else {
                item.subTitle += ",\n${answers[i].title}"
            }
        }
        return item
    }

    private fun hasNoCategory(answer: Answer?): Boolean =
        answer?.category == null

    // Pulls radius and city name from the group, where content names the field and title holds its
    // value; a later answer for the same field overwrites an earlier one, and other fields are
    // ignored.
    private fun appendMapAnswer(item: DetailItem, answers: List<Answer>): DetailItem {
        var radius: CharSequence = ""
        var cityName: CharSequence = ""

        for (answer in answers) {
            val value = answer.title
            val key = answer.content

            // If radius or cityName were to match, but value were null, then
            // these variables remain with the value of "".
            if (key == "radius") {
                if (value != null) {
                    radius = value
                }
            } else if (key == "city_name") {
                if (value != null) {
                    cityName = value
                }
            } // else do nothing
        }

        // The map line is added only when both values were found and are non-empty; otherwise the
        // row comes back unchanged.
        if (radius.isNotEmpty() && cityName.isNotEmpty()) {
            val mapString = String.format(
                ResourcesUtils.getStringOrEmpty(R.string.talent_preferences_map),
                cityName,
                radius
            )
            // The leading ",\n" is only added when the subtitle already has text.
            if (item.subTitle.isNullOrEmpty()) {
                item.subTitle = mapString
            } else {
                item.subTitle += ",\n$mapString"
            }
        }
        return item
    }

    // Null and empty lists both count as having no answers.
    private fun hasAnswers(answers: List<Answer>?): Boolean =
        answers != null && answers.isNotEmpty()
}
