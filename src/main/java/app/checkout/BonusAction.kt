/*
 * Closed set of two singleton actions, Submit and Close.
 */
package app.checkout

sealed class BonusAction {
    object Submit : BonusAction()
    object Close : BonusAction()
}
