/*
 * Copies an info page's title and content into InfoPageData.
 */
package app.mapper3

import app.domain.model.InfoPageData
import model.InfoPage

class PhoneMapper {
	fun mapPhone(entity: InfoPage): InfoPageData {
		return InfoPageData(
			content = entity.content,
			title = entity.title
		)
	}
}
