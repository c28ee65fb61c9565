/*
 * Declares an empty final class with no fields or methods.
 */
package app.feature.dialogs;

public final class EmptyMembersInjector {
}
