/*
 * A null DTO still yields Contacts, with null phone and email.
 */
package app.mapper3

import app.domain.model.Contacts
import app.dto.ContactsDto

class ContactsMapper {

	fun mapContacts(entity: ContactsDto?): Contacts = Contacts(
		phone = entity?.phone,
		email = entity?.email
	)
}
