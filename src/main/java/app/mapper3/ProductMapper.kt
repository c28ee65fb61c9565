/*
 * Converts order responses into domain Order models, along with score-order info and tip payment
 * data. mapOrder is the main path: it copies the scalar fields and hands products, status,
 * shipping, promo, customer info and cart groups to private helpers. Tags, contacts and payment
 * types come from the injected mappers. Null lists become empty lists, null nested objects stay
 * null, and missing Boolean flags read as false. mapOrders and mapStatuses apply the same
 * single-item mappers across lists.
 */
package app.mapper3

import api.response.ScoreOrder as ScoreOrderResponse
import api.response.ScoreOrdersInfoResponse as ScoreOrderInfoResponse
import app.domain.model.CartEntry
import app.domain.model.CartItem
import app.domain.model.Order.OrderAddress
import app.domain.model.Order.OrderInfo
import app.domain.model.Order.OrderItem
import app.domain.model.Order.OrderProduct
import app.domain.model.Order.OrderProduct.OrderPhoto
import app.domain.model.Order.OrderProduct.OrderProductInfo
import app.domain.model.Order.OrderProduct.OrderProperty
import app.domain.model.Order.OrderPromo
import app.domain.model.Order.OrderStatusItem
import app.domain.model.ScoreOrderInfo as ScoreOrder
import app.domain.model.ScoreOrderInfo2 as ScoreOrderInfo
import app.mapping.OrderMapper
import dto.Order as OrderDto
import dto.Order.Address as OrderAddressDto
import dto.Order.Info as OrderInfoDto
import dto.Order.OrderStatus
import dto.Order.Item as OrderItemDto
import dto.Order.Promo as OrderPromoDto
import dto.Order.Score as OrderScoreDto
import dto.CartResponse.GroupDto
import dto.CartResponse.GroupDto.OptionDto
import dto.CartResponse.DeliveryDto as CartDeliveryDto
import app.domain.model.Order as OrderModel
import payment.TipsResultEntity as TipsPaymentResult
import payment.TipsReceipt
import payment.TipsResultEntity as PaymentTipsResponse
import payment.TipsReceipt as TipsReceiptDto

/**
 * commentMapper supplies product tags, contactsMapper the order contacts, and cartMapper the
 * toPaymentTypes extension used for promo payment types.
 */
