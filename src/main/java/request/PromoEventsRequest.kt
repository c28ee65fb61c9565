package request

/**
 * Body of cart/promoevents. The app declares this endpoint but never calls it, so no field is known.
 */
class PromoEventsRequest
