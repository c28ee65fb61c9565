package chat

/**
 * Body of the cart comment call on cart/delivery. The app declares that call but never makes it,
 * so no field is known.
 */
class CartCommentRequest