class ProductMapper(
    private val geoMapper: AddressMapper,
    private val commentMapper: TagMapper,
    private val contactsMapper: ContactsMapper,
    private val cartMapper: OrderMapper
) {

    /**
     * A null shipping block gives a null address rather than an empty one.
     */
    private fun mapInfo(info: OrderAddressDto?): OrderAddress? =
        info?.let { OrderAddress(region = it.region, city = it.city, street = it.street, house = it.house) }

    private fun mapStatus(status: OrderStatus?): OrderItem? {
        if (status == null) return null
        return OrderItem(title = status.title, code = status.code, value = status.value, color = status.color)
    }

    /**
     * A null customer info block maps to null.
     */
    private fun mapDelivery(entity: OrderInfoDto?): OrderInfo? {
        if (entity == null) return null
        return OrderInfo(name = entity.name, phone = entity.phone, email = entity.email, agentCode = entity.agentCode)
    }

    /**
     * Writes the group price into each option of the input before mapping, so the DTO objects
     * passed in are changed. A group with no price writes null into its options, while the
     * CartItem itself gets 0.
     */
    private fun mapGroup(entity: GroupDto): CartItem {
        // Every option gets the price of its group
        entity.options?.forEach { it.groupPrice = entity.price }

        return CartItem(
            groupId = entity.id,
            items = mapItems(entity.options, entity.id),
            title = entity.title,
            price = entity.price ?: 0f,
            comment = entity.comment ?: ""
        )
    }

    /**
     * Null gives an empty list; otherwise there is one CartItem per group, in order.
     */
    private fun mapGrouups(entities: List<GroupDto>?): List<CartItem> {
        if (entities == null) return mutableListOf()
        return entities.map { mapGroup(it) }
    }

    /**
     * The option's value becomes the entry quantity, and a missing price becomes 0.
     */
    private fun mapItem(entity: OptionDto, groupId: String?): CartEntry {
        return CartEntry(
            id = entity.id,
            name = entity.name,
            quantity = entity.value,
            price = entity.price ?: 0f,
            groupId = groupId
        )
    }

    /**
     * Every entry receives the same groupId, taken from the enclosing group.
     */
    private fun mapItems(entities: List<OptionDto>?, groupId: String?): List<CartEntry> {
        if (entities == null) return mutableListOf()
        return entities.map { mapItem(it, groupId) }
    }

    private fun mapPhoto(entity: OrderItemDto.Photo): OrderPhoto =
        OrderPhoto(url = entity.url, width = entity.width, height = entity.height, alt = entity.alt)

    /**
     * Null gives an empty list; otherwise the result is a mutable list of the mapped photos.
     */
    private fun mapPhotos(entities: List<OrderItemDto.Photo>?): List<OrderPhoto> {
        if (entities == null) return mutableListOf()
        return entities.map(::mapPhoto).toMutableList()
    }

    /**
     * Fields are renamed on the way: title becomes text, value becomes id and code becomes type. A
     * missing active flag leaves the item unchecked.
     */
    private fun mapScore(entity: OrderScoreDto): OrderStatusItem =
        OrderStatusItem(
            text = entity.title,
            id = entity.value,
            type = entity.code,
            isChecked = entity.active ?: false
        )

    private fun mapScores(scores: List<OrderScoreDto>?): List<OrderStatusItem> {
        if (scores == null) return mutableListOf()
        val list = mutableListOf<OrderStatusItem>()
        scores.forEach { list.add(mapScore(it)) }
        return list
    }

    /**
     * Always returns an object: a null info, or any null field inside it, becomes an empty string,
     * so every text field of the result is non-null.
     */
    private fun mapAddress(info: OrderItemDto.Info?): OrderProductInfo {
        val result = OrderProductInfo(
            name = info?.name ?: "",
            brand = info?.brand ?: "",
            sku = info?.sku ?: "",
            unit = info?.unit ?: "",
            weight = info?.weight ?: "",
            volume = info?.volume ?: "",
            description = info?.description ?: "",
            image = info?.image ?: "",
            link = info?.link ?: ""
        )
        return result
    }

    /**
     * A missing order sorts as 0, and a missing group falls back to a fixed default group label.
     */
    private fun mapProperty(entity: OrderItemDto.Property): OrderProperty =
        OrderProperty(
            name = entity.name,
            value = entity.value,
            order = entity.order ?: 0,
            unit = entity.unit,
            group = entity.group ?: "Доп"
        )

    private fun mapProperties(entities: List<OrderItemDto.Property>?): List<OrderProperty> {
        if (entities == null) return mutableListOf()
        return entities.map(::mapProperty).toMutableList()
    }

    /**
     * quantity and title must be present: a null in either throws NullPointerException, which also
     * aborts mapOrder and mapOrders for the whole list. Tags go through commentMapper, a missing
     * isCountable reads as true, and null entries or links become empty lists.
     */
    private fun mapUser(entity: OrderItemDto): OrderProduct {
        return OrderProduct(
            id = entity.id,
            quantity = entity.quantity!!,
            title = entity.title!!,
            sku = entity.sku,
            price = entity.price,
            availability = entity.isAvailable,
            oldPrice = entity.oldPrice,
            stock = entity.stock,
            photos = mapPhotos(entity.photos),
            tags = commentMapper.mapTags(entity.tags),
            favorite = entity.isFavorite,
            properties = mapProperties(entity.properties),
            new = entity.isNew,
            rating = entity.rating,
            info = mapAddress(entity.info),
            weight = entity.weight,
            discount = entity.discount,
            isCountable = entity.isCountable ?: true,
            entries = entity.entries.orEmpty().map { OrderProduct.Entry(it.productId, it.title, it.photo, it.quantity) },
            links = entity.links.orEmpty().map { OrderProduct.Link(it.title, it.url, it.type, it.position) },
            caption = entity.caption?.let { OrderProduct.Caption(it) },
            isHidden = entity.isHidden,
            isExcluded = entity.isExcluded
        )
    }

    /**
     * Null gives an empty list; each product goes through mapUser, so one incomplete product fails
     * the whole call.
     */
    private fun mapProducts(entities: List<OrderItemDto>?): List<OrderProduct> {
        if (entities == null) return mutableListOf()
        return entities.map(::mapUser)
    }

    /**
     * The promo's single optional delivery is wrapped into a list, which is empty when the
     * delivery is absent, and handed to cartMapper's toPaymentTypes. Scores become status items,
     * and a missing active flag reads as false.
     */
    private fun mapOrder(entity: OrderPromoDto?): OrderPromo? {
        if (entity == null) return null
        val delivery = mutableListOf<CartDeliveryDto>()
        entity.delivery?.let { delivery.add(it) }
        return OrderPromo(
            title = entity.title,
            image = entity.image,
            items = this.mapScores(entity.scores),
            paymentTypes = with(cartMapper) { delivery.toPaymentTypes() },
            active = entity.active ?: false,
            rating = entity.rating
        )
    }

    // --- Map: Order ------------------------------------------------------
    fun mapOrder(entity: OrderDto): OrderModel {
        // sum falls back to total when absent; for example, sum null and total 25.0 gives sum
        // 25.0. A missing bonusesSpent reads as 0, and every missing state flag from isCanceled to
        // canScore reads as false. The promo call resolves to the OrderPromoDto overload, not to
        // this method.
        return OrderModel(
            id = entity.id,
            number = entity.number,
            createdAt = entity.created,
            date = entity.date,
            total = entity.total,
            paid = entity.paid,
            paymentType = entity.paymentType,
            products = mapProducts(entity.products),
            status = mapStatus(entity.status),
            paymentTypeId = entity.paymentTypeId,
            deliveryTime = entity.deliveryTime,
            comment = entity.comment,
            address = entity.address,
            currency = entity.currency,
            discount = entity.discount,
            tax = entity.tax,
            contacts = contactsMapper.mapContacts(entity.contacts),
            note = entity.note,
            source = entity.source,
            status2 = entity.status2,
            type = entity.type,
            userId = entity.userId,
            userPhone = entity.phone,
            userEmail = entity.email,
            userName = entity.name,
            deliveryPrice = entity.deliveryPrice,
            weight = entity.weight,
            shop = entity.shop,
            shipping = mapInfo(entity.shipping),
            promo = mapOrder(entity.promo),
            info = mapDelivery(entity.info),
            flag = entity.flag,
            ttl = entity.ttl,
            cartItems = mapGrouups(entity.items),
            cityId = entity.cityId,
            departmentId = entity.departmentId,
            departmentKey = entity.departmentKey,
            restaurantAddress = entity.restaurantAddress,
            addressPostfix = entity.addressPostfix,
            sum = entity.sum ?: entity.total,
            useSumAsTotal = entity.useSumAsTotal ?: false,
            bonusesSpent = entity.bonusesSpent ?: 0f,
            bonusesGained = entity.bonusesGained,
            pickupTime = entity.pickupTime,
            currentTime = entity.currentTime,
            isCanceled = entity.isCanceled ?: false,
            isCancelable = entity.isCancelable ?: false,
            isComplete = entity.isComplete ?: false,
            isClosed = entity.isClosed ?: false,
            isRejected = entity.isRejected ?: false,
            isOnlinePayable = entity.isOnlinePayable ?: false,
            canScore = entity.canScore ?: false
        )
    }

    // --- Map: ScoreOrderInfo ---------------------------------------------
    fun mapSession(entity: ScoreOrderInfoResponse): ScoreOrderInfo {
        val canScoreOrder = entity.canScoreOrder
        // ordersInfo is read only when canScoreOrder is true, and it must then be non-null or
        // NullPointerException is thrown. When canScoreOrder is false, scoreInfo is null whatever
        // ordersInfo holds.
        val info = if (entity.canScoreOrder) {
            mapInfoScore(entity.ordersInfo!!)
        } else null
        return ScoreOrderInfo(
            hasOrderToScore = canScoreOrder,
            scoreInfo = info
        )
    }

    // --- Map: Tips -------------------------------------------------------
    fun mapPayment(paymentDto: TipsReceiptDto): TipsReceipt =
        TipsReceipt(
            amount = paymentDto.amount,
            currency = paymentDto.currency,
            comment = paymentDto.comment,
            status = paymentDto.status,
            error = paymentDto.error,
            url = paymentDto.url
        )

    /**
     * Builds a new result object, copying the payment URL, error and success flag unchanged.
     */
    fun mapPaymentResult(resultDto: PaymentTipsResponse): TipsPaymentResult =
        TipsPaymentResult(
            paymentUrl = resultDto.paymentUrl,
            error = resultDto.error,
            isSuccess = resultDto.isSuccess
        )

    // --- Map: Orders -----------------------------------------------------
    fun mapOrders(entities: List<OrderDto>?): MutableList<OrderModel> {
        val orders = mutableListOf<OrderModel>()
        // Each order is appended to orders in input order; a null input yields an empty mutable
        // list.
        entities?.map { orders.add(mapOrder(it)) }
        return orders
    }

    /**
     * Null gives an empty list. Since each element is non-null, every status yields exactly one
     * item, in order.
     */
    fun mapStatuses(statuses: List<OrderStatus>?): List<OrderItem> {
        if (statuses == null) return mutableListOf()
        val list = mutableListOf<OrderItem>()
        statuses.forEach { item ->
            mapStatus(item)?.let { list.add(it) }
        }
        return list
    }

    // --- Helper mappers --------------------------------------------------
    private fun mapInfoScore(entity: ScoreOrderResponse): ScoreOrder =
        ScoreOrder(
            orderId = entity.orderId,
            number = entity.number,
            date = entity.date,
            address = entity.address,
            photos = entity.photos,
            rating = entity.rating
        )
}
