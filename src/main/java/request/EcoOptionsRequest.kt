package request

/**
 * Body of cart/eco. The app declares this endpoint but never calls it, so no field is known.
 */
class EcoOptionsRequest
