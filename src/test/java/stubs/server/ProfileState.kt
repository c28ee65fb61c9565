package stubs.server

import com.google.gson.JsonObject

/** What the replacement server holds for a user (by the phone the app logged in with), for the profile job tests. */
object ProfileState {
    private fun user(server: StubServer, phone: String): Store.User =
        server.store().userByPhone(Store.normPhone(phone)) ?: throw AssertionError("no user with phone $phone")

    fun exists(server: StubServer, phone: String): Boolean = server.store().userByPhone(Store.normPhone(phone)) != null
    fun firstName(server: StubServer, phone: String): String? = user(server, phone).firstName
    fun email(server: StubServer, phone: String): String? = user(server, phone).email
    fun hasBonusCard(server: StubServer, phone: String): Boolean = user(server, phone).bonusCard
    fun gender(server: StubServer, phone: String): Int? = user(server, phone).gender
    fun birthday(server: StubServer, phone: String): String? = user(server, phone).birthday
    /** The SMS and the e-mail subscriptions. */
    fun subscriptions(server: StubServer, phone: String): Pair<Boolean, Boolean> = user(server, phone).let { it.smsEnabled to it.emailEnabled }
    fun id(server: StubServer, phone: String): Int = user(server, phone).id
    fun points(server: StubServer, phone: String): Int = Math.floor(user(server, phone).points).toInt()

    /** Gives the user (made if new) a bonus card, as the card's form would have. */
    fun giveBonusCard(server: StubServer, phone: String) {
        session(server, phone)
        user(server, phone).bonusCard = true
    }
    fun addresses(server: StubServer, phone: String): List<JsonObject> = user(server, phone).addresses.map { it.deepCopy() }
    fun cardIds(server: StubServer, phone: String): List<Int> = user(server, phone).cards.map { it.id }
    fun defaultCardId(server: StubServer, phone: String): Int? = user(server, phone).cards.firstOrNull { it.isDefault }?.id

    /** Gives the user (made if new) an e-mail, as a bonus-card form would have. */
    fun setEmail(server: StubServer, phone: String, email: String) {
        session(server, phone)
        user(server, phone).email = email
    }

    /** Adds a saved address (the user made if new) as the delivery flow would have, returning its id. */
    fun addAddress(server: StubServer, phone: String, street: String, house: String): Int {
        session(server, phone)
        val s = server.store()
        val a = StubServer.obj("id", s.nextAddressId++, "street", street, "house", house, "flat", "1",
            "entrance", "1", "floor", "2", "address", "$street, $house", "city_id", s.cityById.keys.first())
        user(server, phone).addresses.add(a)
        return a.get("id").asInt
    }

    /** Saves cards (the user made if new) as a payment with "remember the card" would. */
    fun addCards(server: StubServer, phone: String, vararg tokens: String) {
        session(server, phone)
        tokens.forEach { UserHandlers.saveCard(server.store(), user(server, phone), it) }
    }

    /** Messages of the caller's chat, oldest first: (outgoing, text). */
    fun chat(server: StubServer, phone: String): List<Pair<Boolean, String>> =
        server.store().chats["user:" + user(server, phone).id]?.messages.orEmpty()
            .map { it.get("is_outgoing").asBoolean to it.get("text").asString }

    fun feedback(server: StubServer): List<JsonObject> = server.store().feedback.map { it.deepCopy() }

    /** Stopgap until the login journey: a session for a new user, as the code check gives. */
    fun session(server: StubServer, phone: String): String {
        val s = server.store()
        val u = s.userByPhone(Store.normPhone(phone)) ?: Store.User().also {
            it.id = s.nextUserId++; it.phone = Store.normPhone(phone); it.points = s.rule("new_user_points").toDouble(); s.users[it.id] = it
        }
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        s.sessions[token] = u.id
        return token
    }
}
