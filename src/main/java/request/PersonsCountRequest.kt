package request

/**
 * Body of cart/personsCount. The app declares this endpoint but never calls it, so no field is known.
 */
class PersonsCountRequest
