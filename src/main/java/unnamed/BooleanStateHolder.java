/*
 * Exposes nullable enabled, visible and selected flags plus a PropertyValue.
 */
package unnamed;

public interface BooleanStateHolder {

    Boolean isEnabled();

    Boolean isVisible();

    Boolean isSelected();

    PropertyValue getValue();

}
