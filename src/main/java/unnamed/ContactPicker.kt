/*
 * Exposes a suspending picker that maps ContactManager's chosen contact to a SystemContact, or
 * null when nothing is picked.
 */
package unnamed

import com.renvorix.app.managers.ContactManager

interface ContactPicker {
    companion object {
        suspend fun pickContact(): SystemContact? {
            val contact = ContactManager.pick() ?: return null
            return SystemContact(contact.name, contact.number)
        }
    }
}
