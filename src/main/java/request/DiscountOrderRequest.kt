package request

/**
 * Body of orders/autoDiscount. The app declares this endpoint but never calls it, so no field is known.
 */
class DiscountOrderRequest
