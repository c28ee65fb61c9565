package request

/**
 * Body of cart/payment. The app declares this endpoint but never calls it, so no field is known.
 */
class PaymentTypeRequest
