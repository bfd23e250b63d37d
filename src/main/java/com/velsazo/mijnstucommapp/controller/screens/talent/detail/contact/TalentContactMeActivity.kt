/*
 * Hosts the contact-me form for a talent match. It reads the Match from the launching intent,
 * fills two dropdowns with labels from the view model and hands the match to the view model. Each
 * input validates itself when it loses focus, shows the resulting error on its layout and pushes
 * the field into the view model. A LiveData observer turns the chosen contact type name into a
 * form switch in the view model. All form state lives in the view model; the activity only wires
 * the views to it.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact

import android.os.Bundle
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.fields.Fields
import com.velsazo.mijnstucommapp.models.fields.ValidField
import com.velsazo.mijnstucommapp.models.talent.Match
import app.databinding.TalentContactMeBinding
import app.util.ViewUtils
import app.bindingadapters.BaseActivity

class TalentContactMeActivity : BaseActivity<TalentContactMeBinding, TalentContactMeViewModel>() {
    /**
     * Read fresh from the intent on every access, so onCreate reads it twice, once for the labels
     * and once for setMatch; without extras it returns null.
     */
    val match: Match?
        get() {
            val bundleExtras = intent?.extras
            var talentMatch: Match? = null
            if (bundleExtras != null) {
                talentMatch = bundleExtras.getSerializable(TALENT_MATCH) as Match
            }
            return talentMatch
        }

    override fun getLayoutId() = R.layout.talent_detail_contact_me_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The message dropdown lists only the contact types this match offers, labelled from
        // configuration. The safe cast means an editText that is not a dropdown simply gets no
        // adapter.
        val adapter = ArrayAdapter(
            this,
            R.layout.dropdown_list_item,
            viewModel.getContactTypeLabels(match)
        )

        (binding.messageLayout.editText as? AutoCompleteTextView)?.setAdapter(adapter)

        // The appointment preference dropdown shows the configured preference labels in order. The
        // view model later maps a chosen label back to its position in this list.
        val appointmentTimeAdapter = ArrayAdapter(
            this,
            R.layout.dropdown_list_item,
            viewModel.getAppointmentPreferences()
        )

        (binding.contactFields.secondInputLayout.editText as? AutoCompleteTextView)?.setAdapter(
            appointmentTimeAdapter,
        )

            // Touches on the scroll container hide the keyboard.
            ViewUtils.setupHideKeyboardOnTouch(binding.scrollContainer, this)
            // The match must be set before submitContact runs, because that method asserts the
            // match and its id non-null.
            viewModel.setMatch(match)
            observeMessages()
            bindFocusListeners()
        }

        /**
         * Turns the optional message id from validate() into text. A null id yields null, which
         * clears the layout's error.
         */
        private fun resolveString(id: Int?): String? {
            return id?.let { getString(it) }
        }

        /**
         * Installs one focus listener per input. Each acts only when focus leaves its field, so
         * validation runs on blur and not on every keystroke.
         */
        private fun bindFocusListeners() {
            binding.contactFields.input.onFocusChangeListener =
                OnFocusChangeListener { view: View, hasFocus: Boolean ->
                    if (!hasFocus) {
                        // The phone field gets both a required and an invalid message. The id that
                        // validate() returns is shown as the layout error.
                        val phoneNumberField = ValidField(
                            (view as TextInputEditText).text!!,
                            R.string.talent_detail_contact_telephone_required,
                            R.string.talent_detail_contact_telephone_invalid,
                            Fields.PHONE_NUMBER,
                        )
                        binding.contactFields.inputLayout.error = resolveString(
                            phoneNumberField.validate(),
                        )
                        // The field is handed on even when it failed validation. The view model
                        // stores its text, and submitEnabled decides whether that text is usable.
                        viewModel.updateContactField(phoneNumberField)
                    }
                }

            binding.contactFields.dropdown.onFocusChangeListener =
                OnFocusChangeListener { view: View, hasFocus: Boolean ->
                    if (!hasFocus) {
                        // Built with only a required message and a named field argument, unlike
                        // the phone and email fields.
                        val appointmentPreferenceField =
                            ValidField(
                                (view as AutoCompleteTextView).text,
                                R.string.talent_detail_contact_appointment_preference_required,
                                field = Fields.APPOINTMENT_PREFERENCE,
                            )
                        binding.contactFields.secondInputLayout.error = resolveString(
                            appointmentPreferenceField.validate(),
                        )
                        // The view model maps this text back to a preference by its index in the
                        // configured list.
                        viewModel.updateContactField(appointmentPreferenceField)
                    }
                }

            // The second telephone input also uses PHONE_NUMBER, so it writes the same contact
            // data as the first input. Whichever field loses focus last sets the stored value.
            binding.secondTelephoneFields.inputField.onFocusChangeListener =
                OnFocusChangeListener { view: View, hasFocus: Boolean ->
                    if (!hasFocus) {
                        val phoneNumberField = ValidField(
                            (view as TextInputEditText).text!!,
                            R.string.talent_detail_contact_telephone_required,
                            R.string.talent_detail_contact_telephone_invalid,
                            Fields.PHONE_NUMBER,
                        )
                        binding.secondTelephoneFields.inputLayout.error = resolveString(
                            phoneNumberField.validate(),
                        )
                        viewModel.updateContactField(phoneNumberField)
                    }
                }

            // The email is checked with the buddy profile messages and stored as contact data
            // under EMAIL.
            binding.emailFields.emailInput.onFocusChangeListener =
                OnFocusChangeListener { view: View, hasFocus: Boolean ->
                    if (!hasFocus) {
                        val emailField = ValidField(
                            (view as TextInputEditText).text!!,
                            R.string.buddy_profile_email_required,
                            R.string.buddy_profile_email_invalid,
                            Fields.EMAIL,
                        )
                        binding.emailFields.emailLayout.error = resolveString(
                            emailField.validate(),
                        )
                        viewModel.updateContactField(emailField)
                    }
                }
        }

        // Select the contact type whenever the chosen contact type name changes
        private fun observeMessages() {
            // With the activity as owner, updates stop once the activity is destroyed.
            viewModel.contactTypeName.observe(this) { message: String? ->
                viewModel.selectContactType(
                    message,
                )
            }
        }

    companion object {
        /**
         * Intent extra key under which the launcher puts a serializable Match.
         */
        const val TALENT_MATCH = "TALENT_MATCH"
    }
}
