package app.plugin;

/**
 * Marks a holder of a list of classes. Implementations hand the list out through a static
 * getClasses(), so the contract itself declares no member.
 */
public interface ClassesProvider {
}
