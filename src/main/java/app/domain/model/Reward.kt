/*
 * Holds a reward's visual type, its description and the discounted dish choices.
 */
package app.domain.model

data class Reward(
    val visualType: String,
    val description: String,
    val discountDish: List<Gift.ChoiceModel>
)
