/*
 * Pairs an optional contact with the adapter view type it is shown as.
 */
package app.contacts

import com.velsazo.mijnstucommapp.models.contacts.Contact

data class ContactWrapper(val contact: Contact? = null, val viewType: Int = 0)
