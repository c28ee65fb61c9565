package request

/**
 * Body of cart/userInfo. The app declares this endpoint but never calls it, so no field is known.
 */
class PhoneRequest
